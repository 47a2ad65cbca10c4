/*
 * Binds the item_dream layout: a NoDoubleClickLinearLayout root holding one keyword text view.
 * inflate builds R.layout.item_dream and bind checks for that single child, so a returned holder
 * always carries both views; otherwise bind throws.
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

public final class ItemDreamBinding implements ViewBinding {
    @NonNull
    private final NoDoubleClickLinearLayout rootView;

    @NonNull
    public final TextView tvKeyword;

    private ItemDreamBinding(@NonNull NoDoubleClickLinearLayout rootView,
            @NonNull TextView tvKeyword) {
        this.rootView = rootView;
        this.tvKeyword = tvKeyword;
    }

    @Override
    @NonNull
    public NoDoubleClickLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.item_dream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDreamBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.tv_keyword_item_dream;
            // This searches the root and its descendants. A view with this id whose class is not a
            // TextView throws ClassCastException here.
            TextView tvKeyword = rootView.findViewById(id);
            if (tvKeyword == null) {
                break missingId;
            }

            return new ItemDreamBinding((NoDoubleClickLinearLayout) rootView, tvKeyword);
        }
        // With only one lookup, id can only be R.id.tv_keyword_item_dream when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
