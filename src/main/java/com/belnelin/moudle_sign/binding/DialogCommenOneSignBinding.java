/*
 * Binds the layout R.layout.dialog_commen_one_sign and keeps typed references to one ImageView,
 * one RelativeLayout and three TextViews found by id, plus its LinearLayout root. Every inflate
 * path ends in bind, which runs each lookup once and builds the instance only when all five views
 * exist. All fields are final, so after construction the object only hands out the same view
 * references.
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

public final class DialogCommenOneSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSecond;

  @NonNull
  public final RelativeLayout reSuccess;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final LinearLayout container;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private DialogCommenOneSignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSecond, @NonNull RelativeLayout reSuccess,
      @NonNull TextView tvMoney, @NonNull TextView tvNo, @NonNull TextView tvYes,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.imgSecond = imgSecond;
    this.reSuccess = reSuccess;
    this.tvMoney = tvMoney;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommenOneSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommenOneSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call, while the parent still supplies
    // layout params. A true flag is honoured by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_commen_one_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommenOneSignBinding bind(@NonNull View rootView) {
    int id;
    // The field imgSecond is filled from R.id.img2, so field names need not match ids. Lookups
    // search rootView and its descendants in the order img2, re_success, tv_money, tv_no, tv_yes,
    // and the first one returning null breaks out with its id still in id.
    missingId: {
      id = R.id.img2;
      // Assigning the result to a typed local casts it, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      ImageView imgSecond = rootView.findViewById(id);
      if (imgSecond == null) {
        break missingId;
      }

      id = R.id.re_success;
      RelativeLayout reSuccess = rootView.findViewById(id);
      if (reSuccess == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when all five ids were found.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogCommenOneSignBinding((LinearLayout) rootView, imgSecond, reSuccess, tvMoney,
          tvNo, tvYes, container);
    }
    // The failing id is turned into its resource name, for example package:id/tv_yes, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
