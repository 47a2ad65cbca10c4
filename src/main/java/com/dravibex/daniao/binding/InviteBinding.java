/*
 * Binds the activity_invite screen. inflate builds R.layout.activity_invite, and bind resolves
 * eleven required views before building the holder. The two buttons are found by the ids
 * btn_cancel_dialog_alert and btn_sure_dialog_alert. The title bar is found by title_bar_invite
 * and wrapped in its own IncludedTitleBinding. The other fields cover two lists, a refresh
 * container and several text views, most of them custom widget classes that each lookup casts to
 * directly.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.newtreasurebox.widget.AutoPollRecyclerView;
import com.landario.common_dealer.widget.BinTextView;
import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;

public final class InviteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NoDoubleClickButton btnCancel;

    @NonNull
    public final NoDoubleClickButton btnSure;

    /**
     * This is a nested binding around the view with id title_bar_invite, not the title_bar id that
     * IncomeBinding uses.
     */
    @NonNull
    public final IncludedTitleBinding titleBar;

    /**
     * This is declared as AutoPollRecyclerView, so the view with id rv_invite_friend must be of
     * that class or a subclass.
     */
    @NonNull
    public final AutoPollRecyclerView rvInviteFriend;

    @NonNull
    public final RecyclerView rvPondSelector;

    @NonNull
    public final SmartRefreshLayout refreshInviteFriend;

    @NonNull
    public final BinTextView tvAll;

    @NonNull
    public final NoDoubleClickTextView tvAudit;

    @NonNull
    public final BinTextView tvDay;

    @NonNull
    public final BinTextView tvMonth;

    @NonNull
    public final TextView tvTitle;

    private InviteBinding(@NonNull FrameLayout rootView,
            @NonNull NoDoubleClickButton btnCancel, @NonNull NoDoubleClickButton btnSure,
            @NonNull IncludedTitleBinding titleBar, @NonNull AutoPollRecyclerView rvInviteFriend,
            @NonNull RecyclerView rvPondSelector,
            @NonNull SmartRefreshLayout refreshInviteFriend, @NonNull BinTextView tvAll,
            @NonNull NoDoubleClickTextView tvAudit, @NonNull BinTextView tvDay,
            @NonNull BinTextView tvMonth, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.titleBar = titleBar;
        this.rvInviteFriend = rvInviteFriend;
        this.rvPondSelector = rvPondSelector;
        this.refreshInviteFriend = refreshInviteFriend;
        this.tvAll = tvAll;
        this.tvAudit = tvAudit;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; a true value with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Lookup order decides which id is reported. The buttons are checked first, so when
            // several views are absent the message names the earliest one in this sequence.
            id = R.id.btn_cancel_dialog_alert;
            NoDoubleClickButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure_dialog_alert;
            NoDoubleClickButton btnSure = rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.title_bar_invite;
            View viewTitleBar = rootView.findViewById(id);
            if (viewTitleBar == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, before the lists and labels are
            // checked.
            IncludedTitleBinding binding_titleBar = IncludedTitleBinding.bind(viewTitleBar);

            id = R.id.rv_invite_friend;
            AutoPollRecyclerView rvInviteFriend = rootView.findViewById(id);
            if (rvInviteFriend == null) {
                break missingId;
            }

            id = R.id.rv_pond_selector;
            RecyclerView rvPondSelector = rootView.findViewById(id);
            if (rvPondSelector == null) {
                break missingId;
            }

            id = R.id.refresh_invite_friend;
            SmartRefreshLayout refreshInviteFriend = rootView.findViewById(id);
            if (refreshInviteFriend == null) {
                break missingId;
            }

            id = R.id.tv_all;
            // tv_all, tv_day and tv_month must be BinTextView in the layout; a plain TextView with
            // one of these ids throws ClassCastException here.
            BinTextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_audit;
            NoDoubleClickTextView tvAudit = rootView.findViewById(id);
            if (tvAudit == null) {
                break missingId;
            }

            id = R.id.tv_day;
            BinTextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_month;
            BinTextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The twelve arguments follow the constructor's order, and the root must be a
            // FrameLayout or the cast throws ClassCastException.
            return new InviteBinding((FrameLayout) rootView, btnCancel, btnSure, binding_titleBar,
                    rvInviteFriend, rvPondSelector, refreshInviteFriend, tvAll, tvAudit, tvDay,
                    tvMonth, tvTitle);
        }
        // Example: if only rv_pond_selector is absent, four lookups succeed, id holds
        // R.id.rv_pond_selector, and the message ends in id/rv_pond_selector.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
