/*
 * Holds the channel name and the storage suffix, which is also the app source.
 */
package unnamed;

public final class AppConstants {

    public static final String CHANNEL = "telvotra";

    public static final String STORAGE_SUFFIX = "s_denglong";
}
