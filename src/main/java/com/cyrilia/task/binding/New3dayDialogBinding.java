/*
 * Binds the include_new3day_dialog layout, whose root is a RelativeLayout, to typed fields for a
 * Fresco SimpleDraweeView, a close image and three text views. The inflate overloads build the
 * layout and hand its root to bind. bind looks up the five children by id in a fixed order and
 * constructs the binding only if all are found. The first absent id stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class New3dayDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final SimpleDraweeView newDayImage;

    @NonNull
    public final TextView addText;

    @NonNull
    public final TextView endText;

    @NonNull
    public final TextView rewardText;

    /**
     * Parameter order differs from field declaration order: the drawee image comes before the
     * close image, matching the lookup order in bind.
     */
    private New3dayDialogBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView newDayImage,
            @NonNull ImageView closeImage, @NonNull TextView addText, @NonNull TextView endText,
            @NonNull TextView rewardText) {
        this.rootView = rootView;
        this.newDayImage = newDayImage;
        this.closeImage = closeImage;
        this.addText = addText;
        this.endText = endText;
        this.rewardText = rewardText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root, so getRoot here is typed RelativeLayout rather than
        // View.
        return rootView;
    }

    @NonNull
    public static New3dayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static New3dayDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params; the manual add needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_new3day_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static New3dayDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_new3day2;
            SimpleDraweeView newDayImage = rootView.findViewById(id);
            if (newDayImage == null) {
                break missingId;
            }

            id = R.id.iv_new3day2_close;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.tv_new3day2_add;
            TextView addText = rootView.findViewById(id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.tv_new3day2_end;
            TextView endText = rootView.findViewById(id);
            if (endText == null) {
                break missingId;
            }

            id = R.id.tv_new3day2_reward;
            TextView rewardText = rootView.findViewById(id);
            if (rewardText == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; a different root type fails with
            // ClassCastException.
            return new New3dayDialogBinding((RelativeLayout) rootView, newDayImage, closeImage,
                    addText, endText, rewardText);
        }
        // id holds the lookup that failed, e.g. R.id.tv_new3day2_end when the image, the close
        // image and the add text were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
