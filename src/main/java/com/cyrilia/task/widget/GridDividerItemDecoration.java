/*
 * Adds space between RecyclerView items and paints dividers into those gaps, in one of three modes
 * picked by the orientation given at construction. A value of 1 reserves space to the right of
 * each item and draws full-height lines there. A value of 0 reserves space below each item and
 * draws full-width lines. Any other value treats the list as a grid and casts the layout manager
 * to GridLayoutManager. getItemOffsets reserves the gaps and onDraw paints into them, and both
 * branch on the same orientation. A line is painted with the divider drawable, the solid paint, or
 * both, depending on which are set.
 */
package com.cyrilia.task.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read to get the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private Paint dividerPaint;
    /**
     * Divider thickness in px; it stays 2 unless a constructor replaces it.
     */
    private int spacing = 2;
    private int orientation;

    /**
     * Loads the theme's list divider; spacing keeps its default of 2.
     */
    public GridDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    public GridDividerItemDecoration(Context context, int orientation, int dividerId) {
        this(context, orientation);
        // Replaces the theme divider and takes the line thickness from the drawable's intrinsic
        // height.
        divider = ContextCompat.getDrawable(context, dividerId);
        spacing = divider.getIntrinsicHeight();
    }

    public GridDividerItemDecoration(Context context, int orientation, int size, int color) {
        // The theme divider loaded by this call is kept. Where the theme supplies one, both it and
        // the colored rectangle are drawn into each divider's bounds.
        this(context, orientation);
        spacing = size;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    // 绘制网格形式的边框线
    private void drawGrid(Canvas c, RecyclerView parent) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // There is nothing to paint without a drawable or a paint, or when no views are attached.
        if ((divider == null && dividerPaint == null) || layoutManager.getChildCount() == 0) {
            return;
        }

        int left, right, top, bottom;
        final int spanCount = layoutManager.getSpanCount();//每行的个数
        final int itemCount = layoutManager.getItemCount();//item总数
        // Example: 7 items in 3 spans leave 1 item in the last row; 6 items leave 0, which means
        // the last row is full.
        final int tailNum = itemCount % spanCount;//最后一行多余的个数
        final int childCount = parent.getChildCount();

        //绘制水平方向的分割线
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int childPos = parent.getChildAdapterPosition(child); // item position

                //计算偏移量
                float leftOffset = (layoutManager.getLeftDecorationWidth(child) - spacing) / 2;
                // The offsets center the line in the decoration gap when that gap is wider than
                // spacing. For example, a 10px left decoration with spacing 2 gives (10 − 2) / 2 =
                // 4; the division is done in int before widening to float. When only this
                // decoration adds insets, the gap equals spacing and the offset is 0.
                float topOffset = (layoutManager.getTopDecorationHeight(child) - spacing) / 2;
                boolean isTailItem = false;

                // 只要最后一行的第一个元素的位置就可以判断是否绘制分割线
                if (tailNum == 0) {
                    // Example with 3 spans: for 6 items the last row is positions 3–5 (childPos >
                    // 2); for 7 items it is position 6 alone (childPos > 5).
                    if (childPos > itemCount - spanCount - 1) {
                        isTailItem = true;
                    }
                } else {
                    if (childPos > itemCount - tailNum - 1) {
                        isTailItem = true;
                    }
                }
                // (childPos + 1) % spanCount == 1 picks the first item of each row, such as 0, 3
                // and 6 with 3 spans. So each row except the last gets one line across the
                // parent's width, inset by the left decoration width on both sides.
                if ((childPos + 1) % spanCount == 1 && !isTailItem) {//每行第一个元素绘制整行的底部分割线
                    left = layoutManager.getLeftDecorationWidth(child);
                    right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    top = (int) (child.getBottom() + params.bottomMargin + topOffset);
                    bottom = top + spacing;
                    drawGridDivider(c, left, top, right, bottom);
                }

                // With at least one full row, every item except those in the last column gets a
                // right line. With fewer items than spans, every item except the last gets one;
                // for example, 2 items in 3 spans draw a line only to the right of position 0.
                boolean needRight = itemCount >= layoutManager.getSpanCount()
                        && (childPos + 1) % layoutManager.getSpanCount() != 0;
                boolean needRightSingleRow = itemCount < layoutManager.getSpanCount() && childPos + 1 != itemCount;

                if (!needRight && !needRightSingleRow) {//最后一列无需绘制垂直分割线
                    continue;
                }

                //绘制垂直方向上的分割线
                left = (int) (child.getRight() + params.rightMargin + leftOffset);
                right = left + spacing;
                top = child.getTop() + params.topMargin;
                // Items below the first row stretch the line up by topOffset so it meets the row
                // line above.
                if (childPos > layoutManager.getSpanCount() - 1) {
                    top = (int) (top - topOffset);
                }
                bottom = child.getBottom() - params.bottomMargin;
                if (!isTailItem) {//非最后一行的元素延伸到底部，两两交叉
                    bottom = (int) (bottom + topOffset);
                }
                drawGridDivider(c, left, top, right, bottom);
            }
        } else {
            // This mirrors the vertical case with rows and columns swapped. Spans run down each
            // column, and the first item of each column except the last draws a full-height line
            // on its right. Items that do not end a column draw a line below them.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int childPos = parent.getChildAdapterPosition(child); // item position

                //计算偏移量
                float leftOffset = (layoutManager.getLeftDecorationWidth(child) - spacing) / 2;
                float topOffset = (layoutManager.getTopDecorationHeight(child) - spacing) / 2;

                boolean isTailItem = false;

                // 只要最后一行的第一个元素的位置就可以判断是否绘制分割线
                if (tailNum == 0) {
                    if (childPos > itemCount - spanCount - 1) {
                        isTailItem = true;
                    }
                } else {
                    if (childPos > itemCount - tailNum - 1) {
                        isTailItem = true;
                    }
                }

                if ((childPos + 1) % spanCount == 1 && !isTailItem) {//每列第一个元素绘制整列的右侧分割线
                    left = (int) (child.getRight() + params.rightMargin + leftOffset);
                    right = left + spacing;
                    top = layoutManager.getTopDecorationHeight(child);
                    bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    drawGridDivider(c, left, top, right, bottom);
                }

                boolean needBottom = itemCount >= layoutManager.getSpanCount()
                        && (childPos + 1) % layoutManager.getSpanCount() != 0;
                boolean needBottomSingleRow = itemCount < layoutManager.getSpanCount() && childPos + 1 != itemCount;

                if (!needBottom && !needBottomSingleRow) {//最后一行无需绘制水平分割线
                    continue;
                }

                left = child.getLeft() + params.leftMargin;
                // Items past the first span stretch the line left by leftOffset so it meets the
                // column line.
                if (childPos > layoutManager.getSpanCount() - 1) {
                    left = (int) (left - leftOffset);
                }
                right = child.getRight() - params.rightMargin;
                if (!isTailItem) {//非最后一列的元素延伸到右边，两两交叉
                    right = (int) (right + leftOffset);
                }
                top = (int) (child.getBottom() + params.bottomMargin + topOffset);
                bottom = top + spacing;
                drawGridDivider(c, left, top, right, bottom);
            }
        }
    }

    /**
     * Draws the drawable first and then the paint rectangle over it, each only when it is set.
     */
    private void drawGridDivider(Canvas c, int left, int top, int right, int bottom) {
        if (divider != null) {
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        if (dividerPaint != null) {
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    // 绘制水平方向的边框线
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // The lines span the parent's width inside its padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // The loop stops before the last attached child, so no line is drawn after it.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    // 绘制垂直方向的边框线
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        // As in drawHorizontal, no line is drawn after the last attached child, and the lines span
        // the parent's padded height.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + spacing;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super leaves outRect at all zeros, so only the sides set below get space.
        super.getItemOffsets(outRect, view, parent, state);
        // Mode 1 reserves spacing on the right and mode 0 at the bottom, matching the lines drawn
        // by drawVertical and drawHorizontal.
        if (orientation == 1) {
            outRect.set(0, 0, spacing, 0);
        } else if (orientation == 0) {
            outRect.set(0, 0, 0, spacing);
        } else {// GRID
            // Every item gets spacing on its top and left. The last column also gets right spacing
            // and the last row also gets bottom spacing, so each gap between neighbors is one
            // spacing wide. Example with 3 spans and 7 items: position 2 gets left, top and right,
            // and position 6 gets left, top and bottom.
            GridLayoutManager mangager = (GridLayoutManager) parent.getLayoutManager();
            final int itemCount = mangager.getItemCount();//item总数
            final int tailNum = itemCount % mangager.getSpanCount();//最后一行多余的个数
            int childPos = parent.getChildAdapterPosition(view); // item position

            if (mangager.getOrientation() == GridLayoutManager.VERTICAL) {
                if (tailNum == 0) {// 正好整除
                    if (childPos > itemCount - mangager.getSpanCount() - 1) {//——最后一行，则需要绘制底部
                        outRect.bottom = spacing;
                    }
                } else {
                    if (childPos > itemCount - tailNum - 1) {//——最后一行，则需要绘制底部
                        outRect.bottom = spacing;
                    }
                }
                if ((childPos + 1) % mangager.getSpanCount() == 0) {
                    outRect.right = spacing;
                }
                outRect.top = outRect.left = spacing;
            } else {
                // In a horizontal grid the roles swap: the last column gets right spacing, and the
                // item that ends each column gets bottom spacing.
                if (tailNum == 0) {// 正好整除
                    if (childPos > itemCount - mangager.getSpanCount() - 1) {//——最后一列，则需要绘制右边
                        outRect.right = spacing;
                    }
                } else {
                    if (childPos > itemCount - tailNum - 1) {//——最后一列，则需要绘制右边
                        outRect.right = spacing;
                    }
                }
                if ((childPos + 1) % mangager.getSpanCount() == 0) {
                    outRect.bottom = spacing;
                }
                outRect.top = outRect.left = spacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints before the item views are drawn, so an item drawn over a line hides it.
        super.onDraw(c, parent, state);
        if (orientation == 1) {
            drawVertical(c, parent);
        } else if (orientation == 0) {
            drawHorizontal(c, parent);
        } else {
            drawGrid(c, parent);
        }
    }

}
