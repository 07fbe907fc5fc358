/*
 * Application subclass that, at process start, gives the statistics tracker a StatEvents provider
 * and sets up the shared image loader. Every image shown through that loader gets one placeholder
 * while loading, on an empty URI and on failure, and is cached in memory.
 */
package com.telvotra.android.vertical_s_denglong;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.waqu.android.framework.Application;

import unnamed.AnalyticsTracker;
import unnamed.AppConstants;
import unnamed.StatEvents;

public class WaquApplication extends Application {

    public static WaquApplication getApp() {
        return (WaquApplication) getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because AnalyticsTracker.trackEvent logs nothing while no provider is set.
        AnalyticsTracker.getInstance().init(new StatEvents(this));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_placeholder)
                .showImageForEmptyUri(R.drawable.img_placeholder)
                .showImageOnFail(R.drawable.img_placeholder)
                .cacheInMemory(true).build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options).build());
    }

    /**
     * 统计来源: the app's tag
     */
    public String getAppSource() {
        return AppConstants.STORAGE_SUFFIX;
    }
}
