/*
 * Shows a one-page guide overlay on the common sign screen and lines its content up with a given
 * RecyclerView. showCommenSignGuide builds the guide with alwaysShow(true), forwards its shown
 * event to an optional GuideStepListener, and sizes and offsets the inflated page through
 * layoutGuideView once that layout is inflated. The helper keeps no state beyond its single
 * instance.
 */
package com.belnelin.moudle_sign;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.cyrilia.task.DialogCallback;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.util.ScreenUtil;

public class SignGuideHelper implements DialogCallback {
    private static volatile SignGuideHelper instance;

    private SignGuideHelper() {}

    public static SignGuideHelper getInstance() {
        if (instance == null) {
            synchronized (SignGuideHelper.class) {
                if (instance == null) {
                    instance = new SignGuideHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new two-element array; layoutGuideView uses its y value to place the guide
     * relative to the list.
     */
    public int[] getWindowLocation(View view) { // 获取控件在window窗口的坐标（窗口包括状态栏 如果有） View#getLocationInWindow
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /**
     * Sizes the inner LinearLayout to the full screen width at a 375:129 ratio, e.g. 1080 px wide
     * gives 1080 * 129 / 375 = 371 px tall after integer division, then pads the frame so its
     * content starts 18 dp above the RecyclerView's top in the window.
     */
    private void layoutGuideView(Activity activity,float rate,RecyclerView recyclerView, View view, Controller controller) {
        FrameLayout layout = view.findViewById(R.id.layout);
        LinearLayout linearLayout = view.findViewById(R.id.ll_layout);
        int width = ScreenUtil.getScreenWidth(activity);
        int height = width * 129 / 375;
        ScreenUtil.setViewSize(activity, linearLayout, width, height);
        // The selected state is false for rate below 1, e.g. 0.5, and true for 1.0 and above.
        if (rate <1) {
            linearLayout.setSelected(false);
        } else {
            linearLayout.setSelected(true);
        }
        int[] locations = getWindowLocation(recyclerView);
        // If the list sits less than 18 dp below the window top, this padding comes out negative.
        int paddingTop = locations[1] - ScreenUtil.dpToPx(activity, 18);
        layout.setPadding(0, paddingTop, 0, 0);
    }

    /**
     * listener may be null; only onShowed is forwarded, as onShow, and page changes and removal
     * are ignored.
     */
    public void showCommenSignGuide(Activity activity,float rate , RecyclerView recyclerView, GuideStepListener listener) {
        NewbieGuide.with(activity)
                .setLabel("commen_sign_guide")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        if (listener != null) {
                            listener.onShow();
                        }
                    }
                    @Override
                    public void onRemoved(Controller controller) { }
                })
                .setOnPageChangedListener(index -> { })
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_commen_sign)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            layoutGuideView(activity,rate,recyclerView, view, controller);
                        })
                )
                .show();
    }
}
