/*
 * Stores a signed-in user with a bound phone, one contact holding two numbers, and a missed call
 * from a number that no contact holds, then opens the phone tab. It opens the contact's detail
 * page from the contacts list and drives its local call, SMS, free-call, edit and delete actions,
 * reading each started intent in turn. It then opens the detail page for the call-log number and
 * checks its add action. The order matters: the free call needs the bound phone, and deletion
 * happens before the call-log row is used.
 */
package com.example.freephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.freephone.activity.call.CallPhoneActivity;
import com.example.freephone.activity.person.FPPersonActivity;
import com.landario.common_dealer.util.RetrofitUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.app.AppApi;
import testsupport.Device;
import testsupport.SignedIn;
import testsupport.StubServers;

/**
 * Contact detail, opened from the contacts list (local call, SMS, free call, edit, delete) and, for
 * a number no contact holds, from the call log (add).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void theContactsNumbersCallsAndDeletion() {
        // A fresh user is needed so that bindPhone can bind a number to it.
        SignedIn.user("fp-detail");
        // The bound number is what the free call passes as "number" below.
        bindPhone("13600136000");
        // Device.install is called after the user and phone are set and before any contacts or
        // calls are added.
        Device.install();
        // Both numbers go under contact id 7, and the spaced form of the first number lets the SMS
        // check show whether spaces are stripped.
        Device.contact(7, "张三", "138 0013 8000");
        Device.contact(7, "张三", "13700137000");
        // A missed call from 10086 gives the log one row for a number that no contact holds.
        Device.call(null, "10086", System.currentTimeMillis(), CallLog.Calls.MISSED_TYPE);
        PhoneTabFragment tab = Device.openPhoneTab();
        RecyclerView log = tab.requireView().findViewById(R.id.recycle_list);
        // Switches the tab to its phone-book list, while the call-log view found above stays in
        // use for the end of the test.
        tab.requireView().findViewById(R.id.tv_phone_book).performClick();
        ListView list = tab.requireView().findViewById(R.id.lv_contacts);
        // Waits for the contacts list to reach two rows and the call log one.
        SignedIn.waitFor("the contact and the call log", () -> list.getCount() == 2 && log.getAdapter().getItemCount() == 1);
        // Clicks with a freshly built row view for position 0, as a tap on the first list row
        // would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = shadowOf(tab.requireActivity()).getNextStartedActivity();
        // The detail page is built from the intent the list started, so it sees the same extras.
        FPPersonActivity page = Robolectric.buildActivity(FPPersonActivity.class, opened).setup().get();

        assertEquals("张三", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // Both numbers stored under id 7 appear on the detail page.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_person)).getAdapter().getItemCount());
        page.findViewById(R.id.btn_call_local).performClick();
        assertEquals(Intent.ACTION_CALL, next(page).getAction());
        page.findViewById(R.id.btn_sms).performClick();
        // The SMS goes to the first number with its spaces removed: "138 0013 8000" becomes
        // 13800138000.
        assertEquals("smsto:13800138000", next(page).getDataString());

        page.findViewById(R.id.btn_call_free).performClick();
        // The first free call shows a guide dialog, and only after it is dismissed are the call
        // options offered.
        SignedIn.waitFor("the first-call guide", () -> Device.dialogShows(R.id.dialog_firstcall_iknow));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_firstcall_iknow).performClick();
        SignedIn.waitFor("the call options", () -> Device.dialogShows(R.id.dialog_select_call_free));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_call_free).performClick();
        Intent call = next(page);
        assertEquals(CallPhoneActivity.class.getName(), call.getComponent().getClassName());
        // The call page receives the contact's first number as "called" and the user's bound phone
        // as "number".
        assertEquals("13800138000", call.getStringExtra("called"));
        assertEquals("13600136000", call.getStringExtra("number"));

        page.findViewById(R.id.btn_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit_select_edit).performClick();
        // Editing opens the system contact by its id, 7.
        assertEquals("content://com.android.contacts/contacts/7", next(page).getDataString());
        page.findViewById(R.id.btn_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_select_edit).performClick();
        // Deletion needs the confirm button after the edit-menu choice, and confirming also
        // finishes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(page.isFinishing());
        // An empty query on the contacts provider shows that the contact was removed, not just
        // hidden.
        assertFalse("the contact is gone", RuntimeEnvironment.getApplication().getContentResolver()
                .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null).moveToFirst());

        // The call log's only row is the 10086 call, and its more button opens the detail page for
        // that number.
        Device.row(log, 0).findViewById(R.id.iv_more).performClick();
        FPPersonActivity stranger = Robolectric.buildActivity(FPPersonActivity.class, next(tab.requireActivity())).setup().get();
        // With no contact holding the number, the page shows the number itself as the name and
        // offers to add it.
        assertEquals("10086", ((TextView) stranger.findViewById(R.id.tv_name)).getText().toString());
        stranger.findViewById(R.id.btn_add).performClick();
        assertEquals(Intent.ACTION_INSERT, next(stranger).getAction());
    }

    /** Binds a phone to the signed-in user the way the bind page does (SMS code, then bind). */
    static void bindPhone(String phone) {
        // Requesting the code first matters: phoneCode then reads the code the stub server issued
        // for that phone, and bindPhone must answer 200.
        AppApi backend = AppApi.of(StubServers.start().port());
        RetrofitUtil.getApi().getPhoneCode(phone).blockingFirst();
        assertEquals(200, RetrofitUtil.getApi().bindPhone(phone, backend.phoneCode(phone)).blockingFirst().getCode());
    }


    /**
     * Each call removes the intent it returns, so successive calls give the pages' starts in
     * order.
     */
    private static Intent next(Activity page) {
        return shadowOf(page).getNextStartedActivity();
    }
}
