/*
 * Plots a list of integers as a labelled polyline across the view. setData copies the list and
 * redraws. onDraw gives each value an equal-width cell and maps the values between their min and
 * max into the band below the label height.
 */
package com.teldalin.murphy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of temperatures (one point per day, labelled n°), spread over the view's width.
 */
public class WeatherChartView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> values = new ArrayList<>();

    public WeatherChartView(Context context) {
        this(context, null);
    }

    public WeatherChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(3);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28);
    }

    public void setData(List<Integer> data) {
        // The values are copied, so later changes to the caller's list do not show. Null simply
        // clears the chart.
        values.clear();
        if (data != null) {
            values.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.isEmpty()) {
            return;
        }
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        // For example, a width of 500 with 5 values gives cells of 100 and points at x = 50, 150,
        // … 450.
        float cell = getWidth() / (float) values.size();
        // The top band is kept one text height tall, so the highest value's label stays inside the
        // view.
        float top = textPaint.getTextSize() + 8, bottom = getHeight() - 8;
        float prevX = 0, prevY = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = cell * i + cell / 2;
            // The max sits at top and the min at bottom. With all values equal, every point goes
            // to the middle, which also avoids dividing by zero.
            float y = max == min ? (top + bottom) / 2 : bottom - (values.get(i) - min) * (bottom - top) / (max - min);
            canvas.drawCircle(x, y, 5, linePaint);
            canvas.drawText(values.get(i) + "°", x, y - 10, textPaint);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, linePaint);
            }
            prevX = x;
            prevY = y;
        }
    }
}
