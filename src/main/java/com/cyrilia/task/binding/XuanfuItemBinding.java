/*
 * Binds the item_xuanfu_item layout, whose LinearLayout root holds a SimpleDraweeView image and
 * two text views. inflate loads the layout without attaching, adds it to the parent by hand when
 * asked, then calls bind. bind fetches each child by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class XuanfuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView simpleDraweeView;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTitle;

    private XuanfuItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView simpleDraweeView,
            @NonNull TextView tvNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.simpleDraweeView = simpleDraweeView;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XuanfuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XuanfuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done manually after inflating so the returned View is the item root. A true
        // flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_xuanfu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XuanfuItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id left at the missing view's ID. The order of the
        // lookups therefore decides which name is reported when several views are absent.
        missingId: {
            id = R.id.simpleDraweeView;
            SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
            if (simpleDraweeView == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is not checked by lookup. Casting it throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new XuanfuItemBinding((LinearLayout) rootView, simpleDraweeView, tvNum, tvTitle);
        }
        // Reached only by a break, so id is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
