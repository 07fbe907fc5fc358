package unnamed;

import android.util.Log;

/**
 * Reports statistics events. No statistics server is reached: each event goes to the log as one
 * line under the tag "stat".
 */
public class AnalyticsTracker {

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private BaseStatsProvider mProvider;

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void init(BaseStatsProvider provider) {
        mProvider = provider;
    }

    public void trackEvent(String name, String[] params) {
        // Events sent before init are dropped, not queued.
        if (mProvider != null) {
            Log.i("stat", mProvider.makeEvent(name, params));
        }
    }

    /**
     * Same as trackEvent.
     */
    public void onEvent(String name, String[] params) {
        trackEvent(name, params);
    }
}
