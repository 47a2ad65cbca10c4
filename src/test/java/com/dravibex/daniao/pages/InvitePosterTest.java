package com.dravibex.daniao.pages;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.daniao.R;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invite poster page: the user's posters to pick from. */
@RunWith(RobolectricTestRunner.class)
public class InvitePosterTest {

    @Test
    public void showsTheUsersPosters() {
        Pages.signIn("pages-poster");
        android.app.Activity page = Pages.open(GotoManager::toPoster);
        RecyclerView posters = page.findViewById(R.id.recycler_poster);
        Pages.waitFor("the posters", () -> posters.getAdapter().getItemCount() > 0);
    }
}
