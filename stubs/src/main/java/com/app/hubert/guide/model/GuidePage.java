// Stand-in for huburt NewbieGuide: one page of a guide (its layout and highlighted views; the
// stand-in draws no highlight).
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public boolean everywhereCancelable = true;
    public OnLayoutInflatedListener onLayoutInflatedListener;
    public final List<View> highlights = new ArrayList<>();
    public final List<HighlightOptions> options = new ArrayList<>();
    public final List<RelativeGuide> relativeGuides = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** The page's layout; a tap on one of the given views of it ends the page. */
    public GuidePage setLayoutRes(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage addHighLight(View view) {
        return addHighLightWithOptions(view, null);
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        // The relative guide is only kept in this list and nothing here inflates or shows it,
        // unlike NewbieGuide, which lays its layout out beside the highlighted view.
        relativeGuides.add(relativeGuide);
        return addHighLightWithOptions(view, null);
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions option) {
        highlights.add(view);
        options.add(option);
        return this;
    }

    /** Click handler of the option of a highlighted view, if any. */
    public View.OnClickListener clickOf(int index) {
        HighlightOptions option = options.get(index);
        return option == null ? null : option.onClickListener;
    }
}
