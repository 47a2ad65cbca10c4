/*
 * Binds the activity_income screen. inflate builds R.layout.activity_income, and bind resolves
 * nineteen required views, stopping at the first one that is absent. The title bar is found as a
 * plain View and wrapped by IncludedTitleBinding.bind, so titleBar gives typed access through a
 * nested binding. The other fields are a RecyclerView with its SmartRefreshLayout, an ImageView, a
 * LinearLayout and fourteen TextViews. All are final and stay fixed once bind returns.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;

public final class IncomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field holds a nested binding rather than a View; its root is the view with id title_bar
     * in this layout.
     */
    @NonNull
    public final IncludedTitleBinding titleBar;

    @NonNull
    public final ImageView ivModifyFeedHistory;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final RecyclerView rvFeedHistory;

    @NonNull
    public final SmartRefreshLayout refreshFeedHistory;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDaySelector;

    @NonNull
    public final TextView tvDoll;

    @NonNull
    public final TextView tvDollSelector;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final TextView tvExtraSelector;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMonthSelector;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleDay;

    @NonNull
    public final TextView tvTitleMonth;

    @NonNull
    public final TextView tvTitleTotal;

    @NonNull
    public final TextView tvTitleYear;

    private IncomeBinding(@NonNull FrameLayout rootView, @NonNull IncludedTitleBinding titleBar,
            @NonNull ImageView ivModifyFeedHistory, @NonNull LinearLayout layout1,
            @NonNull RecyclerView rvFeedHistory, @NonNull SmartRefreshLayout refreshFeedHistory,
            @NonNull TextView tvAll, @NonNull TextView tvDay, @NonNull TextView tvDaySelector,
            @NonNull TextView tvDoll, @NonNull TextView tvDollSelector,
            @NonNull TextView tvExtra, @NonNull TextView tvExtraSelector,
            @NonNull TextView tvMonth, @NonNull TextView tvMonthSelector,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleDay, @NonNull TextView tvTitleMonth,
            @NonNull TextView tvTitleTotal, @NonNull TextView tvTitleYear) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivModifyFeedHistory = ivModifyFeedHistory;
        this.layout1 = layout1;
        this.rvFeedHistory = rvFeedHistory;
        this.refreshFeedHistory = refreshFeedHistory;
        this.tvAll = tvAll;
        this.tvDay = tvDay;
        this.tvDaySelector = tvDaySelector;
        this.tvDoll = tvDoll;
        this.tvDollSelector = tvDollSelector;
        this.tvExtra = tvExtra;
        this.tvExtraSelector = tvExtraSelector;
        this.tvMonth = tvMonth;
        this.tvMonthSelector = tvMonthSelector;
        this.tvTitle = tvTitle;
        this.tvTitleDay = tvTitleDay;
        this.tvTitleMonth = tvTitleMonth;
        this.tvTitleTotal = tvTitleTotal;
        this.tvTitleYear = tvTitleYear;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same root that bind cast and stored, typed as FrameLayout so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static IncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the inflater creates no layout parameters
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching, when requested, is done by
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The title bar is looked up first, so a layout missing both it and later views
            // reports title_bar.
            id = R.id.title_bar;
            // This is typed as View because only IncludedTitleBinding.bind consumes it.
            View viewTitleBar = rootView.findViewById(id);
            if (viewTitleBar == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, so anything IncludedTitleBinding.bind
            // throws surfaces before the remaining lookups run.
            IncludedTitleBinding binding_titleBar = IncludedTitleBinding.bind(viewTitleBar);

            id = R.id.ivModifyFeedHistory;
            ImageView ivModifyFeedHistory = rootView.findViewById(id);
            if (ivModifyFeedHistory == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout layout1 = rootView.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.rvFeedHistory;
            // This assignment casts the found view. An id present on a view that is not a
            // RecyclerView throws ClassCastException rather than the missing-view exception.
            RecyclerView rvFeedHistory = rootView.findViewById(id);
            if (rvFeedHistory == null) {
                break missingId;
            }

            id = R.id.refreshFeedHistory;
            // refreshFeedHistory and rvFeedHistory are each looked up from the root, so this code
            // does not require one to sit inside the other.
            SmartRefreshLayout refreshFeedHistory = rootView.findViewById(id);
            if (refreshFeedHistory == null) {
                break missingId;
            }

            id = R.id.tvAll;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            // Each label and its selector counterpart are separate required ids; removing either
            // from the layout makes bind throw.
            id = R.id.tvDaySelector;
            TextView tvDaySelector = rootView.findViewById(id);
            if (tvDaySelector == null) {
                break missingId;
            }

            id = R.id.tvDoll;
            TextView tvDoll = rootView.findViewById(id);
            if (tvDoll == null) {
                break missingId;
            }

            id = R.id.tvDollSelector;
            TextView tvDollSelector = rootView.findViewById(id);
            if (tvDollSelector == null) {
                break missingId;
            }

            id = R.id.tvExtra;
            TextView tvExtra = rootView.findViewById(id);
            if (tvExtra == null) {
                break missingId;
            }

            id = R.id.tvExtraSelector;
            TextView tvExtraSelector = rootView.findViewById(id);
            if (tvExtraSelector == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvMonthSelector;
            TextView tvMonthSelector = rootView.findViewById(id);
            if (tvMonthSelector == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleDay;
            TextView tvTitleDay = rootView.findViewById(id);
            if (tvTitleDay == null) {
                break missingId;
            }

            id = R.id.tvTitleMonth;
            TextView tvTitleMonth = rootView.findViewById(id);
            if (tvTitleMonth == null) {
                break missingId;
            }

            id = R.id.tvTitleTotal;
            TextView tvTitleTotal = rootView.findViewById(id);
            if (tvTitleTotal == null) {
                break missingId;
            }

            id = R.id.tvTitleYear;
            TextView tvTitleYear = rootView.findViewById(id);
            if (tvTitleYear == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Since fourteen
            // arguments are TextViews, a swap would still compile and mix up the fields. The root
            // must also be a FrameLayout for the cast to succeed.
            return new IncomeBinding((FrameLayout) rootView, binding_titleBar, ivModifyFeedHistory,
                    layout1, rvFeedHistory, refreshFeedHistory, tvAll, tvDay, tvDaySelector, tvDoll,
                    tvDollSelector, tvExtra, tvExtraSelector, tvMonth, tvMonthSelector, tvTitle,
                    tvTitleDay, tvTitleMonth, tvTitleTotal, tvTitleYear);
        }
        // Worked case: if tvMonthSelector is missing, the first thirteen lookups succeed, id holds
        // R.id.tvMonthSelector, and the message ends in id/tvMonthSelector.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
