/*
 * Runs the dial pad against a seeded device with two contacts and three calls. The call-log
 * RecyclerView must merge the two calls from one number into a single row with a count. Typing
 * digits on the KeyboardView turns the list into T9 hits over the contacts, with the matched part
 * highlighted, plus a row for the bare typed number whose message button opens an SMS intent.
 * Clearing the field brings the log back, where a long press and confirm delete a merged row and
 * every call behind it. A second test checks that pasting text with no digits leaves the field
 * unchanged.
 */
package com.example.freephone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.freephone.keyboard.KeyboardView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneId;

import testsupport.Device;
import testsupport.SignedIn;

/**
 * The dial pad page of the phone tab: the merged call log, T9 search over the contacts, the bare
 * number's SMS, and deleting a merged row.
 */
@RunWith(RobolectricTestRunner.class)
public class DialPadTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void theCallLogIsMergedAndTypedDigitsFindContactsByPinyin() {
        SignedIn.user("fp-dial-pad");
        Device.install();
        // Stored with spaces, unlike the calls below, which carry the bare digits.
        Device.contact(1, "张三", "138 0013 8000");
        Device.contact(2, "李四", "13900139000");
        // Noon today in the local zone, so all three calls fall on the same day whatever time the
        // test runs; the other two calls are one and two minutes earlier.
        long noon = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Device.call("张三", "13800138000", noon, CallLog.Calls.INCOMING_TYPE);
        Device.call("张三", "13800138000", noon - 60_000, CallLog.Calls.OUTGOING_TYPE);
        // A missed call with no cached name, expected to show as its digits.
        Device.call(null, "10086", noon - 120_000, CallLog.Calls.MISSED_TYPE);

        PhoneTabFragment tab = Device.openPhoneTab();
        RecyclerView list = tab.requireView().findViewById(R.id.recycle_list);
        ListView contacts = tab.requireView().findViewById(R.id.lv_contacts);
        // Three calls become two rows, because the pair for 13800138000 merges and 10086 stays
        // alone; both lists fill after the tab opens.
        SignedIn.waitFor("the call log and contacts", () -> list.getAdapter().getItemCount() == 2 && contacts.getCount() == 2);
        // The merged row shows the name followed by the number of calls it stands for.
        assertEquals("张三 (2)", row(list, 0, R.id.tv_name_number).toString());
        assertEquals("10086", row(list, 1, R.id.tv_name_number).toString());

        KeyboardView keyboard = tab.requireView().findViewById(R.id.key_board);
        // Keys are pressed by their adapter position in the keypad grid, which is not the digit
        // they show.
        press(keyboard, 8); // 9 WXYZ
        press(keyboard, 3); // 4 GHI
        assertEquals("94", keyboard.binding.etTel.getText().toString());
        // Still two rows, but now they are search results: the pinyin hit for 张三 and the row for
        // the typed number itself.
        assertEquals(2, list.getAdapter().getItemCount());
        CharSequence name = row(list, 0, R.id.tv_name_number);
        assertEquals("张三", name.toString());
        ForegroundColorSpan[] marks = ((Spanned) name).getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        // One highlight starting at the first character, since 9-4 matches the start of that
        // character's pinyin.
        assertEquals(0, ((Spanned) name).getSpanStart(marks[0]));
        Device.row(list, 1).findViewById(R.id.con_message).performClick();
        assertEquals("smsto:94", shadowOf(tab.requireActivity()).getNextStartedActivity().getDataString());

        // Emptying the field brings the call log back; the looper is drained so the adapter has
        // rebuilt before the long press.
        keyboard.binding.etTel.setText("");
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        Cursor left = tab.requireContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        // Only the missed call is left in the provider, so both calls behind the merged row were
        // removed, not only the newest.
        assertEquals("the merged calls are deleted", 1, left.getCount());
        left.close();
    }

    @Test
    public void pastingTextWithoutDigitsKeepsTheTypedNumber() {
        SignedIn.user("fp-dial-paste");
        Device.install();
        PhoneTabFragment tab = Device.openPhoneTab();
        KeyboardView keyboard = tab.requireView().findViewById(R.id.key_board);
        // Types 94 first so the paste has a number to keep.
        press(keyboard, 8);
        press(keyboard, 3);
        ClipboardManager clipboard = (ClipboardManager) tab.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "see you"));
        // Position 11 is the paste key; clipboard text with no digit leaves the field as it was.
        press(keyboard, 11); // paste
        assertEquals("94", keyboard.binding.etTel.getText().toString());
    }

    private static void press(KeyboardView keyboard, int position) {
        // The key's view holder must already be bound; for an unbound position
        // findViewHolderForAdapterPosition returns null and the click throws.
        keyboard.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static CharSequence row(RecyclerView list, int position, int id) {
        return ((TextView) Device.row(list, position).findViewById(id)).getText();
    }
}
