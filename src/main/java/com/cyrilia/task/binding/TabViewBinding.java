/*
 * Binds the widget_tab_view layout, a LinearLayout root, to typed fields for three RelativeLayout
 * tab views, three TextViews, four plain Views and four more LinearLayouts. inflate builds the
 * tree and passes it to bind, which casts the root first, then resolves fourteen ids in order and
 * builds the binding only when every one is found. The root is stored twice, as rootView for
 * getRoot and as tabLayout, and several fields are named differently from their ids.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class TabViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; no child with its own id is looked up for it.
     */
    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final LinearLayout llTabZong1;

    @NonNull
    public final LinearLayout llTabZong2;

    @NonNull
    public final LinearLayout llTabZong3;

    /**
     * Bound from R.id.ll_tabs.
     */
    @NonNull
    public final LinearLayout tabs;

    /**
     * Bound from R.id.re_tab1; tab2 and tab3 follow the same pattern.
     */
    @NonNull
    public final RelativeLayout tab1;

    @NonNull
    public final RelativeLayout tab2;

    @NonNull
    public final RelativeLayout tab3;

    /**
     * Bound from R.id.tv_tab1; tv2 and tv3 likewise from tv_tab2 and tv_tab3.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTab1;

    @NonNull
    public final View viewTab2;

    @NonNull
    public final View viewTab3;

    /**
     * rootView and tabLayout receive the same argument from bind.
     */
    private TabViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabLayout,
            @NonNull LinearLayout llTabZong1, @NonNull LinearLayout llTabZong2,
            @NonNull LinearLayout llTabZong3, @NonNull LinearLayout tabs,
            @NonNull RelativeLayout tab1, @NonNull RelativeLayout tab2,
            @NonNull RelativeLayout tab3, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull View viewBottom, @NonNull View viewTab1,
            @NonNull View viewTab2, @NonNull View viewTab3) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.llTabZong1 = llTabZong1;
        this.llTabZong2 = llTabZong2;
        this.llTabZong3 = llTabZong3;
        this.tabs = tabs;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.viewBottom = viewBottom;
        this.viewTab1 = viewTab1;
        this.viewTab2 = viewTab2;
        this.viewTab3 = viewTab3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for the root's LayoutParams; attaching is done by addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabViewBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before the missing-view check can report anything.
            LinearLayout tabLayout = (LinearLayout) rootView;

            id = R.id.ll_tab_zong1;
            LinearLayout llTabZong1 = rootView.findViewById(id);
            if (llTabZong1 == null) {
                break missingId;
            }

            id = R.id.ll_tab_zong2;
            LinearLayout llTabZong2 = rootView.findViewById(id);
            if (llTabZong2 == null) {
                break missingId;
            }

            id = R.id.ll_tab_zong3;
            LinearLayout llTabZong3 = rootView.findViewById(id);
            if (llTabZong3 == null) {
                break missingId;
            }

            // Field names differ from the ids here and below (ll_tabs, re_tab1, tv_tab1), so
            // renaming an id in the layout means changing these lookups, not the fields.
            id = R.id.ll_tabs;
            LinearLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.re_tab1;
            RelativeLayout tab1 = rootView.findViewById(id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.re_tab2;
            RelativeLayout tab2 = rootView.findViewById(id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.re_tab3;
            RelativeLayout tab3 = rootView.findViewById(id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tv_tab1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_tab2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_tab3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            // Worked case: with view_bottom missing, the ten lookups before it pass and id is
            // R.id.view_bottom when the block breaks.
            id = R.id.view_bottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_tab1;
            View viewTab1 = rootView.findViewById(id);
            if (viewTab1 == null) {
                break missingId;
            }

            id = R.id.view_tab2;
            View viewTab2 = rootView.findViewById(id);
            if (viewTab2 == null) {
                break missingId;
            }

            id = R.id.view_tab3;
            View viewTab3 = rootView.findViewById(id);
            if (viewTab3 == null) {
                break missingId;
            }

            // tabLayout fills both the rootView and tabLayout parameters, so getRoot() and the
            // tabLayout field are one view.
            return new TabViewBinding(tabLayout, tabLayout, llTabZong1, llTabZong2, llTabZong3,
                    tabs, tab1, tab2, tab3, tv1, tv2, tv3, viewBottom, viewTab1, viewTab2,
                    viewTab3);
        }
        // Reached only through a break; id is then the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
