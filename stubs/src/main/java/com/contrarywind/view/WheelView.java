/*
 * The view draws no wheel: it is a TextView showing one value and its label, and the library's
 * drag and fling scrolling is absent.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stands in for the contrarywind Android-PickerView wheel (com.contrarywind.view.WheelView), which
 * no registry serves here: one column of whole numbers from a first to a last value. It shows the
 * current value with its label; a tap turns the wheel one step on (wrapping at the end).
 */
public class WheelView extends TextView {
    private int first;
    private int last;
    private int currentItem;
    private String label = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> setCurrentItem(currentItem + 1 > last - first ? 0 : currentItem + 1));
    }

    /** The values this wheel offers, first to last inclusive. */
    public void setRange(int first, int last) {
        this.first = first;
        this.last = last;
        setCurrentItem(Math.min(currentItem, last - first));
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        show();
    }

    /** Index of the value shown, counted from the first value. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, Math.min(currentItem, last - first));
        show();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** The value shown. */
    public int getValue() {
        return first + currentItem;
    }

    private void show() {
        setText(getValue() + label);
    }
}
