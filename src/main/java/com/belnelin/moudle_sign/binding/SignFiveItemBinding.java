/*
 * Binds the item_sign_five layout: a SimpleDraweeView image, four text views, and an inner
 * LinearLayout found under the v_root id. inflate produces the tree and delegates to bind. bind
 * checks six ids in order and throws a NullPointerException naming the first absent one. Otherwise
 * it builds an immutable holder around the root.
 */
package com.belnelin.moudle_sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.moudle_sign.R;

public final class SignFiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * It is resolved with findViewById under v_root, not taken from the root cast, so it is whatever
   * LinearLayout carries that id in the tree.
   */
  @NonNull
  public final LinearLayout vRoot;

  private SignFiveItemBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView img,
      @NonNull TextView tvDes, @NonNull TextView tvFinish, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull LinearLayout vRoot) {
    this.root = root;
    this.img = img;
    this.tvDes = tvDes;
    this.tvFinish = tvFinish;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignFiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignFiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for LayoutParams; attaching happens in the next step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignFiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Suppose img and tv_des exist but tv_finish does not. The first two checks pass, id is
      // R.id.tv_finish at the break, and the thrown message names tv_finish.
      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_root;
      LinearLayout vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // The root is cast only here, so a root that isn't a LinearLayout fails with
      // ClassCastException after all six lookups have passed.
      return new SignFiveItemBinding((LinearLayout) rootView, img, tvDes, tvFinish, tvPrice,
          tvTitle, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
