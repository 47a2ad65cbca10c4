/*
 * Sends analytics events and error reports through MobclickAgent. The once-per-day variant stores,
 * under a preference key equal to the event ID, the last day the event was sent, and it only sends
 * when today's formatted day differs from that stored value.
 */
package com.cyrilia.task.manager;

import android.app.Activity;
import android.content.Context;

import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsHelper {
    /**
     * 上报
     *
     * @param eventID
     */
    public static void recordEventOncePerDay(Activity activity, String eventID) {
        // The stored value is the day string from the last send. A missing or empty value means
        // the event has never been sent.
        String lastTime = PreferenceHelper.getInstance().getString(activity, eventID);
        String currentTime = TimeUtils.formatDay(System.currentTimeMillis());

        // Both branches save today and send, so the only case that skips is a stored day equal to
        // today. For example, a value stored this morning blocks a second call this afternoon, and
        // the first call tomorrow sends again.
        if (TextHelper.isNotNullOrZero(lastTime)) {
            if (!lastTime.equals(currentTime)) {
                PreferenceHelper.getInstance().putString(activity, eventID, currentTime);

                // The event ID is also passed as the event's label value.
                MobclickAgent.onEvent(activity, eventID, eventID);
            }
        } else {
            PreferenceHelper.getInstance().putString(activity, eventID, currentTime);

            MobclickAgent.onEvent(activity, eventID, eventID);
        }
    }

    public static void reportVideoLoadError(Context context, String videoUrl) {
        MobclickAgent.reportError(context, "穿山甲加载视频失败" + videoUrl);
    }

    public static void reportVersionError(Context context, String version) {
        MobclickAgent.reportError(context, "版本号" + version);
    }

    public static void recordEvent(Activity activity, String eventID) {

        MobclickAgent.onEvent(activity, eventID);
    }
}
