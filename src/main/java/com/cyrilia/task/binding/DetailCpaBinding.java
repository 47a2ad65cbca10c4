/*
 * Binds the activity_detail_cpa layout, whose root is a RelativeLayout, to typed fields for its
 * refresh, scroll, drag, title, task-items, image and text children. inflate produces the tree and
 * forwards it to bind, which checks twelve ids one by one and calls the private constructor only
 * when all are present. The root is stored twice, as rootView for getRoot and as rootLayout. A
 * missing child aborts binding with a NullPointerException naming its resource, so the layout and
 * this class must keep the same ids and view types.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.MyDragView;
import com.cyrilia.task.widget.TaskUploadItemsView;
import com.landario.common_dealer.widget.TitleView;

public final class DetailCpaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBg;

    /**
     * Same object as the private rootView and the value getRoot returns; no separate child is
     * looked up for it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SwipeRefreshLayout layRefresh;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llRule;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Bound from R.id.reView.
     */
    @NonNull
    public final MyDragView dragView;

    @NonNull
    public final TextView tvStepData;

    @NonNull
    public final TextView tvStepDes;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final NestedScrollView vScroll;

    @NonNull
    public final TaskUploadItemsView vTaskItems;

    @NonNull
    public final TitleView vTitle;

    /**
     * Arguments follow field order; bind supplies each one only after its lookup returned
     * non-null.
     */
    private DetailCpaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
            @NonNull RelativeLayout rootLayout, @NonNull SwipeRefreshLayout layRefresh,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llRule,
            @NonNull LinearLayout llTop, @NonNull MyDragView dragView, @NonNull TextView tvStepData,
            @NonNull TextView tvStepDes, @NonNull TextView tvTime, @NonNull NestedScrollView vScroll,
            @NonNull TaskUploadItemsView vTaskItems, @NonNull TitleView vTitle) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.rootLayout = rootLayout;
        this.layRefresh = layRefresh;
        this.llBottom = llBottom;
        this.llRule = llRule;
        this.llTop = llTop;
        this.dragView = dragView;
        this.tvStepData = tvStepData;
        this.tvStepDes = tvStepDes;
        this.tvTime = tvTime;
        this.vScroll = vScroll;
        this.vTaskItems = vTaskItems;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailCpaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment; the caller adds getRoot() to a
        // container or sets it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailCpaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here with the parent still lets the parent produce the root's
        // LayoutParams, and addView below does the attaching; with attachToParent true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_detail_cpa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailCpaBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        // Lookup order decides the message: with both ll_rule and v_title absent, id is
        // R.id.ll_rule when the block breaks, so only that name is reported.
        missingId: {
            id = R.id.img_bg;
            ImageView imgBg = rootView.findViewById(id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.lay_refresh;
            SwipeRefreshLayout layRefresh = rootView.findViewById(id);
            if (layRefresh == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_rule;
            LinearLayout llRule = rootView.findViewById(id);
            if (llRule == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            // dragView is looked up by the id reView.
            id = R.id.reView;
            // findViewById is generic here, so a view with this id that is not a MyDragView throws
            // ClassCastException at this assignment instead of yielding null.
            MyDragView dragView = rootView.findViewById(id);
            if (dragView == null) {
                break missingId;
            }

            id = R.id.tv_step_data;
            TextView tvStepData = rootView.findViewById(id);
            if (tvStepData == null) {
                break missingId;
            }

            id = R.id.tv_step_des;
            TextView tvStepDes = rootView.findViewById(id);
            if (tvStepDes == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root doubles as rootLayout; a root that is not a RelativeLayout throws
            // ClassCastException here, after the earlier lookups already ran.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.v_scroll;
            // These last three lookups run after rootLayout is formed; a missing one still breaks
            // to the throw, and rootLayout is then simply discarded.
            NestedScrollView vScroll = rootView.findViewById(id);
            if (vScroll == null) {
                break missingId;
            }

            id = R.id.v_task_items;
            TaskUploadItemsView vTaskItems = rootView.findViewById(id);
            if (vTaskItems == null) {
                break missingId;
            }

            id = R.id.v_title;
            TitleView vTitle = rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            // The root is cast again and passed both as rootView and as rootLayout, so both refer
            // to the same view.
            return new DetailCpaBinding((RelativeLayout) rootView, imgBg, rootLayout, layRefresh,
                    llBottom, llRule, llTop, dragView, tvStepData, tvStepDes, tvTime, vScroll,
                    vTaskItems, vTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
