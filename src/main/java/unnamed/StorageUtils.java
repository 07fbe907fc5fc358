/*
 * Finds writable storage volumes and prepares an app directory on each, returned as VolumeInfo
 * entries. getStorageVolumes first tries StorageManager's getVolumePaths through reflection. If
 * that yields nothing, it scans /proc/mounts and keeps mount points that equal the external
 * storage path or hold at least 500 MiB, creating the hidden subdirectory or, as a second choice,
 * the files directory, and recording sizes. If the scan also finds nothing, one entry under the
 * cache directory is returned.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.support.v4.util.ArrayMap;

import com.waqu.android.framework.Application;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class StorageUtils {

    /**
     * 判断外部存储是否已挂载
     *
     * @return <code>true</code> 可获取存储路径
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取外部存储路径
     *
     * @return 绝对路径或空串
     */
    public static String getExternalStoragePath() {
        if (isExternalStorageMounted()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // getStorageVolumes uses this result as configPath; when it is empty no token can equal
        // it, since each token tried contains a slash, so only the size test can admit a mount.
        return "";
    }

    /**
     * 获取存储子目录
     *
     * @param hidden <code>true</code> 返回隐藏目录，否则返回应用的files目录
     * @return 以"/"开头的相对路径
     */
    public static String getStorageSubPath(boolean hidden) {
        // Both branches start with a slash so they can be appended straight to a mount point, e.g.
        // /Android/data/com.example.app/files for package com.example.app.
        if (hidden)
            return "/.waqu/.waqu_" + AppConstants.STORAGE_SUFFIX;
        else
            return "/Android/data/" + Application.getInstance().getPackageName() + "/files";
    }

    /**
     * 获取所有存储卷
     *
     * @return 存储卷列表
     */
    @SuppressLint("NewApi")
    public static ArrayList<VolumeInfo> getStorageVolumes() {
        ArrayList<VolumeInfo> result = getVolumesFromReflection();
        // Reflection caps its list at two, so the fallback runs when it found nothing; a count
        // above two also logs an rp_set event with that count.
        if (CollectionUtils.isEmpty(result) || result.size() > 2) {
            if (!CollectionUtils.isEmpty(result) && result.size() > 2) {
                AnalyticsTracker.getInstance().onEvent("rp_set",
                        new String[]{"rp:" + String.valueOf(result.size()), "rp_type:bigSize"});
            }

            String configPath = getExternalStoragePath();
            result = new ArrayList<VolumeInfo>(2);
            Runtime runtime = Runtime.getRuntime();
            ArrayMap<String, VolumeInfo> volumeTemp = new ArrayMap<>(2);
            Process mountPoints = null;
            try {
                // Each /proc/mounts line holds device, mount point, filesystem type and options
                // separated by spaces, e.g. /dev/fuse /storage/emulated fuse rw, which is why
                // lines are split on single spaces below.
                mountPoints = runtime.exec("cat /proc/mounts");
                BufferedInputStream ips = new BufferedInputStream(mountPoints.getInputStream());
                BufferedReader bre = new BufferedReader(new InputStreamReader(ips));
                String line = null;
                String[] tokens = null;
                while ((line = bre.readLine()) != null) {
                    // Keeps lines naming a fat, sdcardfs or fuse filesystem or a storage path,
                    // then drops any that also mention one of the excluded words.
                    if ((line.contains("fat") || line.contains("sdcardfs")
                            || line.contains("fuse") || line.contains("storage"))
                            && !line.contains("secure") && !line.contains("asec")
                            && !line.contains("firmware") && !line.contains("shell")
                            && !line.contains("obb") && !line.contains("legacy")
                            && !line.contains("data") && !line.contains("mapper")
                            && !line.contains("tmpfs")) {
                        // tokens is not reset per line, so a rejected line reuses the tokens of
                        // the last accepted line; volumeTemp's key check stops duplicates from
                        // that.
                        tokens = line.split(" ");
                    }
                    if (tokens == null || tokens.length == 0) {
                        continue;
                    }
                    // Device and mount point tokens are both tried: for the example line both
                    // /dev/fuse and /storage/emulated go on to the checks; getPathTotalSize runs
                    // only for tokens unequal to configPath, and 524288000 bytes is 500 MiB.
                    for (String token : tokens) {
                        /* 如果是系统数据盘等信息排除掉不增加进数组*/
                        if (token.contains("/")
                                && !token.contains("data")
                                && !token.contains("Data")
                                && !volumeTemp.containsKey(token)
                                && (token.equals(configPath) || getPathTotalSize(token) >= 524288000L)) {
                            VolumeInfo volumeObj = new VolumeInfo();
                            volumeObj.path = token + getStorageSubPath(true);
                            // A token whose directories cannot be made is not stored in
                            // volumeTemp, so a later line repeating it gets tried again.
                            if (!FileUtils.makeDirs(volumeObj.path)) {
                                volumeObj.path = token + getStorageSubPath(false);
                                if (!FileUtils.makeDirs(volumeObj.path)) {
                                    continue;
                                }
                            }
                            File file = new File(token);
                            if (file.exists()) {
                                volumeObj.totalSpace = file.getTotalSpace();
                                volumeObj.freeSpace = file.getFreeSpace();
                            }
                            volumeObj.source = "mount";
                            Logger.d("-----path mount = " + volumeObj.path);

                            // Keyed by the raw mount token, so the same mount met again on a later
                            // line is ignored.
                            volumeTemp.put(token, volumeObj);
                        }
                    }
                }
                bre.close();
                ips.close();
                // ArrayMap iterates in order of key hash codes, not insertion order, so the result
                // order need not follow the mount table.
                for (Map.Entry<String, VolumeInfo> et : volumeTemp.entrySet()) {
                    result.add(et.getValue());
                }
            } catch (IOException e) {
                // An IOException before this copy leaves result empty, which sends control to the
                // cache-directory fallback below.
                Logger.e(e);
            } finally {
                if (mountPoints != null) {
                    mountPoints.destroy();
                }
            }
            // This entry has no sizes set, so totalSpace and freeSpace stay 0, and its directory
            // is not created here.
            if (CollectionUtils.isEmpty(result)) {
                VolumeInfo volumeObj = new VolumeInfo();
                volumeObj.path = Application.getInstance().getCacheDir() + getStorageSubPath(true);
                volumeObj.source = "mount";
                result.add(volumeObj);
            }
        }
        return result;
    }

    /**
     * 通过反射获取
     *
     * @return 存储卷列表
     */
    private static ArrayList<VolumeInfo> getVolumesFromReflection() {
        final int MAX_COUNT = 2;
        ArrayList<VolumeInfo> list = new ArrayList<VolumeInfo>(MAX_COUNT);
        try {
            // getVolumePaths is looked up by name at runtime; any exception, such as a missing
            // method, is logged and the volumes added so far are still returned.
            StorageManager storageManager = (StorageManager) Application.getInstance().getSystemService(
                    Context.STORAGE_SERVICE);
            Method getVolumePaths = storageManager.getClass()
                    .getMethod("getVolumePaths");
            String[] paths = (String[]) getVolumePaths.invoke(storageManager);
            if (paths != null) {
                for (String path : paths) {
                    if (StringUtils.isNullOrEmpty(path)) {
                        continue;
                    }
                    if (list.size() == MAX_COUNT) {
                        break;
                    }
                    File file = new File(path);
                    if (file.isDirectory() && file.exists() && file.getTotalSpace() > 0
                            && file.canWrite()) {
                        VolumeInfo volumeInfo = new VolumeInfo();
                        // Only this path sets label; volumes from the mount scan leave it null.
                        volumeInfo.label = new File(path).getName();
                        volumeInfo.path = path + getStorageSubPath(true);
                        if (!FileUtils.makeDirs(volumeInfo.path)) {
                            volumeInfo.path = path + getStorageSubPath(false);
                            if (!FileUtils.makeDirs(volumeInfo.path)) {
                                continue;
                            }
                        }
                        if (file.exists()) {
                            volumeInfo.totalSpace = file.getTotalSpace();
                            volumeInfo.freeSpace = file.getFreeSpace();
                        }

                        volumeInfo.source = "reflect";
                        Logger.d("-----path invoke = " + volumeInfo.path);
                        list.add(volumeInfo);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        return list;
    }

    /**
     * 获取文件所在文件系统的总存储容量
     * 
     * @param parentPath 所在文件父路径(全路径)
     * @return 总存储空间大小(Byte)
     */
    private static long getPathTotalSize(String parentPath) {
        long totalSize = 0;
        try {
            File file = new File(parentPath);
            // A missing candidate is created as a side effect, since the size is read only from an
            // existing directory; if that fails the result stays 0.
            if (!file.exists()) {
                file.mkdirs();
            }
            if (file.exists() && file.isDirectory()) {
                StatFs stat = new StatFs(file.getPath());
                // Below API 18 the block size is held as a long, so the product is done in long
                // arithmetic: 1,000,000 blocks of 4096 bytes give 4,096,000,000, past the int
                // limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    totalSize = stat.getTotalBytes(); //Build.VERSION.SDK_INT >= 18
                } else {
                    long blockSize = stat.getBlockSize();
                    totalSize = stat.getBlockCount() * blockSize;
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return totalSize;
    }
}
