/*
 * Binds the layout R.layout.dialog_sign_five, keeping a RecyclerView, an ImageView, a nested
 * LinearLayout and a TextView alongside the LinearLayout root. Both inflate overloads build the
 * tree and pass it to bind. bind resolves the four ids once and either returns a complete instance
 * or throws naming the first missing id. The RecyclerView is only located here; no adapter or
 * layout manager is set, so it shows no items until the caller supplies them.
 */
package com.belnelin.moudle_sign.binding;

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

import com.belnelin.moudle_sign.R;

public final class DialogSignFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView diaRv;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final LinearLayout container;

  /**
   * Private, so instances exist only after bind has checked every view for null.
   */
  private DialogSignFiveBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView diaRv,
      @NonNull ImageView imgClose, @NonNull LinearLayout llTop, @NonNull TextView tvOk,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.diaRv = diaRv;
    this.imgClose = imgClose;
    this.llTop = llTop;
    this.tvOk = tvOk;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to by the inflater. With
    // attachToParent true, addView does the attaching and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_sign_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignFiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dia_rv, img_close, ll_top, tv_ok. id always holds the id being tried, so a break
    // carries the missing one to the message.
    missingId: {
      id = R.id.dia_rv;
      // A view under dia_rv that is not a RecyclerView throws ClassCastException on this
      // assignment rather than being reported as missing.
      RecyclerView diaRv = rootView.findViewById(id);
      if (diaRv == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // rootView is cast rather than found by id, so container is the root itself, and a
      // non-LinearLayout root fails here.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogSignFiveBinding((LinearLayout) rootView, diaRv, imgClose, llTop, tvOk,
          container);
    }
    // For example, if ll_top is absent the message ends with package:id/ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
