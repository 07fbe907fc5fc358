/*
 * Writes debug and error lines under one app tag. Error lines carry the exception's stack trace.
 */
package unnamed;

import android.util.Log;

public class Logger {

    private static final String TAG = "vertical_s_denglong";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
