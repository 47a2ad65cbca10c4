/*
 * WebView whose constructors each pass the given context through getFixedContext before calling
 * the matching WebView constructor. On API 21 and 22 the WebView gets a context created from the
 * given one with an empty Configuration; on other versions it gets the given context unchanged.
 */
package com.landario.common_dealer.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

public class FiveWebView extends WebView {
    /**
     * Static because it is called inside the super(...) argument list, where Java does not allow
     * instance methods to be used yet.
     */
    private static Context getFixedContext(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < 23 ) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }

    public FiveWebView(Context context) {
        super(getFixedContext(context));
    }

    public FiveWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public FiveWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FiveWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public FiveWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }
}
