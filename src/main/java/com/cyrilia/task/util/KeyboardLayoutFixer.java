/*
 * Keeps a content view's height equal to the bottom edge of the window's visible frame. The view
 * therefore shrinks when the soft keyboard covers the window and grows back when the keyboard
 * hides. A global layout listener measures again on every layout pass. It writes the new height
 * into the view's layout params only when the height differs. hasNavigationBar is a separate
 * static check.
 */
package com.cyrilia.task.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Method;

public class KeyboardLayoutFixer {
    private View contentView;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams contentLayoutParams;

    private KeyboardLayoutFixer(View contentView) {
        this.contentView = contentView;
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {  // 设置布局改变监听器
                    public void onGlobalLayout() {
                        possiblyResizeContent();
                    }
                });
        contentLayoutParams = this.contentView.getLayoutParams();
    }

    public static void fixKeyboardLayout(View contentView) {
        // The new instance is not stored. The listener registered in the constructor keeps it
        // reachable for as long as the view tree holds that listener.
        KeyboardLayoutFixer contentFixer = new KeyboardLayoutFixer(contentView);
    }

    /**
     * 判断是否有navigationBar
     *
     * @return 是否存在NavigationBar
     */
    public static boolean hasNavigationBar(Context context) {

        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Reads the framework boolean resource. An id of 0 means the resource does not exist, and
        // the answer stays false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // The system property is read by reflection and overrides the resource. "1" forces
            // false, "0" forces true, and any other value or a failed lookup keeps the earlier
            // answer.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Uses the frame's bottom edge, not its height, so space above the frame is included. For
        // a frame running from 60 to 1200, this returns 1200.
        return (r.bottom); // 全屏模式下： return r.bottom
    }

    private void possiblyResizeContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass always writes the height. The
        // comparison also stops requestLayout from looping, because the layout pass it causes
        // calls this method again with the same value.
        if (usableHeightNow != usableHeightPrevious) {
            contentLayoutParams.height = usableHeightNow;
            contentView.requestLayout();  // 请求重新布局
            usableHeightPrevious = usableHeightNow;
        }
    }
}
