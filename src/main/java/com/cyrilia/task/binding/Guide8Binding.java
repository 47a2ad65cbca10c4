/*
 * Binds the view_guide8 layout into a holder of typed view references. inflate loads the layout,
 * attaches it to the parent only when asked, and hands the root to bind. bind looks up each
 * required child by ID and packs them into final fields. The root itself must be a LinearLayout
 * and is exposed both through getRoot and as llRoot. If a child is absent, bind stops at the first
 * missing ID and throws with that ID's resource name.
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

public final class Guide8Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    /**
     * Same object as the private root view, because bind casts the root into this field instead of
     * searching for a child.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llPrize;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvFinishStatus;

    @NonNull
    public final TextView tvPrize;

    @NonNull
    public final TextView tvTag;

    private Guide8Binding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llPrize, @NonNull TextView tvDate, @NonNull TextView tvDes,
            @NonNull TextView tvFinishStatus, @NonNull TextView tvPrize, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.img = img;
        this.llRoot = llRoot;
        this.llPrize = llPrize;
        this.tvDate = tvDate;
        this.tvDes = tvDes;
        this.tvFinishStatus = tvFinishStatus;
        this.tvPrize = tvPrize;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Guide8Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root is inflated without a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Guide8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so the inflater returns the layout's own root, not the
        // parent. Attaching is then done by hand, so a null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.view_guide8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Guide8Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the single throw below, with id still
        // holding the ID that was not found. Only a complete set of views reaches the return.
        missingId: {
            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a LinearLayout throws
            // ClassCastException here, before the remaining lookups run.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.ll_prize;
            LinearLayout llPrize = rootView.findViewById(id);
            if (llPrize == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_finish_status;
            TextView tvFinishStatus = rootView.findViewById(id);
            if (tvFinishStatus == null) {
                break missingId;
            }

            id = R.id.tv_prize;
            TextView tvPrize = rootView.findViewById(id);
            if (tvPrize == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            return new Guide8Binding((LinearLayout) rootView, img, llRoot, llPrize, tvDate, tvDes, tvFinishStatus,
                    tvPrize, tvTag);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its entry name,
        // for example that of tv_date, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
