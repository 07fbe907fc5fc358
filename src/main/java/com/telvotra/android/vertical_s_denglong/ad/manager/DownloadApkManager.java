/*
 * Process-wide singleton that decides what a tap on an app advert does and tracks which package
 * names have a download in flight. startApkDownLoad asks SystemUtil for the status and then acts
 * on it. For a new download it marks the package and starts DownloadApkService with the URL, the
 * package and the target file. The service clears the mark through onDownloadEnd when it ends.
 */
package com.telvotra.android.vertical_s_denglong.ad.manager;

import android.content.Intent;
import android.net.Uri;

import com.telvotra.android.vertical_s_denglong.ad.SystemUtil;
import com.telvotra.android.vertical_s_denglong.content.CardContent.WaquAdvert;
import com.waqu.android.framework.Application;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.StorageUtils;

/**
 * Downloads advertised apps' apks through DownloadApkService and hands them on.
 */
public class DownloadApkManager {

    private static final DownloadApkManager INSTANCE = new DownloadApkManager();

    /**
     * Keyed by package name. It is synchronized because the service removes entries on its worker
     * thread while taps add them on the main thread.
     */
    private final Set<String> mDownloading = Collections.synchronizedSet(new HashSet<String>());

    public static DownloadApkManager getInstance() {
        return INSTANCE;
    }

    public static void startApkDownLoadService() {
        Application app = Application.getInstance();
        app.startService(new Intent(app, DownloadApkService.class));
    }

    public boolean isDownloading(WaquAdvert advert) {
        return mDownloading.contains(advert.packageName);
    }

    void onDownloadEnd(String packageName) {
        mDownloading.remove(packageName);
    }

    public File getApkFile(WaquAdvert advert) {
        // Always the apk folder of the first storage volume, with the file named after the
        // package, e.g. com.example.game.apk. The status check and the service both depend on this
        // same path.
        return new File(StorageUtils.getStorageVolumes().get(0).path + "/apk", advert.packageName + ".apk");
    }

    /**
     * Opens the app when it is installed, hands a downloaded apk to the installer, and otherwise
     * has the service download it.
     */
    public void startApkDownLoad(WaquAdvert advert) {
        Application app = Application.getInstance();
        int status = SystemUtil.getAppStatus(app, advert);
        if (status == SystemUtil.STATUS_INSTALLED) {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(advert.packageName);
            if (launch != null) {
                app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (status == SystemUtil.STATUS_DOWNLOADED) {
            app.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(getApkFile(advert)), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (status == SystemUtil.STATUS_NONE) {
            // The mark is set before the service starts, so a second tap sees STATUS_DOWNLOADING
            // and falls through every branch, doing nothing.
            mDownloading.add(advert.packageName);
            app.startService(new Intent(app, DownloadApkService.class)
                    .putExtra(DownloadApkService.EXTRA_URL, advert.url)
                    .putExtra(DownloadApkService.EXTRA_PACKAGE, advert.packageName)
                    .putExtra(DownloadApkService.EXTRA_FILE, getApkFile(advert).getPath()));
        }
    }
}
