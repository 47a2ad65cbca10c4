/*
 * Runs task requests end to end through AsyncHttpHelper.executeRequest, with a JsonResponseHandler
 * subclass that appends each successful result to a list the test owns. Each test polls with
 * SignedIn.waitFor until a callback has run before it asserts anything. The first test chains two
 * requests, and the second reads server state left by the first. The second test clears the stored
 * user and checks what the handler does instead of a success callback: a toast, a broadcast, and
 * one started login activity.
 */
package com.cyrilia.task.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.http.request.RGetTaskDoingListRequest;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;
import com.cyrilia.task.http.result.TaskDoingListResult;
import com.cyrilia.task.util.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.Device;
import testsupport.SignedIn;
import testsupport.StubServers;

/** Task requests through AsyncHttpHelper and JsonResponseHandler, against the task stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskHttpTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void receivedTaskIsInTheDoingList() {
        // The nanoTime suffix gives each run a new user, so the doing list starts empty and a size
        // of exactly 1 can only come from the task received below.
        SignedIn.user("task-http-" + System.nanoTime());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseResult> answers = new ArrayList<>();

        // Handler only appends on success, so answers.get(0) is this reply and the next reply
        // lands at index 1.
        AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(101), new Handler(host, ReceiveTaskResult.class, answers));
        SignedIn.waitFor("the receive answer", () -> answers.size() == 1);
        ReceiveTaskResult received = (ReceiveTaskResult) answers.get(0);
        assertEquals(200, received.code);
        assertTrue(received.data.remainTime > 0);

        // This is sent only after the receive answer has arrived, so task 101 is already recorded
        // when the list is read.
        AsyncHttpHelper.executeRequest(new RGetTaskDoingListRequest(), new Handler(host, TaskDoingListResult.class, answers));
        SignedIn.waitFor("the doing list", () -> answers.size() == 2);
        List<TaskEntity> doing = ((TaskDoingListResult) answers.get(1)).data;
        assertEquals(1, doing.size());
        assertEquals(101, doing.get(0).adId);
        assertEquals("星辰消消乐", doing.get(0).title);
    }

    @Test
    public void noSignedInUserIsSentToLogin() {
        // SignedIn.user is not called in this test, so StubServers.start() is called directly
        // before any request goes out.
        StubServers.start();
        // Nobody signed in (no stored user): the request goes out with userId 0 and no token.
        PreferenceHelper.getInstance().putUser(RuntimeEnvironment.getApplication(), null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseResult> answers = new ArrayList<>();
        // A one-element array lets the anonymous handler and the lambda below share a flag that a
        // plain local could not change.
        boolean[] finished = new boolean[1];

        // The flag is set in onRequestFinish because no success is expected here, so answers can
        // never signal that the reply came back.
        AsyncHttpHelper.executeRequest(new RGetTaskDoingListRequest(), new Handler(host, TaskDoingListResult.class, answers) {
            @Override
            public void onRequestFinish() {
                finished[0] = true;
            }
        });
        SignedIn.waitFor("the 8003 answer", () -> finished[0]);
        assertTrue("no success for a lost session", answers.isEmpty());
        assertEquals("连接已断开，请重新登录", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.belnelin.ttqw.action_lose_account", sent.get(sent.size() - 1).getAction());
        // Exactly one activity is started, the login page, and the null check after it proves
        // nothing else was queued.
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dravibex.daniao.ui.login.LoginActivity", login.getComponent().getClassName());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Keeps successful results in the caller's list in arrival order; every other callback is left
     * to JsonResponseHandler.
     */
    private static class Handler extends JsonResponseHandler {
        private final List<BaseResult> answers;

        Handler(Activity host, Class<?> resultClass, List<BaseResult> answers) {
            super(host, resultClass);
            this.answers = answers;
        }

        @Override
        public void onRequestSuccess(BaseResult result) {
            answers.add(result);
        }
    }
}
