/*
 * Binds the item_disciple_parent layout, whose top view is a LinearLayout, to typed fields for an
 * image, an avatar, a top row, a nested RecyclerView and two texts. Both inflate overloads inflate
 * the layout detached and then call bind, which is also the entry point when a root view already
 * exists. bind searches six ids in order and throws a NullPointerException naming the first one it
 * cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 徒弟列表条目
 */
public final class DiscipleParentBinding implements ViewBinding {

    /**
     * Held privately and exposed through getRoot as the LinearLayout that bind cast the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 图片
     */
    @NonNull
    public final ImageView img;

    /**
     * 用户头像
     */
    @NonNull
    public final SimpleDraweeView ivFace;

    /**
     * 顶部布局
     */
    @NonNull
    public final LinearLayout llTop;

    /**
     * 徒弟数据
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * 金钱
     */
    @NonNull
    public final TextView tvMoney;

    /**
     * 用户名称
     */
    @NonNull
    public final TextView tvName;

    private DiscipleParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
            @NonNull SimpleDraweeView ivFace, @NonNull LinearLayout llTop, @NonNull RecyclerView rv,
            @NonNull TextView tvMoney, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.img = img;
        this.ivFace = ivFace;
        this.llTop = llTop;
        this.rv = rv;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscipleParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscipleParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false so that the returned view is the item's own root rather
        // than parent. Attaching, when asked, is done separately by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_disciple_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscipleParentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.iv_face;
            SimpleDraweeView ivFace = rootView.findViewById(id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rv;
            // Assigned to a RecyclerView, so the view with id rv must be a RecyclerView or a
            // subclass. A view of another type fails with a ClassCastException from the generic
            // findViewById.
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views. The root cast throws
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new DiscipleParentBinding((LinearLayout) rootView, img, ivFace, llTop, rv, tvMoney, tvName);
        }
        // id holds the last id tried, which is the missing one, because each lookup assigns it
        // before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
