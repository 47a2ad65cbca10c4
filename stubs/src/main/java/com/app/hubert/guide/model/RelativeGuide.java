// Stand-in for huburt NewbieGuide: a layout shown beside a highlighted view.
package com.app.hubert.guide.model;

public class RelativeGuide {
    final int layout;
    final int gravity;
    final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
