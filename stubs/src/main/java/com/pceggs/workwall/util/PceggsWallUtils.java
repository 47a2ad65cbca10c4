// Stand-in for the PCeggs work-wall SDK: opening the wall or one of its H5 tasks. The wall is
// the vendor's own web service, so the stand-in shows nothing and only logs what would open.
package com.pceggs.workwall.util;

import android.app.Activity;
import android.util.Log;

public class PceggsWallUtils {
    public static void loadAd(Activity activity, String ptype, String pid, String userId, String deviceId, String keyCode) {
        Log.i("PceggsWall", "open wall: user=" + userId);
    }

    public static void loadTaskUrl(Activity activity, String url) {
        Log.i("PceggsWall", "open task: " + url);
    }
}
