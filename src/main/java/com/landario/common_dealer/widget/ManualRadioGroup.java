/*
 * RadioGroup that lets an outside listener decide touch interception first. When the listener
 * returns true the group intercepts, so the touched child gets ACTION_CANCEL and the rest of that
 * gesture goes to the group's own onTouchEvent. When it returns false, or no listener is set,
 * RadioGroup's usual rule decides. findViewByXY maps a point to a child.
 */
package com.landario.common_dealer.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

public class ManualRadioGroup extends RadioGroup {

    private InterceptListener externalListener;

    public interface InterceptListener {
        boolean onExternalIntercept(MotionEvent event);
    }

    public ManualRadioGroup(Context context) {
        super(context);
    }

    /**
     * x and y must be in this group's coordinates, since child bounds are relative to the parent;
     * the point is truncated to int, the first child in index order that contains it wins, and
     * null means no child does.
     */
    public View findViewByXY(float x, float y){
        View v = null;
        for(int i=0; i<getChildCount(); i++) {
            View childView = getChildAt(i);
            Rect targetRect = new Rect(childView.getLeft(), childView.getTop(),
                    childView.getRight(), childView.getBottom());
            if (targetRect.contains((int) x, (int) y)) {
                v = childView;
                break;
            }
        }
        return v;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (externalListener != null) {

            if (externalListener.onExternalIntercept(ev)) {
                // 外部消费了这个事件，直接拦截，不再向下传递
                return true;
            } else {
                // 否则，交给 RadioGroup 自身去处理
                return super.onInterceptTouchEvent(ev);
            }
        } else {
            // 如果没有外部接管者，就走 RadioGroup 的默认逻辑
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Passing null restores plain RadioGroup interception.
     */
    public void setExternalListener(InterceptListener listener) {
        this.externalListener = listener;
    }


    public ManualRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
