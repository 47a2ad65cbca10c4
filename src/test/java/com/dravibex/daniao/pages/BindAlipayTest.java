/*
 * Fills the account, its repeat field and the name on the bind page, confirms in the dialog, then
 * polls getAli("1") until the server holds the account.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.bindali.BindAliActivity;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Device;

/** Binding an Alipay account from the profile page, confirmed in its dialog. */
@RunWith(RobolectricTestRunner.class)
public class BindAlipayTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void theConfirmedAccountIsBound() {
        Pages.signIn("pages-alipay");
        BindAliActivity page = Pages.open(GotoManager::toBindAli);
        ((EditText) page.findViewById(R.id.et_bind_ali)).setText("13912340000");
        ((EditText) page.findViewById(R.id.et_sure_bind_ali)).setText("13912340000");
        ((EditText) page.findViewById(R.id.et_name_bind_ali)).setText("张三");
        page.findViewById(R.id.btn_sure_bind_ali).performClick();
        // The latest dialog is the confirmation that the sure button has just shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_sure_dialog_bind_ali).performClick();

        // Nothing in the page signals when the bind has finished, so the account is polled until
        // data comes back, and only then is its name compared.
        Pages.waitFor("the bound account", () -> Pages.api().getAli("1").blockingFirst().getData() != null);
        assertEquals("张三", Pages.api().getAli("1").blockingFirst().getData().payName);
    }
}
