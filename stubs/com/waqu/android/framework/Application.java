package com.waqu.android.framework;

/**
 * Stand-in for the maker's framework base application, which can't be had: it only keeps the
 * running application so that helpers without a Context can reach it.
 */
public class Application extends android.app.Application {

    private static Application sInstance;

    public static Application getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
