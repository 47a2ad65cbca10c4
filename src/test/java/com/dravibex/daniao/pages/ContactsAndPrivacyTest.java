/*
 * Saves WeChat and QQ ids on their page, then opens the privacy page from the title button and
 * turns off the recommend switch. The page may only be edited after its own load has answered,
 * since that answer fills the fields. Each step is confirmed by polling getUserWqInfo, and the
 * final check shows the privacy change kept the saved QQ id.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.bindwq.BindWQActivity;
import com.landario.common_dealer.entity.UserWqBean;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** WeChat/QQ ids saved from their page, then one privacy switch turned off on the next page. */
@RunWith(RobolectricTestRunner.class)
public class ContactsAndPrivacyTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void savesTheIdsAndHidesThemFromTheInviter() {
        Pages.signIn("pages-wq");
        BindWQActivity page = Pages.open(GotoManager::toBindWq);
        // Waits until the server returns an info record before the page is used.
        Pages.waitFor("the saved ids", () -> Pages.api().getUserWqInfo().blockingFirst().getData() != null);
        Pages.waitFor("idle", () -> true);
        // the page saves only once its own load has answered (its loading dialog closes then), and that answer fills the fields
        Pages.waitFor("the page's own load", () -> !page.getDialog().isShowing());
        ((EditText) page.findViewById(R.id.et_wechat_bind_w_q)).setText("wx_pages");
        ((EditText) page.findViewById(R.id.et_qq_bind_w_q)).setText("12345");
        page.findViewById(R.id.btn_save_bind_w_q).performClick();
        Pages.waitFor("the ids", () -> "wx_pages".equals(Pages.api().getUserWqInfo().blockingFirst().getData().weChat));

        page.findViewById(R.id.btn_right).performClick();
        // The privacy page is built from the intent that btn_right started.
        android.app.Activity privacy = Pages.startedFrom(shadowOf(page).getNextStartedActivity());
        CompoundButton recom = privacy.findViewById(R.id.swith_recom_secrecy);
        // The switch starts checked once the page has loaded its settings.
        Pages.waitFor("the switches", () -> recom.isChecked());
        // The switch is marked pressed before the click, as a touch would leave it.
        recom.setPressed(true);
        recom.performClick();
        // recomVisible turns -1 once the switch change has reached the server.
        Pages.waitFor("the hidden id", () -> Pages.api().getUserWqInfo().blockingFirst().getData().recomVisible == -1);
        UserWqBean saved = Pages.api().getUserWqInfo().blockingFirst().getData();
        // QQ still reads 12345, so the privacy change did not overwrite the ids saved earlier.
        assertEquals("12345", saved.qq);
    }
}
