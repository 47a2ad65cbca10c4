/*
 * Binds the dialog_new_treasur_home layout, a LinearLayout root with three ImageView children and
 * a NoDoubleClickLinearLayout, to typed fields. inflate creates the tree and delegates to bind,
 * which resolves the four ids in order and builds the binding only when all are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;

public final class DialogNewTreasurHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCenter;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgOk;

    @NonNull
    public final NoDoubleClickLinearLayout llGo;

    /**
     * Reached only from bind, so every stored view is non-null and was found under rootView.
     */
    private DialogNewTreasurHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCenter,
            @NonNull ImageView imgClose, @NonNull ImageView imgOk,
            @NonNull NoDoubleClickLinearLayout llGo) {
        this.rootView = rootView;
        this.imgCenter = imgCenter;
        this.imgClose = imgClose;
        this.imgOk = imgOk;
        this.llGo = llGo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewTreasurHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewTreasurHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for LayoutParams only; attaching happens in the next step, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_new_treasur_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewTreasurHomeBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.img_center;
            ImageView imgCenter = rootView.findViewById(id);
            if (imgCenter == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_ok;
            ImageView imgOk = rootView.findViewById(id);
            if (imgOk == null) {
                break missingId;
            }

            id = R.id.ll_go;
            // A view with id ll_go of another type throws ClassCastException here, not the
            // missing-view exception.
            NoDoubleClickLinearLayout llGo = rootView.findViewById(id);
            if (llGo == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws after all four lookups
            // succeeded.
            return new DialogNewTreasurHomeBinding((LinearLayout) rootView, imgCenter, imgClose,
                    imgOk, llGo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
