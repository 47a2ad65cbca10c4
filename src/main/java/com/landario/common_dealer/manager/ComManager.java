/*
 * Lazily created singleton whose helper switches the fake-bold flag on a TextView's paint.
 */
package com.landario.common_dealer.manager;

import android.text.TextPaint;
import android.widget.TextView;

public class ComManager {

    private static ComManager commManager;

    private ComManager() {
    }

    /**
     * Creates the instance on the first call, with a second null check inside the class lock.
     */
    public static ComManager getInstance() {
        if (commManager == null) {
            synchronized (ComManager.class) {
                if (commManager == null) {
                    commManager = new ComManager();
                }
            }
        }
        return commManager;
    }

    public void setStrong(TextView tv) {
        setStrong(tv, true);
    }

    /**
     * Changes the view's own TextPaint, so only that view's text is affected; false removes the
     * effect, and the one-argument overload passes true.
     */
    public void setStrong(TextView tv, boolean isStrong) {
        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(isStrong);
    }

}
