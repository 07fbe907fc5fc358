/*
 * Reads the active network from ConnectivityManager to tell whether any network is connected and
 * whether the active one is mobile. No active network counts as neither.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.waqu.android.framework.Application;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Uses the application context, so callers pass none. It checks only the network type, not
     * whether the network is connected.
     */
    public static boolean isMobileNetwork() {
        NetworkInfo info = getActiveNetworkInfo(Application.getInstance());
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
