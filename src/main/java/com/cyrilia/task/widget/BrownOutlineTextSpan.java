/*
 * Draws a span's text at a fixed 11dp size inside a rounded brown outline with a 2px stroke.
 * getSize measures the text and stores the result in textWidth, and draw reads that stored width
 * for the box, so each draw depends on a getSize call for the same text having run first. The
 * context must be an Activity, because both methods cast it for the dp conversion.
 */
package com.cyrilia.task.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.cyrilia.task.util.ScreenUtil;

public class BrownOutlineTextSpan extends ReplacementSpan {

    private Context context;
    private int borderPadding;
    private int textPadding;
    /**
     * Width in px from the latest getSize call, read back by draw.
     */
    private int textWidth;

    public BrownOutlineTextSpan(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // draw changes the paint it is passed, not a copy, setting its style, color, stroke width
        // and text size.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#7f543e"));
        paint.setAntiAlias(true);
        // The 2px stroke is centered on the box edge, so the box is inset 1px on each side to keep
        // the stroke inside the span's width. Its top and bottom use the paint's ascent and
        // descent before the text size is changed, so the box height follows the line's own font.
        paint.setStrokeWidth(2);
        // The width comes from the last getSize call. Measurement at the drawn 11dp size adds 4px
        // (the text offset) on each side of the text so there is room for the border.
        RectF rect = new RectF(x + 1, y + paint.ascent(), x + textWidth - 1, y + paint.descent());
        canvas.drawRoundRect(rect, 4, 4, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(ScreenUtil.dpToPx((Activity) context, 11));
        // The baseline is raised 1px from the line's baseline.
        canvas.drawText(text, start, end, x + textPadding + 4, y - 1, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measuring with a copy leaves the caller's paint at its own size.
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(ScreenUtil.dpToPx((Activity) context, 11));
        // Example: with textPadding at 0 and text measuring 40px, the width is 40 + 2 × 4 = 48px.
        float textWidth = measurePaint.measureText(text, start, end) + 2 * (textPadding + 4);
        this.textWidth = (int) textWidth;
        return this.textWidth;
    }
}
