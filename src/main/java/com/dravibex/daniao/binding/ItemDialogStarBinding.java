/*
 * Binds the item_dialog_star layout, whose root is a NoDoubleClickLinearLayout holding a name text
 * view and a time text view. inflate builds it from R.layout.item_dialog_star. bind then resolves
 * both text views, or throws a NullPointerException naming the first missing id.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.dravibex.daniao.R;

public final class ItemDialogStarBinding implements ViewBinding {
    @NonNull
    private final NoDoubleClickLinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ItemDialogStarBinding(@NonNull NoDoubleClickLinearLayout rootView,
            @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public NoDoubleClickLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogStarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. addView below attaches only when attachToParent
        // is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_dialog_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogStarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.tv_name_item_dialog_star;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time_item_dialog_star;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root itself must be a NoDoubleClickLinearLayout; a layout whose root is another
            // class throws ClassCastException here.
            return new ItemDialogStarBinding((NoDoubleClickLinearLayout) rootView, tvName, tvTime);
        }
        // Example: if tv_time_item_dialog_star is missing, id is left on that lookup after tvName
        // was found, and the message ends in id/tv_time_item_dialog_star.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
