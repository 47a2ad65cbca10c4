/*
 * Writes a file into the cache directory so the settings page has a non-zero cache size to show.
 * It then clears it and logs out. Clearing happens within the click, so its results are checked
 * without waiting. Logout must both start the login page and leave the app not logged in.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.setup.SetupActivity;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import testsupport.Device;
import testsupport.SignedIn;

/** Settings from the mine tab: clearing the cache empties it, and logging out goes back to the login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void clearsTheCacheThenLogsOut() throws IOException {
        // SignedIn.user logs in and returns the user, whose id the page should show.
        int userId = SignedIn.user("pages-setup").userId;
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes make the cache size shown differ from "0K".
            out.write(new byte[4096]);
        }
        SetupActivity page = Pages.open(GotoManager::toSetup);
        assertEquals(String.valueOf(userId), ((TextView) page.findViewById(R.id.tv_id_setup)).getText().toString());
        TextView size = page.findViewById(R.id.tv_clear_setup);
        assertNotEquals("0K", size.getText().toString());

        page.findViewById(R.id.fl_clear_setup).performClick();
        // Checked right after the click: clearing finishes before performClick returns.
        assertFalse(cached.exists());
        assertEquals("0K", size.getText().toString());

        page.findViewById(R.id.fl_exit_setup).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Logout goes through a confirm dialog; only its sure button logs out.
        confirm.findViewById(R.id.btn_sure_dialog_exit).performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals("com.dravibex.daniao.ui.login.LoginActivity", login.getComponent().getClassName());
        // The login state is cleared as well as the login page being started.
        assertFalse(BaseApplication.isLoginUser());
    }
}
