/*
 * Runs ConfigLauncher.main and checks the XML it writes to a fixed file, split into blocks at
 * blank lines, one per app. Each block carries a project name, package, display name and profile.
 * The second run's output is the one read, so the test also shows that a rerun rewrites the file
 * instead of appending, which would double the count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class ConfigLauncherTest {

    private static final File CONFIG = new File("/E://workspace/vertical/conf/vertical_config_temp.xml");

    private static String[] runAndReadBlocks() throws Exception {
        ConfigLauncher.main(new String[0]);
        return new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8).split("\n\n");
    }

    @Test
    public void writesOneBlockPerAppAndRewritesOnRerun() throws Exception {
        // The output folder must exist before main writes to it; mkdirs does nothing when it
        // already exists.
        CONFIG.getParentFile().mkdirs();
        runAndReadBlocks();
        String[] blocks = runAndReadBlocks();
        assertEquals(19, blocks.length);

        String denglong = blocks[4];
        assertTrue(denglong.contains("<project name=\"s_denglong\">"));
        assertTrue(denglong.contains("<package>com.telvotra.android.vertical_s_denglong</package>"));
        assertTrue(denglong.contains("<string-name>手工灯笼制作教学</string-name>"));
        assertTrue(denglong.contains("<profiles>general_and</profiles>"));

        String child = blocks[0];
        assertTrue(child.contains("<package>com.tianming.android.vertical_5kaijiayongshi</package>"));
        assertTrue(child.contains("<profiles>general_child</profiles>"));
    }
}
