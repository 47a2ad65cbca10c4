/*
 * Binds the dialog_task_one_cpa layout, including a nested CpaTuijianDataBottomBinding built from
 * the view found at ll_bottom_data. Both inflate overloads inflate the layout detached and
 * delegate to bind. bind looks up its views in a fixed order and hands the ll_bottom_data view to
 * CpaTuijianDataBottomBinding.bind before continuing. It throws a NullPointerException naming the
 * first id not found. The root LinearLayout is passed twice, as rootView and as rootLayout.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

/**
 * cpa弹窗
 */
public final class TaskOneCpaDialogBinding implements ViewBinding {

    /**
     * Same object as rootLayout. This one is private and reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * close按钮
     */
    @NonNull
    public final ImageView imgClose;

    /**
     * 成功图标
     */
    @NonNull
    public final ImageView imgSuccess;

    /**
     * 底部相关数据
     */
    @NonNull
    public final CpaTuijianDataBottomBinding llBottomData;

    /**
     * 卡片布局
     */
    @NonNull
    public final LinearLayout llCard;

    /**
     * 卡片描述布局
     */
    @NonNull
    public final LinearLayout llCardDes;

    /**
     * 卡片顶部布局
     */
    @NonNull
    public final LinearLayout llCardTop;

    /**
     * 卡片描述
     */
    @NonNull
    public final TextView tvCardDes;

    /**
     * 奖励
     */
    @NonNull
    public final TextView tvPrize;

    /**
     * 状态
     */
    @NonNull
    public final TextView tvStatus;

    /**
     * 链接
     */
    @NonNull
    public final TextView tvUrl;

    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    private TaskOneCpaDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView imgSuccess, @NonNull CpaTuijianDataBottomBinding llBottomData,
            @NonNull LinearLayout llCard, @NonNull LinearLayout llCardDes, @NonNull LinearLayout llCardTop,
            @NonNull TextView tvCardDes, @NonNull TextView tvPrize, @NonNull TextView tvStatus,
            @NonNull TextView tvUrl, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgSuccess = imgSuccess;
        this.llBottomData = llBottomData;
        this.llCard = llCard;
        this.llCardDes = llCardDes;
        this.llCardTop = llCardTop;
        this.tvCardDes = tvCardDes;
        this.tvPrize = tvPrize;
        this.tvStatus = tvStatus;
        this.tvUrl = tvUrl;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskOneCpaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskOneCpaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the dialog's own root for bind. Passing
        // attachToParent as true needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_task_one_cpa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskOneCpaDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_success;
            ImageView imgSuccess = rootView.findViewById(id);
            if (imgSuccess == null) {
                break missingId;
            }

            id = R.id.ll_bottom_data;
            // Looked up as a plain View because its child views are bound by another binding
            // class, not by this one.
            View llBottomData = rootView.findViewById(id);
            if (llBottomData == null) {
                break missingId;
            }
            // Any exception thrown by this nested bind propagates straight out of this method,
            // bypassing the missingId handling below. Its result is held while the remaining
            // lookups continue.
            CpaTuijianDataBottomBinding binding_llBottomData = CpaTuijianDataBottomBinding.bind(llBottomData);

            id = R.id.ll_card;
            LinearLayout llCard = rootView.findViewById(id);
            if (llCard == null) {
                break missingId;
            }

            id = R.id.ll_card_des;
            LinearLayout llCardDes = rootView.findViewById(id);
            if (llCardDes == null) {
                break missingId;
            }

            id = R.id.ll_card_top;
            LinearLayout llCardTop = rootView.findViewById(id);
            if (llCardTop == null) {
                break missingId;
            }

            id = R.id.tv_card_des;
            TextView tvCardDes = rootView.findViewById(id);
            if (tvCardDes == null) {
                break missingId;
            }

            id = R.id.tv_prize;
            TextView tvPrize = rootView.findViewById(id);
            if (tvPrize == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_url;
            TextView tvUrl = rootView.findViewById(id);
            if (tvUrl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the top view is not a LinearLayout. The result
            // is passed as both rootView and rootLayout, so rootLayout == getRoot().
            LinearLayout rootLayout = (LinearLayout) rootView;
            return new TaskOneCpaDialogBinding(rootLayout, imgClose, imgSuccess,
                    binding_llBottomData, llCard, llCardDes, llCardTop, tvCardDes, tvPrize,
                    tvStatus, tvUrl, rootLayout);
        }
        // id still holds the id of the lookup that returned null. For example, if only tv_url is
        // absent, every earlier view was found and the message names tv_url.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
