/*
 * Creates a directory together with its parents, returning true when the directory already exists
 * or is created.
 */
package unnamed;

import java.io.File;

public class FileUtils {

    /**
     * @return <code>true</code> 目录已存在或创建成功
     */
    public static boolean makeDirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
