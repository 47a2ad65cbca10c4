/*
 * Binds the dialog_invite_how layout. inflate turns R.layout.dialog_invite_how into views, and
 * bind picks out the open button and the close image, failing at once when either id is absent
 * from the tree. The resulting holder keeps the FrameLayout root for getRoot and exposes both
 * views as final fields.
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
import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.dravibex.daniao.R;

public final class DialogInviteHowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NoDoubleClickButton btnOpen;

    @NonNull
    public final NoDoubleClickImageView ivClose;

    private DialogInviteHowBinding(@NonNull FrameLayout rootView,
            @NonNull NoDoubleClickButton btnOpen, @NonNull NoDoubleClickImageView ivClose) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInviteHowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteHowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens in the next step, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_invite_how, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInviteHowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_open_dialog_invite_how;
            NoDoubleClickButton btnOpen = rootView.findViewById(id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.iv_close_dialog_invite_how;
            // The lookup searches the root and all its descendants. Finding this id on a view of
            // another class throws ClassCastException at this assignment.
            NoDoubleClickImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            return new DialogInviteHowBinding((FrameLayout) rootView, btnOpen, ivClose);
        }
        // This is reached only through a break, with id on the failed lookup. For example, id is
        // iv_close_dialog_invite_how when btnOpen was found but the image was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
