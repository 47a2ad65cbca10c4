/*
 * Inflates layouts from several modules through their generated binding classes with one themed
 * inflater. A layout that lacks a bound view fails in inflate, so each non-null or same-view
 * assertion confirms the views the bindings and the code expect. setUp builds a host activity,
 * initializes Fresco and wraps the activity in an AppCompat theme before any test inflates.
 */
package com.dravibex.daniao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belnelin.moudle_sign.binding.DialogSignBinding;
import com.belnelin.moudle_sign.binding.GuideCommenSignBinding;
import com.belnelin.moudle_sign.binding.SignWebviewDialogBinding;
import com.cyrilia.task.binding.AsoDialogActivityBinding;
import com.cyrilia.task.binding.DialogBaseBinding;
import com.cyrilia.task.binding.FragmentTaskWallBinding;
import com.dravibex.daniao.binding.DialogStarBinding;
import com.dravibex.daniao.binding.FragmentRingBinding;
import com.dravibex.daniao.binding.MainActivityBinding;
import com.example.freephone.binding.ContactItemBinding;
import com.example.freephone.binding.KeyBoardItemBinding;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.landario.common_dealer.databinding.ToastClearLayoutBinding;
import com.landario.common_dealer.databinding.WidgetTitleBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/**
 * Each module's layouts inflate through their binding classes (a missing view throws in bind), and
 * hold the ids the code finds there without a binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Rule
    public final TestRule pages = Device.pages();
    /**
     * Set in setUp before each test, so every test inflates with the same theme and context.
     */
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fresco must be initialized before layouts that contain its views are inflated.
        Fresco.initialize(activity);
        // The AppCompat theme lets AppCompat widgets and their theme attributes resolve when
        // layouts are inflated.
        inflater = LayoutInflater.from(new ContextThemeWrapper(activity,
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
    }

    @Test
    public void daniaoLayoutsKeepTheNumericIdsAndTheCodeIds() {
        FragmentRingBinding ring = FragmentRingBinding.inflate(inflater);
        // These two ids are pinned to fixed integers, so a change in resource id numbering fails
        // here.
        assertEquals(2131232287, ring.recyclerFirst.getId());
        assertEquals(2131232364, ring.refreshLayout.getId());
        View main = MainActivityBinding.inflate(inflater).getRoot();
        // MainActivity switches tabs through rg_main, so its buttons sit inside it.
        assertSame(main.findViewById(R.id.rg_main), main.findViewById(R.id.rb_home_main).getParent());
        assertNotNull(main.findViewById(R.id.mvp_contain_main));
        assertNotNull(DialogStarBinding.inflate(inflater).getRoot().findViewById(R.id.rv_dialog_star));
    }

    @Test
    public void commonDealerLayoutsInflate() {
        WidgetTitleBinding title = WidgetTitleBinding.inflate(inflater);
        // icLine is the binding of an included layout, and its root exists only if the include
        // inflated.
        assertNotNull(title.icLine.getRoot());
        assertNotNull(ToastClearLayoutBinding.inflate(inflater).getRoot());
    }

    @Test
    public void taskLayoutsInflate() {
        // These fields are non-null only if the layouts still hold the views the bindings point
        // at.
        assertNotNull(FragmentTaskWallBinding.inflate(inflater).new3Day);
        assertNotNull(AsoDialogActivityBinding.inflate(inflater).rvSuccess);
        // MessageDialog gives the container FrameLayout params.
        assertSame(FrameLayout.class, DialogBaseBinding.inflate(inflater).llDialog.getParent().getClass());
    }

    @Test
    public void signLayoutsCarryTheRootIdsTheDialogsFind() {
        DialogSignBinding sign = DialogSignBinding.inflate(inflater);
        // findViewById returns the view itself when its own id matches, so this proves that v_root
        // is on the root view.
        assertSame(sign.getRoot(), sign.getRoot().findViewById(com.belnelin.moudle_sign.R.id.v_root));
        GuideCommenSignBinding guide = GuideCommenSignBinding.inflate(inflater);
        // The view with id layout must be the same one the binding exposes as content.
        assertSame(guide.content, guide.getRoot().findViewById(com.belnelin.moudle_sign.R.id.layout));
        assertNotNull(SignWebviewDialogBinding.inflate(inflater).layoutAnim);
    }

    @Test
    public void freePhoneLayoutsInflate() {
        KeyBoardItemBinding key = KeyBoardItemBinding.inflate(inflater);
        // As with the sign dialog, con_root must be the id of the root view itself.
        assertSame(key.getRoot(), key.getRoot().findViewById(com.example.freephone.R.id.con_root));
        assertNotNull(ContactItemBinding.inflate(inflater).titleText);
    }
}
