/*
 * Receives a guide's step index, its show event and the built Controller.
 */
package com.cyrilia.task.callback;

import com.app.hubert.guide.core.Controller;

public interface GuideStepListener {
    void onStepChanged(int step);

    void onShow();

    void onGuideBuilt(Controller guideController);
}
