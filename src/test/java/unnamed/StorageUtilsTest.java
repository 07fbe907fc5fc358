/*
 * Checks the app's two storage sub paths, a hidden per-app folder and the package's Android/data
 * files folder. It also checks that every storage volume reported ends in one of them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {

    @Test
    public void subPaths() {
        assertEquals("/.waqu/.waqu_s_denglong", StorageUtils.getStorageSubPath(true));
        assertEquals("/Android/data/com.telvotra.android.vertical_s_denglong/files",
                StorageUtils.getStorageSubPath(false));
    }

    @Test
    public void volumesEndInASubPath() {
        List<VolumeInfo> volumes = StorageUtils.getStorageVolumes();
        // At least one volume must be reported, or the loop below would check nothing.
        assertFalse(volumes.isEmpty());
        for (VolumeInfo volume : volumes) {
            assertTrue(volume.path, volume.path.endsWith(StorageUtils.getStorageSubPath(true))
                    || volume.path.endsWith(StorageUtils.getStorageSubPath(false)));
        }
    }
}
