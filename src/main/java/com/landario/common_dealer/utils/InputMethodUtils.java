/*
 * Opens or closes the soft keyboard for one view through the system InputMethodManager. If the
 * manager is missing or the view is null, the call does nothing.
 */
package com.landario.common_dealer.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for a view.
 */
public class InputMethodUtils {
    public static void showOrHide(Context context, View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || view == null) {
            return;
        }
        if (show) {
            // showSoftInput acts on the focused view, so the view takes focus first.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
