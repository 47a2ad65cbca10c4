/*
 * Builds one rotation in the constructor and reuses it. startAnim attaches it to the view;
 * stopAnim clears the view and cancels the animation. A null view makes both calls skip the view.
 */
package com.landario.common_dealer.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Looping wiggle that draws the eye to a floating entry view.
 */
public class AnimCommenUtils {
    private final View view;
    private final Animation animation;

    public AnimCommenUtils(Context context, View view) {
        this.view = view;
        animation = new RotateAnimation(-12, 12, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // CycleInterpolator(2) makes the pivot swing back and forth twice inside each 1000 ms run,
        // after an 800 ms start offset, and it repeats without end.
        animation.setInterpolator(new CycleInterpolator(2));
        animation.setDuration(1000);
        animation.setStartOffset(800);
        animation.setRepeatCount(Animation.INFINITE);
    }

    public void startAnim() {
        if (view != null) {
            view.startAnimation(animation);
        }
    }

    public void stopAnim() {
        if (view != null) {
            view.clearAnimation();
        }
        animation.cancel();
    }
}
