/*
 * Drives the invite page the way the mine tab reaches it. Two friend logins first register the
 * signed-in user's id as their inviter, so the totals, the apprentice list and the income list
 * have rows. Every page after that is built from the intent the previous page started, and
 * share-picker results are handed back with receiveResult. Data from the server arrives
 * asynchronously, so each check polls with SignedIn.waitFor. The page helper finds a fragment's
 * list once its view exists.
 */
package com.cyrilia.task.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.R;
import com.cyrilia.task.invite.disciple.DiscipleDetailsActivity;
import com.cyrilia.task.invite.disciple.TotalDiscipleFragment;
import com.cyrilia.task.invite.disciple.TotalRewardFragment;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.util.RetrofitUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.Device;
import testsupport.SignedIn;

/** Invite friends as the mine tab opens it: two friends sign in with the user's code; the totals, sharing the link through the picker, the apprentices and their income. */
@RunWith(RobolectricTestRunner.class)
public class InviteTaskActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void invitePageSharesTheLinkAndListsApprentices() {
        UserBean me = SignedIn.user("invite-friends");
        for (String friend : new String[] {"invite-friend-1", "invite-friend-2"}) {
            // blockingFirst waits for each login reply, so both friends are registered before the
            // invite page asks for totals.
            RetrofitUtil.getApi().submitWxLogin(friend, String.valueOf(me.userId)).blockingFirst();
        }
        // Signing in again makes invite-friends the current user after the two friend logins.
        SignedIn.user("invite-friends");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().openInviteTask(mine);
        // Building the activity from the intent that openInviteTask started gives the page the
        // same extras the mine tab would send.
        InviteTaskActivity invite = Robolectric.buildActivity(InviteTaskActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView total = invite.findViewById(R.id.tv_reward_zong);
        // "累计邀请2人" (2 invited in total) shows only after the totals reply has filled the view.
        SignedIn.waitFor("the invite totals", () -> "累计邀请2人".contentEquals(total.getText()));
        assertEquals(String.valueOf(me.userId), ((TextView) invite.findViewById(R.id.tv_id)).getText().toString());

        // share: the picker answers "copy link"
        SignedIn.waitFor("the share link", () -> {
            invite.findViewById(R.id.iv_go).performClick();
            return shadowOf(invite).peekNextStartedActivityForResult() != null;
        });
        ShadowActivity.IntentForResult pick = shadowOf(invite).getNextStartedActivityForResult();
        DialogShareActivity picker = Robolectric.buildActivity(DialogShareActivity.class, pick.intent).setup().get();
        picker.findViewById(R.id.ll_link).performClick();
        // The picker's result code and intent go back to the invite page the way the system would
        // deliver them. That delivery is what produces the toast and the clipboard text checked
        // next.
        shadowOf(invite).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the user's id as the invite code.
        assertEquals("http://h5.tasks.example/invite?code=" + me.userId + "&for=0", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the picker's poster entry: the server's posters, and WeChat sharing refused without WeChat
        invite.findViewById(R.id.iv_go).performClick();
        // The earlier for-result start was already taken, so the queue now holds the picker opened
        // by this second tap.
        DialogShareActivity picker2 = Robolectric.buildActivity(DialogShareActivity.class, shadowOf(invite).getNextStartedActivityForResult().intent).setup().get();
        picker2.findViewById(R.id.ll_page).performClick();
        InvitePageActivity posters = Robolectric.buildActivity(InvitePageActivity.class, shadowOf(picker2).getNextStartedActivity()).setup().get();
        ViewPager pager = posters.findViewById(R.id.vp_data);
        // The poster pager fills from the server and is expected to show three posters.
        SignedIn.waitFor("the posters", () -> pager.getAdapter().getCount() == 3);
        posters.findViewById(R.id.ll_wx).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.ll_reward).performClick();
        Intent details = shadowOf(invite).getNextStartedActivity();
        DiscipleDetailsActivity apprentices = Robolectric.buildActivity(DiscipleDetailsActivity.class, details).setup().get();
        // TotalDiscipleFragment is on the first page, so its view already exists when the activity
        // is set up.
        RecyclerView list = page(apprentices, TotalDiscipleFragment.class);
        SignedIn.waitFor("the apprentices", () -> list.getAdapter().getItemCount() == 3);
        ((ViewPager) apprentices.findViewById(R.id.vp_data)).setCurrentItem(1);
        SignedIn.waitFor("the income page", () -> page(apprentices, TotalRewardFragment.class) != null);
        RecyclerView income = page(apprentices, TotalRewardFragment.class);
        SignedIn.waitFor("the income rows", () -> income.getAdapter().getItemCount() == 2);
    }

    /**
     * Returns the rv list of the first fragment of the given class that has a view. It returns
     * null when no such fragment has a view yet, which callers use as their poll condition.
     */
    private static RecyclerView page(DiscipleDetailsActivity activity, Class<? extends Fragment> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }
}
