/*
 * Drives the wall route end to end under Robolectric. A bare host activity asks the navigator to
 * open the wall, and the test checks that the started intent names WallActivity. It then builds
 * that activity from the same intent and polls its list until the walls arrive. The stub servers
 * are started once for the class, so the list has something to fetch.
 */
package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;
import testsupport.StubServers;

/** Task walls: "more" on the CPL list opens WallActivity, whose fragment lists the server's walls. */
@RunWith(RobolectricTestRunner.class)
public class WallActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @BeforeClass
    public static void server() {
        StubServers.start();
    }

    @Test
    public void openWallListsTheWallsTheServerOffers() throws Exception {
        // Robolectric records the intent a plain Activity starts instead of launching it, so
        // getNextStartedActivity can return it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().openWall(host);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(WallActivity.class.getName(), opened.getComponent().getClassName());

        WallActivity wall = Robolectric.buildActivity(WallActivity.class, opened).setup().get();
        RecyclerView list = wall.findViewById(R.id.rv_list);
        // The list fills asynchronously, so the loop idles the main looper and sleeps in 20 ms
        // steps until rows appear or 10 s pass; it ends either way and the assertion below
        // decides.
        long end = System.currentTimeMillis() + 10_000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
