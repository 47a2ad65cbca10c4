package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import testsupport.SignedIn;

/** CPL trial game: bind the game account, its level shows, and a reached level's reward is claimed. */
@RunWith(RobolectricTestRunner.class)
public class DetailCplActivityTest {

    @Test
    public void bindsGameAccountAndClaimsReachedLevel() {
        SignedIn.user("wx-cpl");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskEntity task = new TaskEntity();
        task.adId = 104;
        task.dataType = 1;
        TaskNavigatorImpl.getInstance().openTaskDetail(host, task, "");
        DetailCplActivity page = Robolectric.buildActivity(DetailCplActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView levels = page.findViewById(R.id.re1);
        SignedIn.waitFor("the level rewards", () -> levels.getChildCount() == 2);
        TextView claim = levels.getChildAt(0).findViewById(R.id.tv_get);
        assertEquals("未达成", claim.getText().toString());

        ((EditText) page.findViewById(R.id.et_text)).setText("13800000000");
        page.findViewById(R.id.tv_bind).performClick();
        TextView account = page.findViewById(R.id.tv_user_info);
        SignedIn.waitFor("the bound account", () -> account.getText().toString().contains("13800000000"));

        page.onRefresh();
        SignedIn.waitFor("the reached level", () -> levels.getChildCount() == 2 && !"未达成".contentEquals(((TextView) levels.getChildAt(0).findViewById(R.id.tv_get)).getText()));
        levels.getChildAt(0).findViewById(R.id.tv_get).performClick();
        SignedIn.waitFor("the reward claimed and the page reloaded", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return levels.getChildCount() == 2 && "已领取".contentEquals(((TextView) levels.getChildAt(0).findViewById(R.id.tv_get)).getText());
        });
        assertEquals("未达成", ((TextView) levels.getChildAt(1).findViewById(R.id.tv_get)).getText().toString());
    }
}
