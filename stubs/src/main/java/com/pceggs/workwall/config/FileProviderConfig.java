// Stand-in for the pceggs work-wall SDK class com.pceggs.workwall.config.FileProviderConfig: keeps
// the FileProvider authority the app hands it.
package com.pceggs.workwall.config;

import android.content.Context;

public class FileProviderConfig {
    private static String authority;

    private FileProviderConfig() {
    }

    public static void init(Context context) {
        authority = context.getPackageName() + ".fileprovider";
    }

    public static void setFileProviderAuthority(String value) {
        authority = value;
    }
}
