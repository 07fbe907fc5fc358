package unnamed;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.telvotra.android.vertical_s_denglong";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 630;
    public static final String VERSION_NAME = "3.7.0";
}
