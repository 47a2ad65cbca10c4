/*
 * Four tests, each with its own signed-in user, drive home-page dialogs. The red-packet tests open
 * the list through the navigator, and one of them opens a packet and then sees the list reload
 * empty. The other repeats the list under a comma-decimal locale. The invite and video tests fetch
 * their data first, build the dialog directly from it, and check what it starts or shows. NONE
 * supplies do-nothing callbacks wherever a dialog needs a listener.
 */
package com.cyrilia.task.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.MyHongbaoActivity;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetAdVideoRewardRequest;
import com.cyrilia.task.http.result.AdVideoResult;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.InviteTaskActivity;
import com.cyrilia.task.invite.entity.InviteEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import testsupport.Device;
import testsupport.SignedIn;

/** Home dialogs: open the friends' red packets, the invite popup's jump, the rewarded-video result. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    @Rule
    public final TestRule pages = Device.pages();
    /**
     * Empty confirm and cancel callbacks for dialogs whose buttons are not under test here.
     */
    private static final SimpleActionListener NONE = new SimpleActionListener() {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    };

    @Test
    public void redPacketOpensAndIsPaidOnce() {
        SignedIn.user("wx-hongbao");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().openMyHongbao(host);
        MyHongbaoActivity page = Robolectric.buildActivity(MyHongbaoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_data);
        // One child row means the user has exactly one red packet laid out.
        SignedIn.waitFor("the red packets", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_btn).performClick();

        // The row's button must have shown a HongbaoOpenDialog as the latest dialog; otherwise the
        // cast throws.
        HongbaoOpenDialog dialog = (HongbaoOpenDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.v_noopen).performClick();
        TextView money = dialog.findViewById(R.id.tv_money);
        // The amount appears only after the open request answers, hence the wait.
        SignedIn.waitFor("the packet opened", () -> "0.50".contentEquals(money.getText()));
        dialog.findViewById(R.id.iv_close).performClick();
        // Closing the dialog reloads the list. Empty means the opened packet is not offered again.
        SignedIn.waitFor("the list reloaded empty", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void redPacketAmountShowsOnAPhoneWithDecimalCommas() {
        Locale phone = Locale.getDefault();
        // GERMANY writes decimals with a comma. The default is restored in finally, even when an
        // assertion fails, so later tests keep the original locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            SignedIn.user("wx-hongbao-comma");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            TaskNavigatorImpl.getInstance().openMyHongbao(host);
            MyHongbaoActivity page = Robolectric.buildActivity(MyHongbaoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            RecyclerView list = page.findViewById(R.id.rv_data);
            SignedIn.waitFor("the red packets", () -> list.getChildCount() == 1);
            // A dot is still expected, so the amount must not follow the default locale's decimal
            // separator.
            assertEquals("+0.50元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        } finally {
            Locale.setDefault(phone);
        }
    }

    @Test
    public void invitePopupOpensTheInvitePage() {
        SignedIn.user("wx-invite");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the lambda store the entity, since captured locals must be
        // effectively final.
        InviteEntity[] invite = new InviteEntity[1];
        TaskRequests.fetchInvite(host, entity -> invite[0] = entity);
        SignedIn.waitFor("the invite popup", () -> invite[0] != null);
        // The dialog is built directly from the fetched entity, so the test does not depend on
        // when the home page would pop it up.
        InviteDialog dialog = new InviteDialog(host, invite[0], NONE);
        dialog.show();
        dialog.findViewById(R.id.img).performClick();
        // Tapping the image must start InviteTaskActivity from the host.
        assertEquals(InviteTaskActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchedVideoIsCountedInTheRewardDialog() {
        SignedIn.user("wx-video");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdVideoResult[] reward = new AdVideoResult[1];
        // Only a successful answer fills reward[0]; a failure leaves it null and the wait below
        // times out.
        AsyncHttpHelper.executeRequest(new RGetAdVideoRewardRequest(), new JsonResponseHandler(host, AdVideoResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                reward[0] = (AdVideoResult) result;
            }
        });
        SignedIn.waitFor("the video reward", () -> reward[0] != null);
        // The dialog gets the watch count 1 and the server's reward data, and the texts below
        // expect one of five views and a price of 10.
        AdVideoDialog dialog = new AdVideoDialog(host, Gravity.CENTER, NONE, 1, reward[0].data);
        dialog.show();
        assertEquals("今日观看1/5次", ((TextView) dialog.findViewById(R.id.tv_num1)).getText().toString());
        assertEquals("10", ((TextView) dialog.findViewById(R.id.tv_price1)).getText().toString());
    }
}
