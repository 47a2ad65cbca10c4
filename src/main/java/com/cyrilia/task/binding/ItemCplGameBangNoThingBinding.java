/*
 * Binds the item_cpl_game_bang_no_thing layout, which exposes no child views by id, so the binding
 * holds only its LinearLayout root. inflate creates the tree and bind wraps the root after a null
 * check.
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

public final class ItemCplGameBangNoThingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemCplGameBangNoThingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCplGameBangNoThingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCplGameBangNoThingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cpl_game_bang_no_thing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCplGameBangNoThingBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only guard against a null root;
        // its message names the parameter rather than a resource.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root that is not a LinearLayout throws ClassCastException here.
        return new ItemCplGameBangNoThingBinding((LinearLayout) rootView);
    }
}
