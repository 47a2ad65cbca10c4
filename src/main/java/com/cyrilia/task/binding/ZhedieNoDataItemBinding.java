/*
 * Wraps the item_zhedie_no_data layout, which has a LinearLayout root and no child fields, in a
 * binding.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

import java.util.Objects;

public final class ZhedieNoDataItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ZhedieNoDataItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZhedieNoDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZhedieNoDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only gives layout params; the add below needs a
        // non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.item_zhedie_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZhedieNoDataItemBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is that rootView is non-null. A null root
        // fails here with a NullPointerException whose message is "rootView".
        Objects.requireNonNull(rootView, "rootView");

        // The cast requires the layout root to be a LinearLayout.
        return new ZhedieNoDataItemBinding((LinearLayout) rootView);
    }
}
