/*
 * Binds the item_loading_more layout, which has a LinearLayout root, to its single ProgressBar
 * child. The inflate overloads build the layout and pass its root to bind. bind throws a
 * NullPointerException naming the id if the progress bar is absent.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class LoadingMoreItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar dataProgress;

    private LoadingMoreItemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar dataProgress) {
        this.rootView = rootView;
        this.dataProgress = dataProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingMoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only gives layout params; the add below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_loading_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingMoreItemBinding bind(@NonNull View rootView) {
        // With only one required child no labeled block is needed, so the check throws directly.
        int id = R.id.ppv_data;
        ProgressBar dataProgress = rootView.findViewById(id);
        if (dataProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires the layout root to be a LinearLayout.
        return new LoadingMoreItemBinding((LinearLayout) rootView, dataProgress);
    }
}
