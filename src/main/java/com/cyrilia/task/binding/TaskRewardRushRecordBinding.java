/*
 * Binds the item_task_reward_rush_record layout, a LinearLayout root holding four TextViews. Both
 * inflate overloads inflate the layout detached and call bind. bind finds the four texts in order
 * and either returns a binding or throws a NullPointerException naming the first missing id.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

/**
 * 任务奖励抢购记录条目
 */
public final class TaskRewardRushRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * 账号名称
     */
    @NonNull
    public final TextView accountText;

    /**
     * 奖励
     */
    @NonNull
    public final TextView jiangliText;

    /**
     * Bound from R.id.tv_rant. Like the other texts, it is never null once bind returns.
     */
    @NonNull
    public final TextView rantText;

    /**
     * 时间
     */
    @NonNull
    public final TextView timeText;

    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    private TaskRewardRushRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView accountText,
            @NonNull TextView jiangliText, @NonNull TextView rantText, @NonNull TextView timeText,
            @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.accountText = accountText;
        this.jiangliText = jiangliText;
        this.rantText = rantText;
        this.timeText = timeText;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskRewardRushRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so add getRoot() to a container afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskRewardRushRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate returns this item's own root because attachToRoot is false. Asking to attach
        // requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_task_reward_rush_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskRewardRushRecordBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.tv_account;
            // Each assignment to id comes before its lookup, so a break leaves id naming the
            // missing view.
            TextView accountText = rootView.findViewById(id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.tv_jiangli;
            TextView jiangliText = rootView.findViewById(id);
            if (jiangliText == null) {
                break missingId;
            }

            id = R.id.tv_rant;
            TextView rantText = rootView.findViewById(id);
            if (rantText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // The cast comes after the children are found, and a root that is not a LinearLayout
            // throws ClassCastException here. The same reference fills both rootView and
            // rootLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;
            return new TaskRewardRushRecordBinding(rootLayout, accountText, jiangliText, rantText, timeText,
                    rootLayout);
        }
        // For example, if only tv_time is absent, the first three lookups succeed and the message
        // names tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
