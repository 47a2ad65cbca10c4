/*
 * Checks that a page built on BaseKotlinActivity runs its setup hooks in a fixed order when
 * Robolectric creates it. It also checks that the page's title bar, loading dialog, toast and
 * presenter work together. Page records each hook's name in steps as the base class calls it. The
 * test drives the activity's lifecycle through an ActivityController and then reads the recorded
 * order, the title text, the latest dialog and toast, and whether finishing and destroying the
 * page detached its presenter.
 */
package com.landario.common_dealer.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.landario.common_dealer.R;
import com.landario.common_dealer.dialog.LoadingDialog;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Device;

@RunWith(RobolectricTestRunner.class)
public class BaseKotlinActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    /** A page as the app's pages are built: a title bar, a presenter, toasts and the loading dialog. */
    public static class Page extends BaseKotlinActivity<IBasePresenter<IBaseView>> {
        /**
         * Filled by the hooks in the order the base class calls them. The test compares this list
         * with an exact expected list, so adding or moving a hook changes that list.
         */
        final List<String> steps = new ArrayList<>();
        /**
         * Set only by the presenter's detachView, which the test expects to have run once the
         * controller has destroyed the page.
         */
        boolean detached;
        TitleView title;

        @Override
        protected void initLayout() {
            steps.add("layout");
            // The title bar is the whole content view, so findViewById for tv_title and v_back
            // reaches into it. initView and initListener use title, so they depend on initLayout
            // having run first.
            title = new TitleView(this, null);
            setContentView(title);
        }

        @Override
        protected void initView() {
            steps.add("view");
            title.setTitle("账单明细");
        }

        @Override
        protected void initListener() {
            steps.add("listener");
            // Tapping the back view finishes the page, which the test checks through isFinishing.
            title.setListener(this::finish);
        }

        @Override
        protected void initPresenter() {
            steps.add("presenter");
            // An anonymous presenter whose only effect is on detach, which lets the test see that
            // destroying the page reaches its presenter.
            setMPresenter(new IBasePresenter<IBaseView>() {
                @Override
                public void attachView(IBaseView iView) {
                }

                @Override
                public void detachView() {
                    detached = true;
                }
            });
        }

        @Override
        protected void initPermission() {
            steps.add("permission");
        }

        @Override
        protected void initData() {
            steps.add("data");
        }

        @Override
        public void showLoadingView() {
            // The test checks that dismiss hides the very dialog that show opened, so both calls
            // must reach the same dialog instance.
            getDialog().show();
        }

        @Override
        public void showDismissView() {
            getDialog().dismiss();
        }

        @Override
        public void showToastMsg(String msg) {
            ToastUtil.shortShow(this, msg);
        }
    }

    @Test
    public void pageSetsUpInOrderAndUsesTitleToastAndLoading() {
        // setup() runs create, start, postCreate, resume and visible in turn; the hooks must all
        // have run by the time it returns.
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class).setup();
        Page page = controller.get();
        assertEquals(Arrays.asList("layout", "view", "listener", "presenter", "permission", "data"), page.steps);
        assertEquals("账单明细", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        page.showLoadingView();
        // The latest shown dialog must be the LoadingDialog from getDialog(), and it must still be
        // showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        page.showDismissView();
        assertFalse(loading.isShowing());

        page.showToastMsg("兑换成功");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.v_back).performClick();
        assertTrue(page.isFinishing());
        // Detaching is checked only after pause, stop and destroy; a finish call alone only marks
        // the page as finishing.
        controller.pause().stop().destroy();
        assertTrue(page.detached);
    }
}
