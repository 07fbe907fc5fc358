/*
 * IntentService worker that copies the requested URL, 8 KB at a time, into a .tmp file beside the
 * target and then renames it to the target. Its finally block tells DownloadApkManager the package
 * is done, whether the copy succeeded or failed.
 */
package com.telvotra.android.vertical_s_denglong.ad.manager;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import unnamed.FileUtils;
import unnamed.Logger;

/**
 * Downloads one apk per request into the file the request names; the apk appears there only when
 * complete.
 */
public class DownloadApkService extends IntentService {

    static final String EXTRA_URL = "url";
    static final String EXTRA_PACKAGE = "package";
    static final String EXTRA_FILE = "file";

    public DownloadApkService() {
        super("DownloadApkService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        // A request without a URL returns here, before the try, so onDownloadEnd is not called for
        // it.
        if (url == null) {
            return;
        }
        File apk = new File(intent.getStringExtra(EXTRA_FILE));
        File temp = new File(apk.getPath() + ".tmp");
        try {
            FileUtils.makeDirs(apk.getParent());
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            }
            if (!temp.renameTo(apk)) {
                throw new IOException("rename failed: " + apk);
            }
        } catch (IOException e) {
            Logger.e(e);
            // Deletes the partial temp file, so a failed download leaves nothing behind at either
            // path.
            temp.delete();
        } finally {
            DownloadApkManager.getInstance().onDownloadEnd(intent.getStringExtra(EXTRA_PACKAGE));
        }
    }
}
