/*
 * Binds the dialog_exit layout to typed view references. inflate builds the view tree from
 * R.layout.dialog_exit and passes its root to bind, which looks up the cancel and confirm buttons
 * by id and stores them with the FrameLayout root. Callers then read btnCancel and btnSure
 * directly. Instances come only from inflate or bind, since the constructor is private.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.dravibex.daniao.R;

public final class DialogExitBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NoDoubleClickButton btnCancel;

    @NonNull
    public final NoDoubleClickButton btnSure;

    private DialogExitBinding(@NonNull FrameLayout rootView,
            @NonNull NoDoubleClickButton btnCancel, @NonNull NoDoubleClickButton btnSure) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can supply layout parameters; addView
        // below does the attaching, and it needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Code after this block runs only through a break, which leaves id on the first lookup
        // that failed. For example, if only btn_sure_dialog_exit is absent, the message ends in
        // id/btn_sure_dialog_exit.
        missingId: {
            id = R.id.btn_cancel_dialog_exit;
            NoDoubleClickButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure_dialog_exit;
            NoDoubleClickButton btnSure = rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException
            // instead of the missing-view exception.
            return new DialogExitBinding((FrameLayout) rootView, btnCancel, btnSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
