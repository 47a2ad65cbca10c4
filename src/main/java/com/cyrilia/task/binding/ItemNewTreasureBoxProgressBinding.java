/*
 * Binds the item_new_treasure_box_progress layout, a LinearLayout row holding one ImageView and
 * two TextView children, to typed fields. inflate builds the tree and hands it to bind, which
 * resolves the three ids in order and builds the binding only when each is found, otherwise
 * throwing a NullPointerException that names the missing resource.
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

public final class ItemNewTreasureBoxProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatusProgress;

    @NonNull
    public final TextView tvNameProgress;

    @NonNull
    public final TextView tvStatusProgress;

    /**
     * Called only by bind, after all three lookups returned views.
     */
    private ItemNewTreasureBoxProgressBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivStatusProgress, @NonNull TextView tvNameProgress,
            @NonNull TextView tvStatusProgress) {
        this.rootView = rootView;
        this.ivStatusProgress = ivStatusProgress;
        this.tvNameProgress = tvNameProgress;
        this.tvStatusProgress = tvStatusProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewTreasureBoxProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewTreasureBoxProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still takes LayoutParams from the parent but leaves attachment to
        // addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_treasure_box_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewTreasureBoxProgressBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        // Worked case: if only tv_status_progress is missing, the first two lookups succeed, id
        // becomes R.id.tv_status_progress, and the break leads to the throw with that name.
        missingId: {
            id = R.id.iv_status_progress;
            ImageView ivStatusProgress = rootView.findViewById(id);
            if (ivStatusProgress == null) {
                break missingId;
            }

            id = R.id.tv_name_progress;
            TextView tvNameProgress = rootView.findViewById(id);
            if (tvNameProgress == null) {
                break missingId;
            }

            id = R.id.tv_status_progress;
            TextView tvStatusProgress = rootView.findViewById(id);
            if (tvStatusProgress == null) {
                break missingId;
            }

            // A root of another type throws ClassCastException here, after the child lookups.
            return new ItemNewTreasureBoxProgressBinding((LinearLayout) rootView, ivStatusProgress,
                    tvNameProgress, tvStatusProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
