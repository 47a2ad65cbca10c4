/*
 * Binds the activity_cardticket layout, which has a LinearLayout root, to typed fields for its
 * title view, tab view and ViewPager. The inflate overloads build the layout and pass its root to
 * bind. bind finds each child by id in turn and constructs the binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.TabView;
import com.landario.common_dealer.widget.TitleView;

public final class CardticketActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TabView tabView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private CardticketActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView,
            @NonNull TabView tabView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.tabView = tabView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardticketActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardticketActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the parent only supplies layout params. The add is
        // done by hand below, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_cardticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardticketActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.v_title;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.view_tabs;
            TabView tabView = rootView.findViewById(id);
            if (tabView == null) {
                break missingId;
            }

            id = R.id.vp_data;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws a
            // ClassCastException.
            return new CardticketActivityBinding((LinearLayout) rootView, titleView, tabView,
                    viewPager);
        }
        // id still holds the lookup that failed, e.g. R.id.view_tabs when the title was found but
        // the tabs were not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
