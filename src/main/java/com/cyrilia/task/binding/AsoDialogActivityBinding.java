/*
 * Binds the aso_dialog_activity layout to typed fields. The inflate overloads build the tree and
 * hand it to bind. bind checks the 18 required child ids in a fixed order, takes the root itself
 * as rootLayout, and passes all references to the private constructor. The root must be a
 * LinearLayout, and a missing child ends binding with a NullPointerException naming the first
 * absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class AsoDialogActivityBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Not looked up by id: bind stores the root view itself here, so rootLayout and getRoot() always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutCard;

  /**
   * Typed as plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRvSuccess;

  @NonNull
  public final RelativeLayout reSuccess;

  @NonNull
  public final RecyclerView rvSuccess;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMore1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTagTips;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Private; bind supplies every argument only after its null checks pass.
   */
  private AsoDialogActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull LinearLayout rootLayout, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layoutCard,
      @NonNull View line, @NonNull LinearLayout llRvSuccess, @NonNull RelativeLayout reSuccess,
      @NonNull RecyclerView rvSuccess, @NonNull TextView tvMore, @NonNull TextView tvMore1,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPrize,
      @NonNull TextView tvStatus, @NonNull TextView tvTagTips, @NonNull TextView tvTomorrow,
      @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.rootLayout = rootLayout;
    this.layout1 = layout1;
    this.layoutCard = layoutCard;
    this.line = line;
    this.llRvSuccess = llRvSuccess;
    this.reSuccess = reSuccess;
    this.rvSuccess = rvSuccess;
    this.tvMore = tvMore;
    this.tvMore1 = tvMore1;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPrize = tvPrize;
    this.tvStatus = tvStatus;
    this.tvTagTips = tvTagTips;
    this.tvTomorrow = tvTomorrow;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsoDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root in XML have no container to be
    // resolved against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsoDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the root's layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aso_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsoDialogActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // id is set before every lookup, so a break leaves it naming the child that failed; with img1
    // present and img2 missing, the message names img2.
    missingId: {
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      // The cast runs after img1 and img2 are found but before layout1 is checked, so a root that
      // is not a LinearLayout raises ClassCastException here even if later ids are missing too.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_rv_success;
      LinearLayout llRvSuccess = rootView.findViewById(id);
      if (llRvSuccess == null) {
        break missingId;
      }

      id = R.id.re_success;
      RelativeLayout reSuccess = rootView.findViewById(id);
      if (reSuccess == null) {
        break missingId;
      }

      id = R.id.rv_success;
      RecyclerView rvSuccess = rootView.findViewById(id);
      if (rvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more1;
      TextView tvMore1 = rootView.findViewById(id);
      if (tvMore1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag_tips;
      TextView tvTagTips = rootView.findViewById(id);
      if (tvTagTips == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = rootView.findViewById(id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as rootLayout.
      return new AsoDialogActivityBinding(rootLayout, img1, img2, rootLayout, layout1, layoutCard,
          line, llRvSuccess, reSuccess, rvSuccess, tvMore, tvMore1, tvName, tvPrice, tvPrize,
          tvStatus, tvTagTips, tvTomorrow, viewLeft, viewRight);
    }
    // Reached only by a break; getResourceName gives the "package:type/entry" form of the saved id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
