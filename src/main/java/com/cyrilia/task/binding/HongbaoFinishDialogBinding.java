/*
 * Binds the dialog_home_everday_hongbao_finish layout, which has a LinearLayout root, to typed
 * fields for a close image, a prize text and a NoDoubleClickLinearLayout container. bind looks the
 * three children up by id in order and constructs the binding only when each is found. The first
 * missing one ends the lookups with a NullPointerException carrying its resource name.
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
import com.cyrilia.task.widget.NoDoubleClickLinearLayout;

public final class HongbaoFinishDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView prizeText;

    @NonNull
    public final NoDoubleClickLinearLayout rootContainer;

    /**
     * Private; bind is the only caller, and it passes only views it has checked for null.
     */
    private HongbaoFinishDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
            @NonNull TextView prizeText, @NonNull NoDoubleClickLinearLayout rootContainer) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.prizeText = prizeText;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HongbaoFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HongbaoFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only gives layout params. Attaching is done
        // next, and needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_home_everday_hongbao_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HongbaoFinishDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img_close;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.tv_prize;
            TextView prizeText = rootView.findViewById(id);
            if (prizeText == null) {
                break missingId;
            }

            id = R.id.v_root;
            // The generic findViewById casts to NoDoubleClickLinearLayout here. A v_root view of
            // another class therefore throws ClassCastException rather than reaching the null
            // check.
            NoDoubleClickLinearLayout rootContainer = rootView.findViewById(id);
            if (rootContainer == null) {
                break missingId;
            }

            return new HongbaoFinishDialogBinding((LinearLayout) rootView, closeImage, prizeText,
                    rootContainer);
        }
        // id holds the lookup that failed, e.g. R.id.tv_prize when the close image was found and
        // the prize text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
