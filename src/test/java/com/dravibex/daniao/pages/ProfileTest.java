package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.baseinfo.BaseInfoActivity;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile page from settings: picking a gender saves it on the server and shows it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void pickingAGenderSavesIt() {
        Pages.signIn("pages-profile");
        BaseInfoActivity page = Pages.open(GotoManager::toBaseInfo);
        TextView sex = page.findViewById(R.id.tv_sex_base_info);
        Pages.waitFor("the profile", () -> Pages.api().getUserBaseInfo().blockingFirst().getData() != null);

        page.findViewById(R.id.fl_sex_base_info).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.rb_boy_dialog_sex).performClick();
        Pages.waitFor("the saved gender", () -> Pages.api().getUserBaseInfo().blockingFirst().getData().gender == 1);
        Pages.waitFor("the gender shown", () -> "男".contentEquals(sex.getText()));
        assertEquals(1, Pages.api().getUserBaseInfo().blockingFirst().getData().gender);
    }
}
