/*
 * Draws a span's text at 11dp inside a rounded dark-gray outline with a 2px stroke, leaving 3dp
 * between the text and each side of the box. getSize stores the measured width in textWidth, and
 * draw uses it for the box, so draw depends on a preceding getSize call. The context must be an
 * Activity for the casts in the dp conversion.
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

public class OutlineTextSpan extends ReplacementSpan {

    private Context context;
    private int borderPadding;
    private int textPadding;
    private int textWidth;

    public OutlineTextSpan(Context context) {
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#333333"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        // The 1px inset keeps the centered 2px stroke within the span's width. The box height
        // comes from the paint's ascent and descent before the text size is changed.
        RectF rect = new RectF(x + 1, y + paint.ascent(), x + textWidth - 1, y + paint.descent());
        canvas.drawRoundRect(rect, 4, 4, paint);
        paint.setStyle(Paint.Style.FILL);
        // The text is drawn at 11dp, the same size that getSize measures it with, so it fits the
        // measured width.
        paint.setTextSize(ScreenUtil.dpToPx((Activity) context, 11));
        // The text starts 3dp in, matching the 3dp added on each side in getSize.
        canvas.drawText(text, start, end, x + ScreenUtil.dpToPx((Activity) context, 3), y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(ScreenUtil.dpToPx((Activity) context, 11));
        // Example: if 3dp converts to 6px and the text measures 30px, the span is 30 + 12 = 42px
        // wide.
        float textWidth = measurePaint.measureText(text, start, end) + 2 * ScreenUtil.dpToPx((Activity) context, 3);
        this.textWidth = (int) textWidth;
        return this.textWidth;
    }
}
