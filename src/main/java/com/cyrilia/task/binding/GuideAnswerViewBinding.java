/*
 * Binds the view_guide_answer layout, which has a LinearLayout root, to typed fields for an image,
 * an inner content layout and three text views. The inflate overloads build the layout and pass
 * its root to bind. bind checks each child by id in order and constructs the binding only once all
 * are present; otherwise it throws a NullPointerException with the first missing id's resource
 * name. rootLayout and the private root are the same object.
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

public final class GuideAnswerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Not looked up by id: it is the root view itself, cast, so it is the object getRoot()
     * returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView giveUpText;

    @NonNull
    public final TextView strategyText;

    @NonNull
    public final TextView serviceText;

    private GuideAnswerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout rootLayout,
            @NonNull TextView giveUpText, @NonNull TextView strategyText,
            @NonNull TextView serviceText) {
        this.rootView = rootView;
        this.image = image;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.giveUpText = giveUpText;
        this.strategyText = strategyText;
        this.serviceText = serviceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; the manual add below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_guide_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideAnswerViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // Takes the root as rootLayout with no lookup, so this step leaves id unchanged and
            // cannot cause a break. A root that is not a LinearLayout throws ClassCastException
            // here.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tv_fangqi;
            TextView giveUpText = rootView.findViewById(id);
            if (giveUpText == null) {
                break missingId;
            }

            id = R.id.tv_gonglue;
            TextView strategyText = rootView.findViewById(id);
            if (strategyText == null) {
                break missingId;
            }

            id = R.id.tv_kefu;
            TextView serviceText = rootView.findViewById(id);
            if (serviceText == null) {
                break missingId;
            }

            return new GuideAnswerViewBinding((LinearLayout) rootView, image, contentLayout,
                    rootLayout, giveUpText, strategyText, serviceText);
        }
        // Reached only after a break. id names the first failed lookup, e.g. R.id.tv_gonglue if
        // img, layout and tv_fangqi were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
