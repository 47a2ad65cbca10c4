/*
 * Binds the dialog_invite layout. inflate builds the tree from R.layout.dialog_invite and passes
 * its root to bind, which checks five required children in turn and wraps them with the
 * LinearLayout root. The holder exposes one cancel button and four NoDoubleClickLinearLayout rows
 * as final fields, so the references stay fixed for the binding's lifetime. Instances exist only
 * through inflate or bind.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.dravibex.daniao.R;

public final class DialogInviteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoDoubleClickButton btnCancel;

    @NonNull
    public final NoDoubleClickLinearLayout llCopy;

    @NonNull
    public final NoDoubleClickLinearLayout llFriend;

    @NonNull
    public final NoDoubleClickLinearLayout llPoster;

    @NonNull
    public final NoDoubleClickLinearLayout llWechat;

    private DialogInviteBinding(@NonNull LinearLayout rootView,
            @NonNull NoDoubleClickButton btnCancel, @NonNull NoDoubleClickLinearLayout llCopy,
            @NonNull NoDoubleClickLinearLayout llFriend, @NonNull NoDoubleClickLinearLayout llPoster,
            @NonNull NoDoubleClickLinearLayout llWechat) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.llCopy = llCopy;
        this.llFriend = llFriend;
        this.llPoster = llPoster;
        this.llWechat = llWechat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater creates no layout parameters for the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Attaching happens only in the next
        // step, and a true value with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.dialog_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInviteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_cancel_dialog_invite;
            // findViewById's result is cast to the declared type at this assignment. A view with
            // this id but a different class throws ClassCastException rather than breaking out.
            NoDoubleClickButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.ll_copy_dialog_invite;
            NoDoubleClickLinearLayout llCopy = rootView.findViewById(id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.ll_friend_dialog_invite;
            NoDoubleClickLinearLayout llFriend = rootView.findViewById(id);
            if (llFriend == null) {
                break missingId;
            }

            id = R.id.ll_poster_dialog_invite;
            NoDoubleClickLinearLayout llPoster = rootView.findViewById(id);
            if (llPoster == null) {
                break missingId;
            }

            id = R.id.ll_wechat_dialog_invite;
            NoDoubleClickLinearLayout llWechat = rootView.findViewById(id);
            if (llWechat == null) {
                break missingId;
            }

            // This line is reached only when all five lookups returned non-null. The root must
            // itself be a LinearLayout, or the cast throws.
            return new DialogInviteBinding((LinearLayout) rootView, btnCancel, llCopy, llFriend,
                    llPoster, llWechat);
        }
        // This runs only after a break. For example, a missing ll_friend_dialog_invite stops the
        // chain after two successful lookups, and ll_poster_dialog_invite and the ids after it are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
