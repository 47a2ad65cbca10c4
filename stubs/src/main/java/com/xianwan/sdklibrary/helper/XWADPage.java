// Stand-in for the Xianwan ad-wall SDK: opening the wall. The wall is the vendor's own web
// service, so the stand-in shows nothing and only logs what would open.
package com.xianwan.sdklibrary.helper;

import android.util.Log;

public class XWADPage {
    public static void jumpToAD(XWADPageConfig config) {
        Log.i("XWADPage", "open wall: user=" + config.userId + " page=" + config.pageType
                + (config.advertID == null ? "" : " ad=" + config.advertID));
    }
}
