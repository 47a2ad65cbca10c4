/*
 * Drives the phone tab's contacts page from start to finish. Sixteen contacts are installed and
 * the phone-book page is opened, then the list is checked for letter order and its catalog header.
 * Next the side bar is touched at its last letter slot to scroll the list. Finally the search box
 * is given pinyin initials, which filter the list to one row whose tap starts the person screen.
 * Every step works on the same ListView.
 */
package com.example.freephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.freephone.activity.person.FPPersonActivity;
import com.example.freephone.address.SideBar;
import com.example.freephone.address.SortModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Device;
import testsupport.SignedIn;

/** The contacts page of the phone tab: sorted by letter, the side bar jumps, the search box filters. */
@RunWith(RobolectricTestRunner.class)
public class ContactsListTest {

    @Rule
    public final TestRule pages = Device.pages();
    /**
     * Latin and Chinese names are mixed and out of order, so the list has to sort them; the
     * assertions expect Anna first and 张三 last, after every Latin name.
     */
    private static final String[] NAMES = {"张三", "Owen", "Anna", "李四", "Ben", "Carl", "Dora", "Ella", "Fred",
            "Gina", "Hank", "Mia", "Nora", "王五", "Paul", "Rose"};

    @Test
    public void theSideBarJumpsToALetterAndATapOpensTheContact() {
        SignedIn.user("fp-contacts");
        Device.install();
        for (int i = 0; i < NAMES.length; i++) {
            // Ids run from 1 and numbers from 13900001000 to 13900001015, so every contact has a
            // distinct id and number.
            Device.contact(i + 1, NAMES[i], "1390000" + (1000 + i));
        }
        PhoneTabFragment tab = Device.openPhoneTab();
        // Switches the tab's pager to the phone-book page before the list is read.
        tab.requireView().findViewById(R.id.tv_phone_book).performClick();
        ListView list = tab.requireView().findViewById(R.id.lv_contacts);
        // The list fills after the page opens, so the test polls until all sixteen rows are there
        // instead of asserting at once.
        SignedIn.waitFor("the contacts", () -> list.getCount() == NAMES.length);
        assertEquals("Anna", ((SortModel) list.getItemAtPosition(0)).name);
        // A fresh row view is built through the adapter, so the header check does not depend on
        // what is on screen.
        assertEquals("A", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.catalog)).getText().toString());
        assertEquals("张三", ((SortModel) list.getItemAtPosition(NAMES.length - 1)).name);

        SideBar sideBar = tab.requireView().findViewById(R.id.sidrbar);
        assertTrue("the side bar is laid out", sideBar.getHeight() > 0 && list.getHeight() > 0);
        // Aims at the middle of the last letter slot: with N letters over height H, the last slot
        // spans H(N-1)/N to H, and its middle is H(N-0.5)/N; for H=540 and N=27 that is
        // 540*26.5/27 = 530.
        float z = sideBar.getHeight() * (SideBar.LETTERS.length - 0.5f) / SideBar.LETTERS.length;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, z, 0));
        // Drains the main looper so the scroll caused by the touch has happened before positions
        // are read.
        ShadowLooper.idleMainLooper();
        // The list has left the top and its last row, 张三, is visible.
        assertTrue("张三 is in view", list.getFirstVisiblePosition() > 0 && list.getLastVisiblePosition() == NAMES.length - 1);

        ((EditText) tab.requireView().findViewById(R.id.et_search)).setText("zs");
        // No looper is drained after typing, so the filter must apply at once for the count to
        // read 1.
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Clicks position 0 with id 0 using a freshly built row; the listener is expected to start
        // the person screen for that contact.
        list.performItemClick(row, 0, 0);
        Intent started = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(FPPersonActivity.class.getName(), started.getComponent().getClassName());
    }
}
