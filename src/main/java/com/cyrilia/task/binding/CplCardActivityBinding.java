/*
 * Holds typed references to the children of the cpl_card_activity layout, whose outer element is a
 * LinearLayout. inflate builds the tree from that layout and hands the root to bind, which finds
 * fifteen children by id in a fixed order and stops at the first one that is absent. The root
 * itself is taken by a cast, not a lookup. Field names do not always match ids: imgTwo is bound to
 * img2 and layoutFirst to layout1, so renaming an id in the layout changes only the lookup line,
 * not the public field callers use.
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

public final class CplCardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layoutFirst;

  /**
   * Declared as plain View, so the layout may use any view type under the line id without breaking
   * the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout reSuccess;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTagTips;

  @NonNull
  public final TextView tvTomorrow;

  /**
   * Plain View like line and viewRight; callers can only use View methods on it without a cast.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private CplCardActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTwo,
      @NonNull ImageView imgClose, @NonNull ImageView imgSelect, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layoutFirst, @NonNull View line, @NonNull RelativeLayout reSuccess,
      @NonNull TextView tvMoney, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTagTips,
      @NonNull TextView tvTomorrow, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.imgTwo = imgTwo;
    this.imgClose = imgClose;
    this.imgSelect = imgSelect;
    this.rootLayout = rootLayout;
    this.layoutFirst = layoutFirst;
    this.line = line;
    this.reSuccess = reSuccess;
    this.tvMoney = tvMoney;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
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
  public static CplCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params from the XML are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CplCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added only by the explicit
    // addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.cpl_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CplCardActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its lookup, so breaking out leaves id holding the first
    // missing child. With tv_money and view_right both absent, the exception names tv_money,
    // because it is checked first.
    missingId: {
      // Looked up as img2 even though the field is imgTwo.
      id = R.id.img2;
      ImageView imgTwo = rootView.findViewById(id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, before the later lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Bound to layout1; the field name layoutFirst does not match the id.
      id = R.id.layout1;
      LinearLayout layoutFirst = rootView.findViewById(id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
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

      // rootView is cast again for the private root field, so rootView and rootLayout refer to one
      // object.
      return new CplCardActivityBinding((LinearLayout) rootView, imgTwo, imgClose, imgSelect,
          rootLayout, layoutFirst, line, reSuccess, tvMoney, tvMore, tvName, tvPrice, tvStatus,
          tvTagTips, tvTomorrow, viewLeft, viewRight);
    }
    // getResourceName gives the readable name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
