/*
 * Small static file helpers. The path-based ones turn a null path into a false result, or a null
 * File, instead of throwing.
 */
package com.cyrilia.task.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers of the download screens. */
public class FileUtil2 {

    /**
     * Creates missing parent folders, then streams the bytes in 8 KB chunks. An existing target is
     * overwritten. Try-with-resources closes both streams even when a read or write throws.
     */
    public static void copyFile(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    public static boolean deleteFile(String path) {
        File file = getFile(path);
        return file != null && file.exists() && file.delete();
    }

    public static boolean exists(String path) {
        File file = getFile(path);
        return file != null && file.exists();
    }

    public static File getFile(String path) {
        return path == null ? null : new File(path);
    }
}
