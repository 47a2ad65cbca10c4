/*
 * View binding for the widget_title layout: finds the title bar's image, text and container views
 * under a LinearLayout root and exposes them as fields. The included line is wrapped in its own
 * IncludeLineBinding, and llRoot is the root itself rather than a looked-up child. bind checks the
 * views in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.landario.common_dealer.databinding;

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

import com.landario.common_dealer.R;

public final class WidgetTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included line; its getRoot and icLine both return the view found under
   * id ic_line.
   */
  @NonNull
  public final IncludeLineBinding icLine;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvEverydayHongbaoGonglue;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vBack;

  @NonNull
  public final RelativeLayout vCha;

  @NonNull
  public final RelativeLayout vRight;

  private WidgetTitleBinding(@NonNull LinearLayout rootView, @NonNull IncludeLineBinding icLine,
      @NonNull ImageView imgRight, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull LinearLayout llRoot, @NonNull TextView tvEverydayHongbaoGonglue,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull RelativeLayout vBack,
      @NonNull RelativeLayout vCha, @NonNull RelativeLayout vRight) {
    this.rootView = rootView;
    this.icLine = icLine;
    this.imgRight = imgRight;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llRoot = llRoot;
    this.tvEverydayHongbaoGonglue = tvEverydayHongbaoGonglue;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.vCha = vCha;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only lends layout params; attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.widget_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view
    int id;
    // Each lookup first stores its id, so a break reports the first view missing in this order:
    // ic_line, img_right, iv_back, iv_right, tv_everyday_hongbao_gonglue, tv_right, tv_title,
    // v_back, v_cha, v_right.
    missingId: {
      id = R.id.ic_line;
      View icLine = rootView.findViewById(id);
      if (icLine == null) {
        break missingId;
      }
      // Binds the include on the view already found; IncludeLineBinding.bind treats that view as
      // the line itself and cannot fail for a non-null view.
      IncludeLineBinding binding_icLine = IncludeLineBinding.bind(icLine);

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // No id lookup: the root is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_everyday_hongbao_gonglue;
      TextView tvEverydayHongbaoGonglue = rootView.findViewById(id);
      if (tvEverydayHongbaoGonglue == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_back;
      RelativeLayout vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_cha;
      RelativeLayout vCha = rootView.findViewById(id);
      if (vCha == null) {
        break missingId;
      }

      id = R.id.v_right;
      RelativeLayout vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is passed twice, as rootView and as
      // llRoot.
      return new WidgetTitleBinding((LinearLayout) rootView, binding_icLine, imgRight, ivBack,
          ivRight, llRoot, tvEverydayHongbaoGonglue, tvRight, tvTitle, vBack, vCha, vRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
