// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
// The retention store: JSON of each AppRetainModel by package name, kept for the process's life.
package com.tmsdk.module.coin;

import java.util.HashMap;
import java.util.Map;

public final class AppRetainSpUtil {
    private static final ISharePreference STORE = new ISharePreference();

    private AppRetainSpUtil() {
    }

    public static ISharePreference getISharePreferenceImp() {
        return STORE;
    }

    public static class ISharePreference {
        private final Map<String, String> values = new HashMap<>();

        public synchronized String getString(String key, String defValue) {
            String value = values.get(key);
            return value != null ? value : defValue;
        }

        public synchronized void putString(String key, String value) {
            values.put(key, value);
        }
    }
}
