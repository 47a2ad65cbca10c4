/*
 * Holds typed references to the views of the dialog_hongbao layout so callers can reach them
 * without repeated lookups. Either inflate variant builds the view tree and hands it to bind,
 * which finds each required child by ID and builds the binding. bind can also be called on a tree
 * that is already inflated. Every field is set once in the constructor, so a binding stays tied to
 * the tree it was built from.
 */
package com.cyrilia.task.binding;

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

import com.cyrilia.task.R;

public final class HongbaoDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView vNoopen;

  @NonNull
  public final RelativeLayout vOpen;

  private HongbaoDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llFace, @NonNull LinearLayout llTop, @NonNull TextView tvCount,
      @NonNull TextView tvMoney, @NonNull TextView tvTips, @NonNull ImageView vNoopen,
      @NonNull RelativeLayout vOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llFace = llFace;
    this.llTop = llTop;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
    this.vNoopen = vNoopen;
    this.vOpen = vOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HongbaoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are computed against it, but the attach
    // flag here is false; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.dialog_hongbao, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView, so
    // callers who attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before searching, so when the labeled block is left early,
    // id still names the view that was not found. The checks run in a fixed order and only the
    // first missing view is reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_noopen;
      ImageView vNoopen = rootView.findViewById(id);
      if (vNoopen == null) {
        break missingId;
      }

      id = R.id.v_open;
      RelativeLayout vOpen = rootView.findViewById(id);
      if (vOpen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, even when
      // every child was found.
      return new HongbaoDialogBinding((RelativeLayout) rootView, ivClose, llFace, llTop, tvCount,
          tvMoney, tvTips, vNoopen, vOpen);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
