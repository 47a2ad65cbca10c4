// Stand-in for the PCeggs work-wall SDK: the app's FileProvider authority for the wall's downloads.
package com.pceggs.workwall.config;

import android.content.Context;

public class FileProviderConfig {
    private static Context appContext;
    private static String authority;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setFileProviderAuthority(String fileProviderAuthority) {
        authority = fileProviderAuthority;
    }
}
