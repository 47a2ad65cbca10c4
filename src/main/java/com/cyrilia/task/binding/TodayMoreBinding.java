/*
 * Binds the item_today_more layout, a LinearLayout root with an image, an inner LinearLayout and a
 * text, to typed fields. Both inflate overloads inflate the layout detached and call bind. bind
 * returns a binding only when all three children are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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

/**
 * 今日“查看更多”条目
 */
public final class TodayMoreBinding implements ViewBinding {

    /**
     * Same object as rootLayout, reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 更多图片
     */
    @NonNull
    public final ImageView imgMore;

    /**
     * 查看更多布局
     */
    @NonNull
    public final LinearLayout llMore;

    /**
     * 查看更多文字
     */
    @NonNull
    public final TextView tvMore;

    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    private TodayMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
            @NonNull LinearLayout llMore, @NonNull TextView tvMore, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.imgMore = imgMore;
        this.llMore = llMore;
        this.tvMore = tvMore;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TodayMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodayMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the item's own root for bind. Passing attachToParent as true
        // needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.item_today_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodayMoreBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.img_more;
            ImageView imgMore = rootView.findViewById(id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            // The cast comes after all three lookups succeed, and a top view of another type
            // throws ClassCastException. The same reference is passed for rootView and rootLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;
            return new TodayMoreBinding(rootLayout, imgMore, llMore, tvMore, rootLayout);
        }
        // For example, if ll_more is missing, img_more was already found, id is R.id.ll_more, and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
