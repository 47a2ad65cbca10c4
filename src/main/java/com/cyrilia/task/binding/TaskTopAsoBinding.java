/*
 * Binds the task_top_aso layout, a RelativeLayout root with four LinearLayout sections and four
 * TextViews, to typed fields. Both inflate overloads inflate the layout detached and delegate to
 * bind. bind finds the views in a fixed order, casting the root part-way through, and throws a
 * NullPointerException naming the first id it cannot find. The root is stored both as rootView and
 * as the public rootLayout.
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

/**
 * 任务顶部 ASO 信息
 */
public final class TaskTopAsoBinding implements ViewBinding {

    /**
     * Same reference as rootLayout, kept private behind getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 卡片布局
     */
    @NonNull
    public final LinearLayout cardLayout;

    /**
     * 攻略
     */
    @NonNull
    public final LinearLayout gonglueLayout;

    /**
     * 价格
     */
    @NonNull
    public final LinearLayout priceLayout;

    /**
     * 时间
     */
    @NonNull
    public final LinearLayout timeLayout;

    /**
     * 根布局
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 名称
     */
    @NonNull
    public final TextView nameText;

    /**
     * 价格
     */
    @NonNull
    public final TextView priceText;

    /**
     * 标签
     */
    @NonNull
    public final TextView tagText;

    /**
     * 任务时间
     */
    @NonNull
    public final TextView taskTimeText;

    private TaskTopAsoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardLayout,
            @NonNull LinearLayout gonglueLayout, @NonNull LinearLayout priceLayout, @NonNull LinearLayout timeLayout,
            @NonNull RelativeLayout rootLayout, @NonNull TextView nameText, @NonNull TextView priceText,
            @NonNull TextView tagText, @NonNull TextView taskTimeText) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.gonglueLayout = gonglueLayout;
        this.priceLayout = priceLayout;
        this.timeLayout = timeLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.taskTimeText = taskTimeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskTopAsoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskTopAsoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout's own root for bind. Passing attachToParent as
        // true needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.task_top_aso, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskTopAsoBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.layout_card;
            LinearLayout cardLayout = rootView.findViewById(id);
            if (cardLayout == null) {
                break missingId;
            }

            // The view comes from R.id.ll_gognlue, which is the id to look for in the layout when
            // renaming or moving this section.
            id = R.id.ll_gognlue;
            LinearLayout gonglueLayout = rootView.findViewById(id);
            if (gonglueLayout == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout priceLayout = rootView.findViewById(id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout timeLayout = rootView.findViewById(id);
            if (timeLayout == null) {
                break missingId;
            }

            // The cast happens between lookups, so a root that is not a RelativeLayout throws
            // ClassCastException before the four text lookups run. That error then comes before
            // any missing-text error could be reported.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagText = rootView.findViewById(id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.tv_task_time;
            TextView taskTimeText = rootView.findViewById(id);
            if (taskTimeText == null) {
                break missingId;
            }

            // rootLayout fills both the rootView and rootLayout parameters, so the public field
            // and getRoot() return the same view.
            return new TaskTopAsoBinding(rootLayout, cardLayout, gonglueLayout, priceLayout,
                    timeLayout, rootLayout, nameText, priceText, tagText, taskTimeText);
        }
        // id was last assigned before the lookup that failed. For example, it is R.id.tv_tag when
        // only the tag text is missing, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
