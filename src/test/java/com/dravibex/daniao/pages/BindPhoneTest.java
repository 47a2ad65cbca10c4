/*
 * Binds a phone from its page. The code button starts the SMS request, and the code the server
 * issued is read back through the AppApi that Pages.signIn returns. After saving, the test waits
 * for the user info to hold the number and for the page to finish.
 */
package com.dravibex.daniao.pages;

import android.widget.EditText;
import android.widget.TextView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.bindphone.BindPhoneActivity;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.app.AppApi;

import testsupport.Device;

/** Binding a phone from the profile page: the SMS code asked for binds the number. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void theSmsCodeBindsTheNumber() {
        // The returned backend is what lets the test read the SMS code the server issued for this
        // number.
        AppApi backend = Pages.signIn("pages-phone");
        BindPhoneActivity page = Pages.open(GotoManager::toBindPhone);
        ((EditText) page.findViewById(R.id.et_phone_bind_phone)).setText("13912345678");
        page.findViewById(R.id.btn_code_bind_phone).performClick();
        TextView codeButton = page.findViewById(R.id.btn_code_bind_phone);
        // A disabled code button means the countdown has started, so the code request has been
        // sent.
        Pages.waitFor("the countdown", () -> !codeButton.isEnabled());

        ((EditText) page.findViewById(R.id.et_code_bind_phone)).setText(backend.phoneCode("13912345678"));
        page.findViewById(R.id.btn_save_bind_phone).performClick();
        // Polls the server's user info rather than the page, because the save answers
        // asynchronously.
        Pages.waitFor("the bound phone", () -> "13912345678".equals(Pages.api().getUserInfo().blockingFirst().getData().phone));
        Pages.waitFor("the page to close", page::isFinishing);
    }
}
