/*
 * Runs ConfigWriter once from main to rebuild the config file; it also holds a static counter and
 * a limit.
 */
package unnamed;

public class ConfigLauncher {

    public static volatile int count = 0;

    public static final int LIMIT = 20;

    public static void main(String[] args) {
        ConfigWriter writer = new ConfigWriter();
        writer.writeConfigFile();
    }

    public static void incrementCount() {
        count++;
    }
}
