/*
 * Reads and writes single values in a private SharedPreferences file chosen by name. A null
 * Context makes getters return the given default and setters do nothing. Writes use apply(), which
 * updates the in-memory values at once and saves to disk in the background, so a read in the same
 * process right afterwards sees the new value.
 */
package com.teldalin.murphy.prefs;

import android.content.Context;

public abstract class SharedPrefs {
    public static String getString2(Context context, String name, String key, String def) {
        return context == null ? def : context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void putString2(Context context, String name, String key, String val) {
        if (context != null)
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, val).apply();
    }


    /**
     * Reading a key that was stored under a different type throws ClassCastException rather than
     * returning def.
     */
    public static long getLong2(Context context, String name, String key, long def) {
        return context == null ? def : context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, def);
    }

    public static void putLong2(Context context, String name, String key, long val) {
        if (context != null)
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, val).apply();
    }

    public static int getInt2(Context context, String name, String key, int def) {
        return context == null ? def : context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, def);
    }

    public static void putInt2(Context context, String name, String key, int val) {
        if (context != null)
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, val).apply();
    }
}
