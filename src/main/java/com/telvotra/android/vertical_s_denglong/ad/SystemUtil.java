/*
 * Works out the state of an advertised app, checking in a fixed order: a download in progress wins
 * over an installed package, and an installed package wins over an apk file already on storage.
 */
package com.telvotra.android.vertical_s_denglong.ad;

import android.content.Context;
import android.content.pm.PackageManager;

import com.telvotra.android.vertical_s_denglong.ad.manager.DownloadApkManager;
import com.telvotra.android.vertical_s_denglong.content.CardContent.WaquAdvert;

public class SystemUtil {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_INSTALLED = 1;
    public static final int STATUS_DOWNLOADED = 2;
    public static final int STATUS_DOWNLOADING = 3;

    /**
     * @return 广告应用的状态: 下载中, 已安装, 已下载, 否则 STATUS_NONE
     */
    public static int getAppStatus(Context context, WaquAdvert advert) {
        DownloadApkManager manager = DownloadApkManager.getInstance();
        if (manager.isDownloading(advert)) {
            return STATUS_DOWNLOADING;
        }
        try {
            context.getPackageManager().getPackageInfo(advert.packageName, 0);
            return STATUS_INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not installed, an apk at the manager's path counts as
            // downloaded, because the service renames its temp file into place only after a
            // complete copy.
            return manager.getApkFile(advert).exists() ? STATUS_DOWNLOADED : STATUS_NONE;
        }
    }
}
