/*
 * Builds and creates the app's storage folders. Every folder sits under one base folder ending in
 * "/ttqw/". That base is in the external files folder when external storage is mounted, and in the
 * internal cache folder otherwise. Each getter appends its own sub-folder name ending in "/",
 * makes the folders, and returns the path as a string.
 */
package com.cyrilia.task.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppDirectories {

    /**
     * mkdirs also creates missing parent folders. Its result is not checked, so callers get the
     * path back even if creation fails.
     */
    private static void ensureDirExists(String dir) {
        File fdir = new File(dir);
        if (!fdir.exists()) {
            fdir.mkdirs();
        }
    }

    /**
     * 获取 cashInfo 目录
     */
    public static String getCashInfoDir(Context context) {
        // Example: a base of ".../ttqw/" gives ".../ttqw/cashInfo/". The trailing slash lets
        // callers append a file name directly.
        String file =  getBaseDir(context)+"cashInfo/";
        ensureDirExists(file);
        return file;
    }

    /**
     * 获取apk文件目录
     */
    public static String getApkDir(Context context) {
        String file =  getBaseDir(context)+"apk/";
        ensureDirExists(file);
        return file;
    }

    /**
     * 获取缓存目录
     */
    public static String getCacheDir(Context context) {
        String file = getBaseDir(context)+"cache/";
        ensureDirExists(file);
        return file;
    }

    public static String getCacheSmallDir(Context context) {
        String file = getBaseDir(context)+"cachesmall/";
        ensureDirExists(file);
        return file;
    }

    /**
     * 获取相机pic目录
     */
    public static String getCameraDir(Context context) {
        String file = getBaseDir(context)+"camara/";
        ensureDirExists(file);
        return file;
    }

    public static String getCropDir(Context context) {
        String file = getBaseDir(context)+"crop/";
        ensureDirExists(file);
        return file;
    }

    /**
     * The base is recomputed on every call, so the choice of folder follows the storage state at
     * that moment.
     */
    public static String getBaseDir(Context context) {
        String baseDir = "";
        if (isExternalStorageMounted()) {
            baseDir = context.getExternalFilesDir(null)+"/ttqw/";
        } else {
            baseDir = context.getCacheDir()+"/ttqw/";
        }
        ensureDirExists(baseDir);
        return baseDir;
    }

    public static String getScaleDir(Context context){
        String image = getBaseDir(context)+"scale/";
        ensureDirExists(image);
        return image;
    }

    private static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts. A read-only mount, for example, falls back to the internal
        // cache folder.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
