// Stand-in for huburt NewbieGuide: the guide moved to another page.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
