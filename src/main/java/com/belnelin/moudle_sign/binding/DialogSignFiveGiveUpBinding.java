/*
 * Binds the layout R.layout.dialog_sign_five_give_up, holding an ImageView, a RelativeLayout and
 * two TextViews found by id, plus the LinearLayout root. Each inflate overload creates the view
 * tree and delegates to bind. bind performs all lookups once and constructs the instance only when
 * every id is found, otherwise throwing with the name of the first missing one. After that the
 * public final fields give direct access with no further searching.
 */
package com.belnelin.moudle_sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.moudle_sign.R;

public final class DialogSignFiveGiveUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout reBg;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final LinearLayout container;

  /**
   * Only bind constructs instances, after each view has passed its null check.
   */
  private DialogSignFiveGiveUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull RelativeLayout reBg, @NonNull TextView tvNo, @NonNull TextView tvOk,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.reBg = reBg;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignFiveGiveUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignFiveGiveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using the parent for layout params.
    // attachToParent true attaches through addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_five_give_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignFiveGiveUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_close, re_bg, tv_no, tv_ok, and each assigns id first so a break leaves the
    // failing id for the message.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.re_bg;
      // The typed assignment casts the found view, so a view under re_bg that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout reBg = rootView.findViewById(id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout; a root of another class throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogSignFiveGiveUpBinding((LinearLayout) rootView, imgClose, reBg, tvNo, tvOk,
          container);
    }
    // A missing tv_no, for instance, yields a message ending in package:id/tv_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
