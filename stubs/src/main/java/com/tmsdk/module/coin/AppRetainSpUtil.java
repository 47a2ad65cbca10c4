// Stand-in for the Tencent tmsdk coin module's store of retained apps (package -> JSON).
package com.tmsdk.module.coin;

import java.util.HashMap;
import java.util.Map;

public class AppRetainSpUtil {
    private static final Store STORE = new Store();

    public static Store getISharePreferenceImp() {
        return STORE;
    }

    public static class Store {
        private final Map<String, String> values = new HashMap<>();

        public synchronized String getString(String key, String defValue) {
            String value = values.get(key);
            return value == null ? defValue : value;
        }

        public synchronized void putString(String key, String value) {
            values.put(key, value);
        }
    }
}
