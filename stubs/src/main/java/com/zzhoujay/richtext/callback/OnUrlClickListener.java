// Stand-in for zzhoujay RichText: called when a link in the rendered text is tapped; true = handled.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
