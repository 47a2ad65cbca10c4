/*
 * Gives typed access to twelve child views of the sign_dialog layout and to its root, which is
 * exposed both through getRoot() and as container. Both inflate overloads lead into bind. bind
 * looks the children up in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that carries that id's resource name. Every field is final and set once in
 * the private constructor, so a returned binding always holds a complete set of views.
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
import androidx.viewbinding.ViewBinding;

import com.belnelin.moudle_sign.R;

public final class SignDialogBinding implements ViewBinding {
  /**
   * This is the same object as container, and it is kept private so that getRoot() is the
   * ViewBinding way to reach it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBgData;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llFiveDes;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTask;

  /**
   * It is not looked up by id: bind fills it by casting the root view, so it is always the
   * instance getRoot() returns.
   */
  @NonNull
  public final LinearLayout container;

  private SignDialogBinding(@NonNull LinearLayout root, @NonNull ImageView imgBg,
      @NonNull ImageView imgBgData, @NonNull ImageView imgClose, @NonNull LinearLayout llAnim,
      @NonNull LinearLayout llData, @NonNull LinearLayout llFiveDes, @NonNull LinearLayout llNoData,
      @NonNull TextView tvData, @NonNull TextView tvMoney, @NonNull TextView tvMoney1,
      @NonNull TextView tvNo, @NonNull TextView tvTask, @NonNull LinearLayout container) {
    this.root = root;
    this.imgBg = imgBg;
    this.imgBgData = imgBgData;
    this.imgClose = imgClose;
    this.llAnim = llAnim;
    this.llData = llData;
    this.llFiveDes = llFiveDes;
    this.llNoData = llNoData;
    this.tvData = tvData;
    this.tvMoney = tvMoney;
    this.tvMoney1 = tvMoney1;
    this.tvNo = tvNo;
    this.tvTask = tvTask;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout root's
    // own layout_ attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams can be generated, and attaching is done by hand
    // below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in this order. If both img_close and tv_no were missing, id would still
      // hold R.id.img_close when the block is left, so only the first gap is reported.
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bg_data;
      ImageView imgBgData = rootView.findViewById(id);
      if (imgBgData == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_anim;
      LinearLayout llAnim = rootView.findViewById(id);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_five_des;
      LinearLayout llFiveDes = rootView.findViewById(id);
      if (llFiveDes == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money1;
      TextView tvMoney1 = rootView.findViewById(id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another class throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      return new SignDialogBinding((LinearLayout) rootView, imgBg, imgBgData, imgClose, llAnim,
          llData, llFiveDes, llNoData, tvData, tvMoney, tvMoney1, tvNo, tvTask, container);
    }
    // getResourceName turns the numeric id into a package:type/name string. For example, a missing
    // tv_money yields a message ending in id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
