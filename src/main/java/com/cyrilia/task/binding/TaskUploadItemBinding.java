/*
 * Binds the activity_task_upload_item layout, which has a LinearLayout root, to typed fields.
 * These cover a SwipeRefreshLayout, a bottom bar, two text views, a TaskUploadItemsView and a
 * TitleView, plus the root again as rootLayout. The inflate overloads build the layout and pass
 * its root to bind. bind looks up the six children by id in a fixed order and builds the binding
 * only when all are found. The first missing id stops the checks and is named in a
 * NullPointerException.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.TaskUploadItemsView;
import com.landario.common_dealer.widget.TitleView;

public final class TaskUploadItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView goText;

    @NonNull
    public final TextView openText;

    /**
     * The root view itself, not a child found by id, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TaskUploadItemsView taskItemsView;

    @NonNull
    public final TitleView titleView;

    /**
     * Private; reached only from bind, after each looked-up child is non-null.
     */
    private TaskUploadItemBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout bottomLayout,
            @NonNull TextView goText, @NonNull TextView openText, @NonNull LinearLayout rootLayout,
            @NonNull TaskUploadItemsView taskItemsView, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.bottomLayout = bottomLayout;
        this.goText = goText;
        this.openText = openText;
        this.rootLayout = rootLayout;
        this.taskItemsView = taskItemsView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskUploadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params; the add below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_task_upload_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskUploadItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.lay_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView goText = rootView.findViewById(id);
            if (goText == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView openText = rootView.findViewById(id);
            if (openText == null) {
                break missingId;
            }

            // No lookup here: the cast cannot yield null and leaves id at R.id.tv_open. A root
            // that is not a LinearLayout throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.v_task_items;
            // The generic findViewById casts to TaskUploadItemsView, so a v_task_items view of
            // another class throws ClassCastException before the null check.
            TaskUploadItemsView taskItemsView = rootView.findViewById(id);
            if (taskItemsView == null) {
                break missingId;
            }

            id = R.id.v_title;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new TaskUploadItemBinding((LinearLayout) rootView, refreshLayout, bottomLayout,
                    goText, openText, rootLayout, taskItemsView, titleView);
        }
        // id names the first failed lookup, e.g. R.id.v_title if all the other children were
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
