/*
 * Binds the guide_everyday_hongbao_open_torrow layout, whose only bound view is its LinearLayout
 * root. bind looks up no children, so it cannot fail for a missing id and checks only the root
 * itself.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

/**
 * 每日红包明日开启引导
 */
public final class EverydayHongbaoOpenBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout content;

    /**
     * bind passes the same object for rootView and content.
     */
    private EverydayHongbaoOpenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EverydayHongbaoOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EverydayHongbaoOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.guide_everyday_hongbao_open_torrow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EverydayHongbaoOpenBinding bind(@NonNull View rootView) {
        // Casting null never throws, so without this check a null root would pass the casts below
        // and yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both arguments are the same root cast to LinearLayout, so content == getRoot(). A root
        // of another type fails here with ClassCastException.
        return new EverydayHongbaoOpenBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
