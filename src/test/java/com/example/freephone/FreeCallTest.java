/*
 * Takes one free callback call through every screen it touches, against a server started by
 * StubServers. Dialing with no bound phone raises the bind dialog, where a wrong SMS code is
 * refused and the code the server issued is accepted. The first-call guide and the call options
 * dialog then lead to the free option, whose start intent is used to build CallPhoneActivity.
 * Phone-state broadcasts for ringing, off-hook and idle drive the call screen. Once the server is
 * told of the hang-up, the account's minutes drop by one, the screen finishes and its end dialog
 * shows the minutes used.
 */
package com.example.freephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.freephone.activity.call.CallPhoneActivity;
import com.example.freephone.keyboard.KeyboardView;
import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.util.RetrofitUtil;
import com.landario.common_dealer.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.app.AppApi;
import testsupport.Device;
import testsupport.SignedIn;
import testsupport.StubServers;

/**
 * The free callback call from the dial pad: bind the phone by SMS code, the line kept, the
 * first-call guide, the free call; the server rings back and the phone's states reach the call
 * screen through PhoneReceiver, which reports the answer and the minutes used; the hang-up's talk is charged.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCallTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void theServerRingsBackAndTheAnsweredCallIsCharged() {
        SignedIn.user("fp-free-call");
        // The same server answers the app's requests and lets the test read the issued SMS code
        // and report the hang-up.
        AppApi backend = AppApi.of(StubServers.start().port());
        Context app = RuntimeEnvironment.getApplication();
        Device.install();
        PhoneTabFragment tab = Device.openPhoneTab();
        // Opening the tab fetches the line that calls go over; dialing waits until the stored
        // route id is 1.
        SignedIn.waitFor("the line", () -> SPUtils.getInstance().getAccountData(app, "com.dravibex.daniaosp_now_route_id", -1) == 1);

        KeyboardView keyboard = tab.requireView().findViewById(R.id.key_board);
        keyboard.binding.etTel.setText("13912345678");
        // With no phone bound yet, the call button raises the bind dialog instead of calling.
        keyboard.binding.ivCall.performClick();
        SignedIn.waitFor("the bind-phone dialog", () -> Device.dialogShows(R.id.btn_code_binding_phone));
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.dialog_binding_phone_account)).setText("13600136001");
        bind.findViewById(R.id.btn_code_binding_phone).performClick();
        // The code button turns disabled while its countdown runs, which shows the code request
        // went through.
        SignedIn.waitFor("the SMS countdown", () -> !bind.findViewById(R.id.btn_code_binding_phone).isEnabled());
        // a wrong code is refused, and the same dialog takes the right one
        ((EditText) bind.findViewById(R.id.dialog_binding_phone_password)).setText("000000");
        bind.findViewById(R.id.dialog_binding_phone_submit).performClick();
        SignedIn.waitFor("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The submit button stays clickable after the refusal, so the same dialog can take a
        // second try.
        assertTrue(bind.findViewById(R.id.dialog_binding_phone_submit).isClickable());
        ((EditText) bind.findViewById(R.id.dialog_binding_phone_password)).setText(backend.phoneCode("13600136001"));
        bind.findViewById(R.id.dialog_binding_phone_submit).performClick();
        SignedIn.waitFor("the first-call guide", () -> Device.dialogShows(R.id.dialog_firstcall_iknow));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_firstcall_iknow).performClick();
        SignedIn.waitFor("the call options", () -> Device.dialogShows(R.id.dialog_select_call_free));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_call_free).performClick();
        // The free option only records a start intent; the call screen is built from that intent
        // below, so it gets exactly the extras the dial pad sent.
        Intent launch = shadowOf(tab.requireActivity()).getNextStartedActivity();

        // Location permission, an enabled GPS provider and a last known fix are all in place
        // before the call screen is created, so any location lookup there finds a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityController<CallPhoneActivity> screen = Robolectric.buildActivity(CallPhoneActivity.class, launch).setup();
        TextView status = screen.get().findViewById(R.id.ac_cp_describe2);
        // The callback request goes out when the screen is created; the status line changes to the
        // success text once the server accepts it.
        SignedIn.waitFor("the callback request", () -> status.getText().toString().startsWith("呼叫成功"));

        // Minutes before the call, as minutes() sums them over both balances.
        int before = minutes();
        // Ringing, then off-hook, then idle is the sequence of an answered incoming call; the
        // off-hook moment marks the start of talk.
        phoneState(TelephonyManager.CALL_STATE_RINGING);
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK);
        long pickedUp = System.currentTimeMillis();
        phoneState(TelephonyManager.CALL_STATE_IDLE);
        // the carrier tells the callback server of the hang-up and the talk's length
        backend.lineHungUp(System.currentTimeMillis() - pickedUp);
        SignedIn.waitFor("the call charged at its hang-up", () -> minutes() == before - 1);
        assertTrue(screen.get().isFinishing());
        // Tearing the finished screen down leaves the end dialog, which is read after the looper
        // drains and must show the one minute charged.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_call_end)).getText().toString());
    }

    /** The phone's call state changes, broadcast as the system does. */
    private static void phoneState(int state) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the state TelephonyManager reports before broadcasting, so a receiver that reads it
        // on the broadcast sees the new state.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Delivers the broadcast, and anything it posts, before the next state is set.
        ShadowLooper.idleMainLooper();
    }

    private static int minutes() {
        // Asks the server directly and blocks for the reply, so the count reflects the server's
        // charge and not a value shown on a screen.
        AccountBean account = RetrofitUtil.getApi().getAccount().blockingFirst().getData();
        // Either balance may be the one charged, so both are summed and the check does not depend
        // on which one pays.
        return account.timeCount + account.timeCount_send;
    }

}
