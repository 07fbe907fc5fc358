package unnamed;

/**
 * Describes one storage location; the space fields stay 0 when they were not measured.
 */
public class VolumeInfo {
    /* 卷标 */
    public String label;

    /* 存储文件全路径 */
    public String path;

    /* 信息来源 */
    public String source;

    /* 剩余空间 */
    public long freeSpace;

    /* 总空间 */
    public long totalSpace;
}
