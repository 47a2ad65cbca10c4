/*
 * Crop image view that chains its one- and two-argument constructors to the three-argument one
 * with null attributes and a zero default style, adding no behavior of its own.
 */
package com.jaltetix.img_selecter.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.isseiaoki.simplecropview.CropImageView;

public class YameCropImageView extends CropImageView {
    public YameCropImageView(Context context) {
        this(context, null);
    }

    public YameCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YameCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

}
