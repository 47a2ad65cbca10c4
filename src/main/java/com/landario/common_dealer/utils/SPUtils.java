/*
 * Wraps one private preferences file behind a stateless singleton, and every call reopens the file
 * through the application context. Writes are dispatched on the value's runtime type. The boolean,
 * int and long getters return their default, instead of throwing, when a value of another type is
 * stored.
 */
package com.landario.common_dealer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Account data kept in the app's one shared preferences file, "SP_COMMON_DATAS" (the file the task
 * module's PreferenceHelper reads too). Values are stored by their runtime type; a null value
 * removes the key, and an absent string reads as "" (the callers take it as a non-null String).
 */
public class SPUtils {
    private static final String FILE_NAME = "SP_COMMON_DATAS";
    /**
     * volatile keeps the double-checked locking in getInstance from handing another thread a
     * half-built instance.
     */
    private static volatile SPUtils instance;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setAccountData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, including Double and String, is stored as its toString text. A
            // Double 1.5 therefore reads back only through the String getter, as "1.5".
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after this call sees the new value.
        editor.apply();
    }

    /** The stored string, or "" when nothing is stored under key. */
    public String getAccountData(Context context, String key) {
        try {
            return prefs(context).getString(key, "");
        } catch (ClassCastException e) {
            // A non-string value under key throws ClassCastException, and its stored value is then
            // returned as text; for example, an int 5 gives "5".
            return String.valueOf(prefs(context).getAll().get(key));
        }
    }

    public boolean getAccountData(Context context, String key, boolean defValue) {
        try {
            return prefs(context).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * The overload is chosen by the default's type. getAccountData(ctx, key, 0) reads an int, so a
     * value saved as Long throws there and yields the default; pass 0L to read longs.
     */
    public int getAccountData(Context context, String key, int defValue) {
        try {
            return prefs(context).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public long getAccountData(Context context, String key, long defValue) {
        try {
            return prefs(context).getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }
}
