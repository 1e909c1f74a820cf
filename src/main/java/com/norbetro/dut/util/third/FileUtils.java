package com.norbetro.dut.util.third;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    private FileUtils() {
    }

    private static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().length() == 0 ? null : new File(filePath);
    }

    /**
     * Total size in bytes of the files under dir (recursively); 0 when dir is null or missing.
     */
    public static long getDirLength(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        long len = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    len += getDirLength(file);
                } else {
                    len += file.length();
                }
            }
        }
        return len;
    }

    public static long getDirLength(String dirPath) {
        return getDirLength(getFileByPath(dirPath));
    }

    public static boolean isFileExists(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.exists();
    }

    /**
     * The files and folders in dir, and with isRecursive also everything below them. An empty
     * list when dir is not a folder.
     */
    public static List<File> listFilesInDir(String dirPath, boolean isRecursive) {
        List<File> list = new ArrayList<>();
        collect(getFileByPath(dirPath), null, isRecursive, list);
        return list;
    }

    /**
     * The entries of dir that filter accepts; with isRecursive every sub folder is searched too,
     * whether the filter accepts the folder or not.
     */
    public static List<File> listFilesInDirWithFilter(String dirPath, FilenameFilter filter, boolean isRecursive) {
        List<File> list = new ArrayList<>();
        collect(getFileByPath(dirPath), filter, isRecursive, list);
        return list;
    }

    private static void collect(File dir, FilenameFilter filter, boolean isRecursive, List<File> out) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (filter == null || filter.accept(file.getParentFile(), file.getName())) {
                out.add(file);
            }
            if (isRecursive && file.isDirectory()) {
                collect(file, filter, true, out);
            }
        }
    }
}
