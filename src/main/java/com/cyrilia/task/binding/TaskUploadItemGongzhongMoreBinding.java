/*
 * Binds the item_task_upload_item_gongzhong_more layout, which has a LinearLayout root, to typed
 * fields for an inner content layout, three text views and the root itself as rootLayout. bind
 * finds the four children by id in order and builds the binding only if all exist. Otherwise the
 * first missing id is reported by resource name in a NullPointerException.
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

public final class TaskUploadItemGongzhongMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final TextView taskStepText;

    @NonNull
    public final TextView tipsText;

    /**
     * The root view, cast, rather than a looked-up child, so it is the same object as getRoot().
     */
    @NonNull
    public final LinearLayout rootLayout;

    private TaskUploadItemGongzhongMoreBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView copyText,
            @NonNull TextView taskStepText, @NonNull TextView tipsText,
            @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.copyText = copyText;
        this.taskStepText = taskStepText;
        this.tipsText = tipsText;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskUploadItemGongzhongMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskUploadItemGongzhongMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only gives layout params; the manual add needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_task_upload_item_gongzhong_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskUploadItemGongzhongMoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView copyText = rootView.findViewById(id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.tv_task_step;
            TextView taskStepText = rootView.findViewById(id);
            if (taskStepText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            // Comes after the four lookups, so a missing child is reported before the root type is
            // checked. If all children exist and the root is not a LinearLayout, the cast throws
            // ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new TaskUploadItemGongzhongMoreBinding((LinearLayout) rootView, contentLayout,
                    copyText, taskStepText, tipsText, rootLayout);
        }
        // id holds the failed lookup, e.g. R.id.tv_task_step when layout and tv_copy were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
