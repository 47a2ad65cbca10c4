/*
 * Sets up an inviter with one invitee through the API, then checks the invite page. It checks the
 * totals, the board, the share of the invite link, and the poster page that the other button
 * opens. The test builds the page directly with Robolectric rather than through a route.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.invite.InviteActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.app.AppApi;

import testsupport.Device;

/**
 * Invite friends: the inviter's totals and the board, sharing the invite link, and the poster page
 * with the user's posters. Nothing in the app starts the invite page, so the test starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitePosterTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void showsTheTotalsSharesTheLinkAndOpensThePosters() {
        AppApi backend = Pages.signIn("pages-inviter");
        // The backend maps the WeChat code to the user id that the invitee is registered under.
        int inviter = backend.userIdForWxCode("pages-inviter");
        // Logs the invitee in with the inviter's id in the second argument, which is the slot that
        // ties the new user to the inviter.
        assertEquals(200, Pages.api().submitWxLogin("pages-invitee", String.valueOf(inviter)).blockingFirst().getCode());
        // Signs back in as the inviter after the invitee's login, so the page's requests are made
        // for the inviter.
        Pages.signIn("pages-inviter");
        InviteActivity page = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView all = page.findViewById(R.id.tv_all);
        Pages.waitFor("the totals", () -> all.getText().length() > 0);
        // With one invitee, the server's totals come back as 300 and 1.
        assertEquals("300", all.getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_month)).getText().toString());
        RecyclerView board = page.findViewById(R.id.rv_pond_selector);
        Pages.waitFor("the board", () -> board.getAdapter().getItemCount() > 0);
        Pages.rowShown(board);

        // page.findViewById returns the first view with tv_title, which here is the one holding
        // the link; the title bar's own tv_title is looked up inside title_bar_invite on the next
        // line.
        TextView link = page.findViewById(R.id.tv_title);
        Pages.waitFor("the invite link", () -> link.getText().toString().endsWith("recomUserId=" + inviter));
        assertEquals("邀请好友", ((TextView) page.findViewById(R.id.title_bar_invite).findViewById(R.id.tv_title)).getText().toString());
        page.findViewById(R.id.btn_sure_dialog_alert).performClick();
        // The confirm button starts a chooser; the real send intent sits inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));

        // The cancel button opens the poster page instead.
        page.findViewById(R.id.btn_cancel_dialog_alert).performClick();
        android.app.Activity posters = Pages.startedFrom(shadowOf(page).getNextStartedActivity());
        RecyclerView list = posters.findViewById(R.id.recycler_poster);
        Pages.waitFor("the posters", () -> list.getAdapter().getItemCount() > 0);
    }
}
