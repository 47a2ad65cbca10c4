// Stand-in for the TZ (Coral/ShanHu) ad SDK: the view an ad row is put in; it shows nothing of
// its own and only keeps the ad model.
package com.tz.sdk.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tz.sdk.core.ad.ADModel;

public class ADContainer extends FrameLayout {
    private ADModel adModel;

    public ADContainer(Context context) {
        super(context);
    }

    public ADContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdModel(ADModel adModel) {
        this.adModel = adModel;
    }

    public ADModel getAdModel() {
        return adModel;
    }
}
