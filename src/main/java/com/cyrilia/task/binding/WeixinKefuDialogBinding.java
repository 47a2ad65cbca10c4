/*
 * Binds the dialog_weixin_kefu layout, whose root is a RelativeLayout, to typed fields for a
 * delete image, a Fresco SimpleDraweeView and three text views. The inflate overloads build the
 * layout and pass its root to bind. bind finds the five children by id in order and constructs the
 * binding only when all exist. The first id not found stops the checks and appears by resource
 * name in a NullPointerException.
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

public final class WeixinKefuDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final TextView openText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final SimpleDraweeView weiImage;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order: the
     * drawee view comes second.
     */
    private WeixinKefuDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteImage,
            @NonNull SimpleDraweeView weiImage, @NonNull TextView copyText,
            @NonNull TextView openText, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.deleteImage = deleteImage;
        this.weiImage = weiImage;
        this.copyText = copyText;
        this.openText = openText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeixinKefuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeixinKefuDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params; the add below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_weixin_kefu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeixinKefuDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_del;
            ImageView deleteImage = rootView.findViewById(id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.iv_wei;
            // The generic findViewById casts to SimpleDraweeView here, so an iv_wei view of
            // another class throws ClassCastException rather than a missing-view error.
            SimpleDraweeView weiImage = rootView.findViewById(id);
            if (weiImage == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView copyText = rootView.findViewById(id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView openText = rootView.findViewById(id);
            if (openText == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            return new WeixinKefuDialogBinding((RelativeLayout) rootView, deleteImage, weiImage,
                    copyText, openText, contentText);
        }
        // id is the failed lookup, e.g. R.id.tv_text when both images, tv_copy and tv_open were
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
