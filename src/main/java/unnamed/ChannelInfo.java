package unnamed;

import android.content.pm.PackageManager;

import com.waqu.android.framework.Application;

/**
 * The statistics key is kept in the manifest's meta-data APP_KEY, beside the build's version.
 */
public class ChannelInfo {

    public static String getAppKey() {
        Application app = Application.getInstance();
        try {
            // Gives an empty string only when the package lookup fails; a missing APP_KEY entry
            // gives null.
            return app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e);
            return "";
        }
    }
}
