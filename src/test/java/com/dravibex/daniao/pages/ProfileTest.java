/*
 * Sets gender, address and birth date on the profile page, each through its own dialog. After each
 * save the test waits for the shown text, then reads the saved profile back from the server. Each
 * dialog is taken as ShadowDialog's latest, so each must be opened just before it is used.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.baseinfo.BaseInfoActivity;
import com.landario.common_dealer.entity.BaseUserInfo;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Device;

/** The profile page from settings: gender, address and birth date, each saved on the server and shown. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void pickingGenderAddressAndBirthSavesEach() {
        Pages.signIn("pages-profile");
        BaseInfoActivity page = Pages.open(GotoManager::toBaseInfo);
        TextView sex = page.findViewById(R.id.tv_sex_base_info);
        // A new user's profile shows 未绑定 until a gender is saved.
        Pages.waitFor("the profile", () -> "未绑定".contentEquals(sex.getText()));

        page.findViewById(R.id.fl_sex_base_info).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_boy_dialog_sex).performClick();
        Pages.waitFor("the gender shown", () -> "男".contentEquals(sex.getText()));

        page.findViewById(R.id.fl_address_base_info).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.et_address_dialog_address)).setText(" 北京 ");
        address.findViewById(R.id.btn_sure_dialog_address).performClick();
        TextView place = page.findViewById(R.id.tv_address_base_info);
        Pages.waitFor("the address shown", () -> "北京".contentEquals(place.getText()));

        page.findViewById(R.id.fl_birth_base_info).performClick();
        Dialog birth = ShadowDialog.getLatestDialog();
        WheelView year = birth.findViewById(R.id.year);
        // Index 90 is 1990 if the year wheel starts at 1900, since 1990 - 1900 = 90.
        year.setCurrentItem(1990 - 1900);
        birth.findViewById(R.id.btn_sure_layout_birth_date_pick).performClick();
        TextView born = page.findViewById(R.id.tv_birth_base_info);
        // Only the year is set; the month and day stay at the wheel's defaults, so only the prefix
        // is checked.
        Pages.waitFor("the birth shown", () -> born.getText().toString().startsWith("1990-"));
        // Once set, the birth row no longer accepts taps.
        assertFalse(page.findViewById(R.id.fl_birth_base_info).isClickable());

        BaseUserInfo saved = Pages.api().getUserBaseInfo().blockingFirst().getData();
        // Gender 1 is what 男 is saved as.
        assertEquals(1, saved.gender);
        assertEquals("北京", saved.address);
        // The server's date string must match the page's exactly.
        assertEquals(born.getText().toString(), saved.birth);
    }
}
