/*
 * Shows an app overlay that switches between a small floating icon and an expanded list panel,
 * driven by touches and by the data passed to setData. initLayoutParams must run first, because it
 * creates the WindowManager and the single LayoutParams object that both show methods reuse and
 * change. On the small view, child touch listeners record which child was pressed in touchAction
 * and do not consume the event. ReleaseTouchListener on the root reads that value on ACTION_UP. It
 * then either brings the app's activity forward or, when the list is non-empty, swaps to the panel
 * and fills it. The panel's cancel button swaps back.
 */
package com.cyrilia.task.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.SuspensionAdapter;
import com.cyrilia.task.entity.SuspensionEntity;
import com.cyrilia.task.entity.XuanfuDataInfoEntity;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

import java.util.List;

/**
 * Singleton that owns two overlay windows: a small floating icon (smallView) and an expanded
 * list panel (expandedView). At most one is meant to be attached at a time; showSmallView and
 * showExpandedView are reached only after removeViews.
 */
public class FloatWindowManager implements View.OnClickListener {

    /**
     * The first context given to getInstance, kept for the singleton's lifetime and used for
     * inflating, the WindowManager, preferences and starting activities.
     */
    private Context context;
    private WindowManager windowManager;
    //小悬浮窗View的参数
    private WindowManager.LayoutParams layoutParams;
    //用于控制在屏幕上添加或移除悬浮窗
    private boolean smallViewAdded;
    private boolean expandedViewAdded;

    /**
     * True from a show call until removeViews; it is set even when the view was already attached.
     */
    private boolean visible;
    /**
     * Which child of the small view was pressed last: 1 for the icon, 2 for the list button, 3 for
     * the hint; ReleaseTouchListener reads it on ACTION_UP.
     */
    private int touchAction;

    private View smallView;
    private ImageView floatIcon;
    private ImageView listIcon;
    private ImageView hintIcon;
    /**
     * Held so stopAnimations can cancel the endless hint pulse; null when no pulse has been
     * started since the last stop.
     */
    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;

    private View expandedView;
    private ImageView cancelIcon;
    private RecyclerView displayRv;
    private TextView displayTitle;
    private SimpleDraweeView displayIcon;
    /**
     * Both set only by setData; dataList may be null or empty, which hides the list button and
     * keeps the panel from opening.
     */
    private List<SuspensionEntity> dataList;
    private XuanfuDataInfoEntity dataInfo;
    private SuspensionAdapter suspensionAdapter;

    @SuppressLint("StaticFieldLeak")
    private static FloatWindowManager instance;

    private FloatWindowManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy creation; the context argument is used only on the first call, and later
     * calls return the same instance with the original context.
     */
    public static FloatWindowManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager(context);
                }
            }
        }
        return instance;
    }

    private void startPulseAnimation(View view) {
        // Keyframes run 1.0 to 1.1 to 0.9 over 1000 ms, then REVERSE plays them back from 0.9 to
        // 1.0, repeating until stopAnimations cancels them.
        scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 0.9f);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 0.9f);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * Cancelling both child animators stops the pulse, since the AnimatorSet itself is not kept;
     * with nothing running the null checks make this a no-op.
     */
    private void stopAnimations() {
        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
            scaleXAnimator = null;
        }

        if (scaleYAnimator != null) {
            scaleYAnimator.cancel();
            scaleYAnimator = null;
        }
    }

    /**
     * 悬浮窗移除掉
     */
    public void removeViews() {
        // Cleared first so isVisible reports false even if a removal below throws.
        visible = false;
        try {
            if (windowManager != null && smallView != null) {
                if (smallViewAdded) {
                    // The flag is cleared before removeView, so if removal throws it is already
                    // false and the next show call adds a freshly inflated view.
                    smallViewAdded = false;
                    windowManager.removeView(smallView);
                    smallView = null;
                }
            }

            // Both removals share one try, so an exception from the first skips this one and
            // leaves the expanded view attached with its flag still true.
            if (windowManager != null && expandedView != null) {
                if (expandedViewAdded) {
                    expandedViewAdded = false;
                    windowManager.removeView(expandedView);
                    expandedView = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化悬浮窗布局参数
     */
    public void initLayoutParams(int[] params) {
        //获得WindowManager对象
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获取小悬浮窗的参数
        layoutParams = new WindowManager.LayoutParams();
        //设置悬浮窗口指定类型，用于显示系统类型window
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // Window type by platform level: Android O and later need TYPE_APPLICATION_OVERLAY for
            // app overlays; N_MR1 uses TYPE_SYSTEM_ALERT, KITKAT through N use TYPE_TOAST, and
            // older levels TYPE_SYSTEM_ALERT.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // A null array counts as length 0 and falls through to the default gravity.
        int length = 0;
        if (params != null) {
            length = params.length;
        }

        //设置可见区域透明
        layoutParams.format = PixelFormat.RGBA_8888;
        // One to three Gravity constants are OR'd together, e.g. {Gravity.RIGHT, Gravity.TOP}
        // gives RIGHT | TOP; an empty array or one with four or more entries gives LEFT |
        // CENTER_VERTICAL.
        switch (length) {
            case 1:
                layoutParams.gravity = params[0];
                break;
            case 2:
                layoutParams.gravity = params[0] | params[1];
                break;
            case 3:
                layoutParams.gravity = params[0] | params[1] | params[2];
                break;
            default:
                layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
        }

        //设置焦点变化
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    /**
     * Reports the flag only; it stays true until removeViews clears it.
     */
    public boolean isSmallViewShown() {
        return smallViewAdded;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * dataInfo must not be null, since its list is read here. Views already on screen are not
     * updated; the new list takes effect on the next showSmallView and the next release on the
     * small view.
     */
    public void setData(XuanfuDataInfoEntity dataInfo) {
        this.dataInfo = dataInfo;
        this.dataList = dataInfo.list;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Cancel on the panel: stop any pulse, detach everything, and return to the small icon.
        if (i == R.id.img4) { //Cancel
            stopAnimations();
            removeViews();
            showSmallView();
        }
    }

    private class HintTouchListener implements View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only records that the hint was pressed and returns false so the touch is not
            // consumed here; the resulting action happens in ReleaseTouchListener on ACTION_UP.
            touchAction = 3;
            return false;
        }
    }

    private class ListTouchListener implements View.OnTouchListener {

        int lastX, lastY;
        int startX, startY;
        boolean consumed = false;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 2 marks the list button; like the other child listeners it consumes nothing.
            touchAction = 2;
            return false;
        }
    }

    private class IconTouchListener implements View.OnTouchListener {

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            // 1 marks the floating icon, whose release brings the app back to the front.
            touchAction = 1;
            return false;
        }
    }

    private class ReleaseTouchListener implements View.OnTouchListener {

        int lastX, lastY;
        int startX, startY;
        boolean consumed = false;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    // Icon release: detach the overlay and start a MAIN launcher intent for the
                    // context's own class. REORDER_TO_FRONT brings a running instance forward, and
                    // NEW_TASK is needed when starting from outside an activity. Any failure, such
                    // as no matching activity, is printed and ignored.
                    if (touchAction == 1) {
                        removeViews();

                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.MAIN");
                            intent.addCategory("android.intent.category.LAUNCHER");
                            // Class.forName on the context's own class name yields that same
                            // class, so the target component is whatever class the stored context
                            // is.
                            intent.setComponent(new ComponentName(context, Class.forName(context.getClass().getName())));
                            //将已有的界面带回前台
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (touchAction == 2 || touchAction == 3) {
                        // With no list data the release does nothing and the small view stays up.
                        if (dataList != null && dataList.size() > 0) {
                            stopAnimations();
                            removeViews();
                            // showExpandedView must run before the lines below, because it creates
                            // displayTitle, displayIcon and suspensionAdapter; filling them first
                            // would reach the previous panel's views or null.
                            showExpandedView();

                            if (dataInfo != null) {
                                // The title is URL-decoded before display, while the image URL is
                                // parsed as given.
                                displayTitle.setText(TextHelper.urlDecodeToText(dataInfo.title));
                                ImageShowder.show(displayIcon, Uri.parse(dataInfo.imgUrl));
                            }
                            suspensionAdapter.refreshItems(dataList);
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    break;
            }
            return consumed;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showSmallView() {
        visible = true;
        // Resets gravity and x, undoing the 50 dp left shift that showExpandedView writes into the
        // shared layoutParams.
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layoutParams.x = 0;

        // A new view is inflated on every call, but it is added only when smallViewAdded is false.
        // If the view is already attached, the fields then point at a detached copy.
        smallView = LayoutInflater.from(context).inflate(R.layout.view_xuanfu_one, null);
        floatIcon = smallView.findViewById(R.id.img1);
        listIcon = smallView.findViewById(R.id.img2);
        hintIcon = smallView.findViewById(R.id.img3);

        if (!smallViewAdded) {
            smallViewAdded = true;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Listeners are attached on each add, and the list button shows only if dataList is
            // non-empty at this moment.
            windowManager.addView(smallView, layoutParams);
            smallView.setOnTouchListener(new ReleaseTouchListener());
            floatIcon.setOnTouchListener(new IconTouchListener());
            if (dataList != null && dataList.size() > 0) {
                listIcon.setVisibility(View.VISIBLE);
                listIcon.setOnTouchListener(new ListTouchListener());
            } else {
                listIcon.setVisibility(View.GONE);
            }

            // The hint and its pulse appear only while the stored flag is false; it is set true on
            // that first showing, so later adds hide the hint.
            boolean hintAnim = PreferenceHelper.getInstance().getBoolean(context, "sp_key_xuanfu_anim", false);
            if (!hintAnim) {
                PreferenceHelper.getInstance().putBoolean(context, "sp_key_xuanfu_anim", true);
                hintIcon.setVisibility(View.VISIBLE);
                hintIcon.setOnTouchListener(new HintTouchListener());
                startPulseAnimation(hintIcon); //动画闪烁效果
            } else {
                hintIcon.setVisibility(View.GONE);
            }
        }
    }

    public void showExpandedView() {
        visible = true;
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // Shifts the panel 50 dp left of the gravity edge. layoutParams is shared, so
        // showSmallView resets this x offset.
        layoutParams.x = -ScreenUtil.dpToPx(context, 50);

        // Like showSmallView, each call inflates a new panel and a new adapter, but adds the panel
        // only when expandedViewAdded is false.
        expandedView = LayoutInflater.from(context).inflate(R.layout.view_xuanfu_two, null);
        cancelIcon = expandedView.findViewById(R.id.img4);
        cancelIcon.setOnClickListener(this);

        displayRv = expandedView.findViewById(R.id.xuanfu_rv);
        displayTitle = expandedView.findViewById(R.id.tv_title);
        displayIcon = expandedView.findViewById(R.id.img_icon);
        // The adapter needs an Activity, so the stored context must be one or this cast throws
        // ClassCastException.
        suspensionAdapter = new SuspensionAdapter((Activity) context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        displayRv.setLayoutManager(layoutManager);
        displayRv.setAdapter(suspensionAdapter);

        if (!expandedViewAdded) {
            expandedViewAdded = true;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The panel is added with the same layoutParams object as the small view, so its size,
            // gravity and x offset are the values last written above.
            windowManager.addView(expandedView, layoutParams);
        }
    }

}
