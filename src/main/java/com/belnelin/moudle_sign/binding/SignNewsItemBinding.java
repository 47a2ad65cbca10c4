/*
 * Binds item_sign_news, a LinearLayout row with a SimpleDraweeView image and two TextViews, and
 * exposes the root only through getRoot(). Callers either inflate, which creates the tree and
 * calls bind, or call bind directly on an existing view. Either way the result is a full binding
 * or a NullPointerException naming the first absent id.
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

public final class SignNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView imgUser;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private SignNewsItemBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView imgUser,
      @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.root = root;
    this.imgUser = imgUser;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and never attaches, so the row root's layout_ attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, and attaching is done manually, so a null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_sign_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignNewsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If img_user and tv_text are present but tv_time is absent, the third check breaks out with
      // id equal to R.id.tv_time, and that name goes into the message.
      id = R.id.img_user;
      SimpleDraweeView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root throws ClassCastException only after all
      // three lookups have passed.
      return new SignNewsItemBinding((LinearLayout) rootView, imgUser, tvText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
