/*
 * Shared set-up and helpers for the task-detail tests. open signs in a new user and prepares the
 * device with permissions, a ready SIM, overlay drawing and usage stats for this app. It then
 * routes a TaskEntity through TaskNavigatorImpl from a bare host activity and builds the activity
 * that was started, failing if the route picked another class. playing installs an app with
 * channel meta-data and records a foreground event for it; playUntil then advances the main looper
 * so the page's timed polls notice the app. Tests call these two in that order.
 */
package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import testsupport.SignedIn;

/**
 * A task detail opened as a list click opens it, for a new signed-in user on a phone with a SIM
 * who has granted the phone, storage, overlay and usage-access permissions the task pages ask for.
 */
final class Details {
    private Details() {
    }

    static <A extends Activity> A open(Class<A> type, String code, int adId, int dataType, int aimType) {
        // System.nanoTime makes each call's code differ, so each call signs in a user of its own.
        SignedIn.user(code + "-" + System.nanoTime());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        ShadowSettings.setCanDrawOverlays(true);
        long now = System.currentTimeMillis();
        // A usage record for this app spanning the last 60000 ms up to now is how usage access is
        // made to look granted, as the class comment requires.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(app.getPackageName())
                        .setFirstTimeStamp(now - 60_000).setLastTimeStamp(now).build());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskEntity task = new TaskEntity();
        task.adId = adId;
        task.dataType = dataType;
        task.aimType = aimType;
        TaskNavigatorImpl.getInstance().openTaskDetail(host, task, "");
        // getNextStartedActivity takes the Intent the navigator started, and the assertion fails
        // at once if the task's fields routed to a different page.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the returned
        // page is shown and has begun loading.
        return Robolectric.buildActivity(type, opened).setup().get();
    }

    /** The row at a position as the list would show it. */
    @SuppressWarnings("unchecked")
    static androidx.recyclerview.widget.RecyclerView.ViewHolder row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // The unchecked cast lets createViewHolder and bindViewHolder take a plain ViewHolder. A
        // new holder is bound on each call, so it reflects the adapter's data even when the list
        // laid out no children.
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter =
                (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * The task's app installed (with the channel meta-data the app's own download carries) and in
     * the foreground, as the usage stats report it.
     */
    static void playing(String packageName, String channelKey, String channel) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.metaData = new android.os.Bundle();
        // The channel is stored under channelKey in the application meta-data; an empty channel,
        // as the answer test passes, still sets the key.
        info.applicationInfo.metaData.putString(channelKey, channel);
        shadowOf(app.getPackageManager()).installPackage(info);
        // A MOVE_TO_FOREGROUND event stamped now makes this package the app in front for later
        // usage queries.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(packageName, System.currentTimeMillis(),
                UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /** Lets the page's clock run a second at a time (its polls are timed) until the condition holds. */
    static void playUntil(String what, BooleanSupplier condition) {
        // The 30-second limit is wall time, not looper time. Each pass costs at least 30 ms of
        // wall time, so roughly a thousand looper seconds at most pass before the timeout.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Advancing one second per pass runs everything posted for that second, so a poll
            // timed every second fires about once per pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                // The short sleep gives background threads, such as request callbacks, time to
                // post their results to the main looper.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
