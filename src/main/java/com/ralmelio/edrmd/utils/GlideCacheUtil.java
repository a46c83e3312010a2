/*
 * Sums the file sizes in Glide's photo cache directory into a readable string and clears the disk
 * cache on a new thread; getInstance returns one shared instance that holds no state.
 */
package com.ralmelio.edrmd.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Glide 磁盘缓存的大小和清除
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * 例如 "0.0B"、"12.3KB"、"4.5MB"
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        // A missing cache directory counts as zero bytes.
        double size = dir == null ? 0 : getFolderSize(dir);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB; 5,000,000 bytes becomes
        // 4882.8 KB, then 4.8 MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.1f%s", size, units[unit]);
    }

    /**
     * 清除磁盘缓存；Glide 要求在子线程执行
     */
    public void clearImageDiskCache(final Context context) {
        // Each call starts a new thread and returns before clearing finishes, so a size read
        // straight afterwards may still show the old total.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    private long getFolderSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory or an I/O error, and such a directory
        // then adds 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}
