package com.baidu.mobad.feeds;

import android.view.View;

/**
 * Stand-in for one ad of the Baidu mobile ad SDK, an ad service that is not rebuilt here: it holds
 * the ad's texts and pictures; impressions and clicks go nowhere.
 */
public class NativeResponse {

    private final String title;
    private final String desc;
    private final String imageUrl;
    private final String iconUrl;
    private final boolean downloadApp;

    public NativeResponse(String title, String desc, String imageUrl, String iconUrl, boolean downloadApp) {
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.downloadApp = downloadApp;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isDownloadApp() {
        return downloadApp;
    }

    /**
     * Empty here, whereas the Baidu SDK reports the impression to its ad service.
     */
    public void recordImpression(View view) {
    }

    /**
     * Empty here, whereas the Baidu SDK acts on the click and reports it.
     */
    public void handleClick(View view) {
    }
}
