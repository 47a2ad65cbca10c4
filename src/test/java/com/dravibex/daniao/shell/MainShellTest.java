/*
 * Publishes version 257 on the local stub server before each test and withdraws it afterwards, so
 * a fresh main screen starts with an update offer. One test checks the tab-to-page mapping and
 * BaseApplication's fragment code. Two tests accept the update and follow the download dialog, to
 * a full saved file or to a failed connection. The last test closes each startup popup in turn and
 * records the order in which they appear.
 */
package com.dravibex.daniao.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;

import com.dravibex.daniao.R;
import com.dravibex.daniao.dialog.DownloadProgressDialog;
import com.dravibex.daniao.dialog.UpdateTipsDialog;
import com.dravibex.daniao.ui.main.MainActivity;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.dialog.LoadingDialog;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.app.AppApi;
import testsupport.Device;
import testsupport.SignedIn;
import testsupport.StubServers;

/** The main screen: its tabs, and the popups it opens at start (an update first). */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Rule
    public final TestRule pages = Device.pages();
    /**
     * Talks to the stub server's app endpoints; it is set in the setup method and reused by the
     * teardown to withdraw the release.
     */
    private AppApi api;
    /**
     * The update's payload. Only its length matters, since the download test compares the saved
     * file's size with it.
     */
    private final byte[] apk = new byte[5000];

    @Before
    public void publishAnUpdate() {
        int port = StubServers.start().port();
        api = AppApi.of(port);
        // Serves the 5000-byte array at a download URL on the same local port, so accepting the
        // update fetches exactly these bytes.
        api.release(257, 0, "新版本", "http://127.0.0.1:" + port + "/api/files/daniao-257.apk", apk);
    }

    @After
    public void withdrawIt() {
        Shell.closeAll();
        // Republishes version 256 with an empty payload, so later tests in the run are not offered
        // 257.
        api.release(256, 0, "当前已是最新版本", "http://static.files.example/app/daniao-256.apk", new byte[0]);
    }

    @Test
    public void eachTabShowsItsPage() {
        MainActivity main = Shell.main("shell-tabs");
        ViewPager pager = main.findViewById(R.id.mvp_contain_main);
        // The pager holds five pages; the taps below map home, call show, earn, find and mine to
        // indexes 0 to 4.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(4, Shell.tap(main, R.id.rb_mine_main));
        // getNowFragment reports the app's own code, 6 for mine and 1 for home, which differs from
        // the pager index.
        assertEquals(6, BaseApplication.getNowFragment());
        assertEquals(1, Shell.tap(main, R.id.rb_call_show_main));
        assertEquals(2, Shell.tap(main, R.id.rb_earn));
        assertEquals(3, Shell.tap(main, R.id.rb_find_main));
        assertEquals(0, Shell.tap(main, R.id.rb_home_main));
        assertEquals(1, BaseApplication.getNowFragment());
    }

    @Test
    public void theUpdateIsDownloaded() {
        // Mounted external storage gives the download a place to write; without it the saved file
        // checked below could not exist.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shell.main("shell-update");
        SignedIn.waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure_dialog_version).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(DownloadProgressDialog.class, progress.getClass());
        // The file is named after the version, 257, under a folder named after the package.
        File saved = new File(Environment.getExternalStorageDirectory(), "com.dravibex.daniao/257");
        SignedIn.waitFor("the download", () -> !progress.isShowing());
        // Equal lengths show that all 5000 bytes reached the file before the progress dialog
        // closed.
        assertEquals(apk.length, saved.length());
    }

    @Test
    public void aFailedDownloadClosesItsProgress() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Overrides the release from the setup method so the download points at loopback port 1,
        // where the stub server is not listening.
        api.release(257, 0, "新版本", "http://127.0.0.1:1/daniao-257.apk", apk);
        Shell.main("shell-update-failed");
        SignedIn.waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure_dialog_version).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(DownloadProgressDialog.class, progress.getClass());
        // Passing requires only that the progress dialog goes away after the failure, not that any
        // file exists.
        SignedIn.waitFor("the progress closed", () -> !progress.isShowing());
    }

    @Test
    public void thePopupsComeInTheirOrderAsEachIsClosed() {
        Shell.main("shell-popups");
        List<String> shown = new ArrayList<>();
        // The close-button ids for each expected popup, in order. img_close appears twice because
        // two of the dialogs use that id.
        for (int close : new int[] {R.id.btn_cancel_dialog_version, R.id.img_close, R.id.iv_close, R.id.img_close}) {
            Dialog[] popup = new Dialog[1];
            // The one-element array lets the lambda hand back the dialog it saw. LoadingDialog is
            // skipped so a spinner shown between popups is not taken for the next one.
            SignedIn.waitFor("popup " + (shown.size() + 1), () -> (popup[0] = ShadowDialog.getLatestDialog()) != null
                    && popup[0].isShowing() && !(popup[0] instanceof LoadingDialog));
            shown.add(popup[0].getClass().getSimpleName());
            popup[0].findViewById(close).performClick();
        }
        assertEquals(List.of("UpdateTipsDialog", "NewTreasureHomeDialog", "HongbaoOpenDialog", "InviteDialog"), shown);
        // After the last close, no dialog shown during the test may still be open, so a fifth
        // popup would fail here.
        assertTrue("a popup left open", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
