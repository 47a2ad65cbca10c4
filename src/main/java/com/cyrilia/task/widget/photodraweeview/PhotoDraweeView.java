/*
 * Adds no behaviour to SimpleDraweeView. The three constructors forward their arguments unchanged,
 * so the view can be built from code, from XML, or from XML with a default style.
 */
package com.cyrilia.task.widget.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/** The gallery page's photo view: a SimpleDraweeView that the layout names. */
public class PhotoDraweeView extends SimpleDraweeView {

    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
