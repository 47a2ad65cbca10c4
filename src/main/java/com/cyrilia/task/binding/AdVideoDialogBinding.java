/*
 * Gives typed access to the views of the ad_video_dialog layout, whose root is a LinearLayout, so
 * callers need no findViewById calls of their own. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up eighteen required children in a fixed order and calls the
 * private constructor only when every one was found. So an instance exists only for a complete
 * tree, and its final fields stay tied to that one tree for the object's lifetime.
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

public final class AdVideoDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind finds every
   * public field below by searching from this view, so each one is this view or one of its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgClose1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llBg1;

  @NonNull
  public final LinearLayout llBg2;

  @NonNull
  public final LinearLayout llBg3;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvMiao;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvShi;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null child before this runs.
   */
  private AdVideoDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgClose1, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llBg1, @NonNull LinearLayout llBg2, @NonNull LinearLayout llBg3,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llView, @NonNull TextView tvFen,
      @NonNull TextView tvMiao, @NonNull TextView tvNum, @NonNull TextView tvNum1,
      @NonNull TextView tvOk, @NonNull TextView tvOpen, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice1, @NonNull TextView tvShi) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgClose1 = imgClose1;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llBg1 = llBg1;
    this.llBg2 = llBg2;
    this.llBg3 = llBg3;
    this.llTime = llTime;
    this.llView = llView;
    this.tvFen = tvFen;
    this.tvMiao = tvMiao;
    this.tvNum = tvNum;
    this.tvNum1 = tvNum1;
    this.tvOk = tvOk;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvShi = tvShi;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the XML root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static AdVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and the root is never attached
   * during inflation. When attachToParent is true the root is added by hand afterwards, so a
   * non-null parent is required in that case.
   */
  @NonNull
  public static AdVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdVideoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_close1;
      ImageView imgClose1 = rootView.findViewById(id);
      if (imgClose1 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_bg1;
      LinearLayout llBg1 = rootView.findViewById(id);
      if (llBg1 == null) {
        break missingId;
      }

      id = R.id.ll_bg2;
      LinearLayout llBg2 = rootView.findViewById(id);
      if (llBg2 == null) {
        break missingId;
      }

      id = R.id.ll_bg3;
      LinearLayout llBg3 = rootView.findViewById(id);
      if (llBg3 == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_fen;
      TextView tvFen = rootView.findViewById(id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tv_miao;
      TextView tvMiao = rootView.findViewById(id);
      if (tvMiao == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_shi;
      TextView tvShi = rootView.findViewById(id);
      if (tvShi == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though all the children were found.
      return new AdVideoDialogBinding((LinearLayout) rootView, imgClose, imgClose1, ll1, ll2,
          llBg1, llBg2, llBg3, llTime, llView, tvFen, tvMiao, tvNum, tvNum1, tvOk, tvOpen, tvPrice,
          tvPrice1, tvShi);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception text reads as a resource name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
