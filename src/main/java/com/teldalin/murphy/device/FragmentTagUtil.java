/*
 * Rebuilds a pager page's fragment tag; for example, makeTag(5, 2) gives "android:switcher:5:2".
 */
package com.teldalin.murphy.device;

public class FragmentTagUtil {

    /**
     * The tag FragmentPagerAdapter gives the page fragment with this item id in the pager viewId.
     */
    public static String makeTag(int viewId, long itemId) {
        return "android:switcher:" + viewId + ":" + itemId;
    }
}
