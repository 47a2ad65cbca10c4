/*
 * Signs in a plain user and then a member, and opens the VIP page for each through
 * GotoManager.toVip. For the plain user it checks the non-member line and that its button starts
 * TopUpActivity. For the member it checks that the time line names VIP and drops the non-member
 * wording.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.topup.TopUpActivity;
import com.dravibex.daniao.ui.main.mine.vip.VipActivity;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** The VIP page from the mine tab: a member sees how long the membership lasts, others are told and sent to top up. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void showsTheMembershipOrItsAbsence() {
        Pages.signIn("pages-vip");
        VipActivity plain = Pages.open(from -> GotoManager.toVip(from, 0));
        TextView plainTime = plain.findViewById(R.id.tv_time_vip);
        // The text is polled through Pages.waitFor rather than read once, so a line filled in
        // after the page opens still passes.
        Pages.waitFor("the non-member line", () -> "您还不是VIP会员".contentEquals(plainTime.getText()));
        plain.findViewById(R.id.btn_vip_vip).performClick();
        assertEquals(TopUpActivity.class.getName(), shadowOf(plain).getNextStartedActivity().getComponent().getClassName());

        // Signing in again replaces the current user before the second page opens, and the
        // assertions below need this code's user to be a member.
        Pages.signIn("seed-wx-100000");
        VipActivity member = Pages.open(from -> GotoManager.toVip(from, 0));
        TextView memberTime = member.findViewById(R.id.tv_time_vip);
        Pages.waitFor("the membership", () -> memberTime.getText().toString().contains("VIP"));
        // Rules out a page that only added VIP to the non-member message.
        assertEquals(false, memberTime.getText().toString().contains("还不是"));
    }
}
