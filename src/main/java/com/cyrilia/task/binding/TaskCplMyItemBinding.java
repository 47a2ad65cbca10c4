/*
 * Binds the item_task_cpl_my layout, which has a LinearLayout root, to its one TextView,
 * tv_type_name. bind looks that view up and throws a NullPointerException naming the id if it is
 * absent; otherwise it wraps the root and the text view.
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

public final class TaskCplMyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView typeNameText;

    private TaskCplMyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView typeNameText) {
        this.rootView = rootView;
        this.typeNameText = typeNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskCplMyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskCplMyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only gives layout params. When attachToParent is true
        // the parent must be non-null for the add below.
        View root = inflater.inflate(R.layout.item_task_cpl_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskCplMyItemBinding bind(@NonNull View rootView) {
        // A single required child, so the check throws directly instead of using a labeled block.
        int id = R.id.tv_type_name;
        TextView typeNameText = rootView.findViewById(id);
        if (typeNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires the layout root to be a LinearLayout.
        return new TaskCplMyItemBinding((LinearLayout) rootView, typeNameText);
    }
}
