/*
 * id, title and imgSrc come from the JSON. bitmap, rect and listener are set in code, and because
 * they are transient Gson skips them. A touch is tested with isClick and acted on with click,
 * which does nothing until setListener has run.
 */
package com.landario.common_dealer.entity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * present/list, present/do: one prize of the 3x3 wheel. The picture, the cell and the click
 * listener are the client's own (transient, not part of the JSON).
 */
public class LotteryBean {
    public int id;
    public String title;
    public String imgSrc;

    public transient Bitmap bitmap;
    private transient Rect rect;
    private transient OnClickListener listener;

    public interface OnClickListener {
        void click();
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /** Whether the point falls in this cell; a cell with no rect yet is the centre third of the view. */
    public boolean isClick(Point point, int width) {
        if (rect != null) {
            return rect.contains(point.x, point.y);
        }
        // For example, width 300 gives space 100, so a point hits only when both x and y lie in
        // 100..199, the middle cell of the grid.
        int space = width / 3;
        return point.x >= space && point.x < 2 * space && point.y >= space && point.y < 2 * space;
    }

    public void click() {
        if (listener != null) {
            listener.click();
        }
    }
}
