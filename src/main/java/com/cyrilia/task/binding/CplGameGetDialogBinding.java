/*
 * Binds the dialog_cplgame_get layout to typed fields, so dialog code can reach its close icon,
 * game icon, three LinearLayout sections, list and two prize texts without repeated lookups.
 * Callers either use one of the inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all eight are found. The first id that is not found ends the lookup with a
 * NullPointerException naming that resource.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.CustomRecyclerView;
import com.cyrilia.task.widget.NoDoubleClickTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * CPL 游戏领取弹窗
 */
public final class CplGameGetDialogBinding implements ViewBinding {

    /**
     * Top view of the inflated layout. bind casts the given root to RelativeLayout, so a layout
     * whose top view is another type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 关闭按钮
     */
    @NonNull
    public final ImageView imgClose;

    /**
     * 游戏icon
     */
    @NonNull
    public final SimpleDraweeView imgIcon;

    /**
     * 动画布局
     */
    @NonNull
    public final LinearLayout llAnim;

    /**
     * 额外奖励布局
     */
    @NonNull
    public final LinearLayout llEwai;

    /**
     * 任务布局
     */
    @NonNull
    public final LinearLayout llQuest;

    /**
     * 数据列表
     */
    @NonNull
    public final CustomRecyclerView rvData;

    /**
     * 本期奖励
     */
    @NonNull
    public final NoDoubleClickTextView tvBenPrize;

    /**
     * 总奖励
     */
    @NonNull
    public final NoDoubleClickTextView tvZongPrize;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private CplGameGetDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
            @NonNull SimpleDraweeView imgIcon, @NonNull LinearLayout llAnim, @NonNull LinearLayout llEwai,
            @NonNull LinearLayout llQuest, @NonNull CustomRecyclerView rvData,
            @NonNull NoDoubleClickTextView tvBenPrize, @NonNull NoDoubleClickTextView tvZongPrize) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgIcon = imgIcon;
        this.llAnim = llAnim;
        this.llEwai = llEwai;
        this.llQuest = llQuest;
        this.rvData = rvData;
        this.tvBenPrize = tvBenPrize;
        this.tvZongPrize = tvZongPrize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CplGameGetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not applied until
        // something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CplGameGetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own top view, which bind
        // needs as its root, while a given parent still lets the inflater build layout params for
        // it. When attachToParent is true, parent must be non-null, because addView is then called
        // on it.
        View root = inflater.inflate(R.layout.dialog_cplgame_get, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CplGameGetDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        missingId: {
            // id is assigned before each lookup so that, on a break, it still holds the id that
            // was not found.
            id = R.id.img_colse;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_icon;
            SimpleDraweeView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.ll_anim;
            LinearLayout llAnim = rootView.findViewById(id);
            if (llAnim == null) {
                break missingId;
            }

            id = R.id.ll_ewai;
            LinearLayout llEwai = rootView.findViewById(id);
            if (llEwai == null) {
                break missingId;
            }

            id = R.id.ll_quest;
            LinearLayout llQuest = rootView.findViewById(id);
            if (llQuest == null) {
                break missingId;
            }

            id = R.id.rv_data;
            CustomRecyclerView rvData = rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.tv_ben_prize;
            NoDoubleClickTextView tvBenPrize = rootView.findViewById(id);
            if (tvBenPrize == null) {
                break missingId;
            }

            id = R.id.tv_zong_prize;
            NoDoubleClickTextView tvZongPrize = rootView.findViewById(id);
            if (tvZongPrize == null) {
                break missingId;
            }

            return new CplGameGetDialogBinding((RelativeLayout) rootView, imgClose, imgIcon, llAnim, llEwai, llQuest,
                    rvData, tvBenPrize, tvZongPrize);
        }
        // Turns the int id into its resource name for the message. For example, if img_icon is
        // absent, id is R.id.img_icon and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
