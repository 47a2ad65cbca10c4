/*
 * Draws a circular progress badge. It paints a grey disc, then a coloured wedge whose angle is the
 * progress fraction of a full turn. A white inner disc then covers all but an 8-pixel ring of the
 * wedge, and the text "progress/max" is centred on top. setProgress stores the values, computes
 * the angle and requests a redraw.
 */
package com.cyrilia.task.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyrilia.task.R;
import com.cyrilia.task.util.ScreenUtil;

public class TaskProgressView extends View {

    /**
     * At -90 degrees the wedge starts at 12 o'clock, and Canvas arcs sweep clockwise from there.
     */
    private float startAngle = -90;
    /**
     * Starts at 0, so no wedge is drawn until setProgress runs, even though the text shows the
     * default 12/42.
     */
    private float sweepAngle = 0;
    private int progress = 12;
    private int max = 42;
    private Context context;
    public TaskProgressView(Context context) {
        super(context);
        this.context = context;
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        // For example, 12 of 42 gives 12*360/42 ≈ 102.9 degrees.
        this.sweepAngle = 1.0f * progress * 360 * 1.0f / max;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is used for both axes, so the drawing assumes a square view.
        int width = getMeasuredWidth();
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#eaeaea"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2, width/2, width/2, paint);
        Paint mRingPaint = new Paint();
        mRingPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        RectF mArc = new RectF();
        mRingPaint.setColor(getResources().getColor(R.color.soft));
        mRingPaint.setStyle(Paint.Style.FILL);
        mArc.set(0, 0, width, width);
        canvas.drawArc(mArc, startAngle, sweepAngle, true, mRingPaint);
        Paint mPaint = new Paint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.white));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2, width/2, width/2-8, mPaint);

        String progressText = progress+"/"+max;
        Paint mPaint2 = new Paint();
        mPaint2.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint2.setTextAlign(Paint.Align.LEFT);
        mPaint2.setTextSize(ScreenUtil.spToPx( context, 12.0F));
        mPaint2.setColor(getResources().getColor(R.color.black));
        float textWidth = mPaint2.measureText(progressText);
// 计算文字左上角的坐标
        float mTextX = (getWidth() - textWidth) / 2;
// 计算文字左下角的坐标
        Paint.FontMetrics metrics = mPaint2.getFontMetrics();
        // Adding half of (ascent height minus descent) to the centre puts the middle of the glyphs
        // on the view's vertical centre.
        float mTextY = getHeight() / 2 + (Math.abs(metrics.ascent) - metrics.descent) / 2;
// 画圆心文字

        canvas.drawText(progressText, mTextX, mTextY, mPaint2);
    }
}
