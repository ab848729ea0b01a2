/*
 * Walks the app's internal and external cache trees recursively, either adding up file lengths or
 * deleting every entry, and turns the byte total into short text with a K, M or G unit.
 */
package com.ralmerex.mds.sysc.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存目录（内部与外部）的大小与清理
 */
public class CacheManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Units step by 1024: 1536 bytes gives "1.50K", 5 MB gives "5.00M", and anything under
        // 1024 bytes reads "0K".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            // A missing directory counts as 0 bytes, for example when getExternalCacheDir returns
            // null because external storage is unavailable.
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File f : file.listFiles()) {
            size += getFolderSize(f);
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            // Children go first because File.delete cannot remove a non-empty directory; the cache
            // root itself is deleted last.
            for (File f : dir.listFiles()) {
                deleteDir(f);
            }
        }
        dir.delete();
    }
}
