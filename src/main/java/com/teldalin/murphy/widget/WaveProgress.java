/*
 * Draws a level from 0 to 100 as water filling a circle. setProgress clamps the level, then starts
 * or stops one looping animator. The animator's 0..1 value shifts the phase of the wave, and each
 * frame calls invalidate. onDraw clips to the circle, fills a sine-edged path from the water line
 * down, and then strokes the ring outside the clip. Detaching from the window releases the
 * animator.
 */
package com.teldalin.murphy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Battery level as water in a circle; the surface waves while charging.
 */
public class WaveProgress extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private ValueAnimator animator;
    private float waveOffset;
    private int progress;

    public WaveProgress(Context context) {
        this(context, null);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(4);
        circlePaint.setColor(Color.WHITE);
        wavePaint.setColor(Color.parseColor("#8033CC66"));
    }

    /**
     * @param percent level 0..100
     * @param animate whether the surface waves
     */
    public void setProgress(int percent, boolean animate) {
        // The level is clamped, so 150 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, percent));
        if (animate) {
            startWave();
        } else {
            // Passing false keeps the animator, so the next animated call reuses it.
            stopWave(false);
        }
        invalidate();
    }

    private void startWave() {
        // The animator is created once, and later starts reuse it together with its listener.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            // One linear cycle per 1500 ms moves the wave by exactly one wavelength.
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    waveOffset = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // This avoids restarting an animator that is already running, which would jump the phase
        // back to 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /**
     * @param release also drop the animator (the view is going away)
     */
    public void stopWave(boolean release) {
        if (animator != null) {
            // cancel leaves waveOffset at its last value. A stopped surface therefore stays wavy,
            // frozen at that phase.
            animator.cancel();
            if (release) {
                animator.removeAllUpdateListeners();
                animator = null;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopWave(true);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // The radius is inset by 4, so the 4-px ring stroke stays inside the view.
        float r = Math.min(w, h) / 2f - 4;
        // A view too small, or not yet laid out, draws nothing.
        if (r <= 0) {
            return;
        }
        float cx = w / 2f, cy = h / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        // The water line runs from the circle's bottom at 0 to its top at 100. For example, cy
        // 110, r 100 and progress 25 give 110 + 100 - 50 = 160.
        float level = cy + r - 2 * r * progress / 100f;
        // At empty or full the surface is flat, so no wave crest shows below the bottom or above
        // the top.
        float amplitude = progress == 0 || progress == 100 ? 0 : r / 12f;
        float waveLength = 2 * r;
        wavePath.reset();
        wavePath.moveTo(cx - r - waveLength, level);
        // The surface is sampled every 4 px, from one wavelength left of the circle to one
        // wavelength right of it.
        for (float x = cx - r - waveLength; x <= cx + r + waveLength; x += 4) {
            // The phase is 0 at the circle's left edge when the offset is 0. The offset adds up to
            // one full cycle.
            double angle = 2 * Math.PI * ((x - (cx - r)) / waveLength + waveOffset);
            wavePath.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        // Closing the path along the circle's bottom fills everything below the surface.
        wavePath.lineTo(cx + r + waveLength, cy + r);
        wavePath.lineTo(cx - r - waveLength, cy + r);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        // The clip is restored first, so the ring itself is not cut by it.
        canvas.restore();
        canvas.drawCircle(cx, cy, r, circlePaint);
    }
}
