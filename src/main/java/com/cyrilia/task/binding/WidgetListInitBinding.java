/*
 * Holds references to the views of the widget_list_init layout, chiefly several LinearLayout
 * groups with their images and texts, in final fields. The inflate overloads build the tree and
 * call bind. bind looks up each required id in a fixed order and passes all results to the private
 * constructor, or throws a NullPointerException naming the first missing id. The RelativeLayout
 * root appears twice, as the private root behind getRoot and as the public rootLayout.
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

public final class WidgetListInitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivErrImg;

  @NonNull
  public final ImageView ivNothingImg;

  @NonNull
  public final LinearLayout llErr;

  @NonNull
  public final LinearLayout llErrCenter;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNoLogin;

  @NonNull
  public final LinearLayout llNoLoginCenter;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llNothingCenter;

  /**
   * The same object as root, because bind fills both from the cast rootView rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvErrText;

  @NonNull
  public final TextView tvNothingText;

  /**
   * Reached only from bind after all eleven lookups have returned non-null.
   */
  private WidgetListInitBinding(@NonNull RelativeLayout root, @NonNull ImageView ivErrImg,
      @NonNull ImageView ivNothingImg, @NonNull LinearLayout llErr,
      @NonNull LinearLayout llErrCenter, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llNoLogin, @NonNull LinearLayout llNoLoginCenter,
      @NonNull LinearLayout llNothing, @NonNull LinearLayout llNothingCenter,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvErrText,
      @NonNull TextView tvNothingText) {
    this.root = root;
    this.ivErrImg = ivErrImg;
    this.ivNothingImg = ivNothingImg;
    this.llErr = llErr;
    this.llErrCenter = llErrCenter;
    this.llLoading = llLoading;
    this.llNoLogin = llNoLogin;
    this.llNoLoginCenter = llNoLoginCenter;
    this.llNothing = llNothing;
    this.llNothingCenter = llNothingCenter;
    this.rootLayout = rootLayout;
    this.tvErrText = tvErrText;
    this.tvNothingText = tvNothingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a container, so no parent-derived layout params are set and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static WidgetListInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create layout params of the parent's type, while attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.widget_list_init, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every listed id, as long as rootView itself is a
   * RelativeLayout.
   */
  @NonNull
  public static WidgetListInitBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    // The block is left by break on the first null lookup, and id keeps that value for the
    // message. If ll_loading and tv_nothing_text are both absent, only ll_loading is named,
    // because it comes first.
    missingId: {
      id = R.id.iv_err_img;
      ImageView ivErrImg = rootView.findViewById(id);
      if (ivErrImg == null) {
        break missingId;
      }

      id = R.id.iv_nothing_img;
      ImageView ivNothingImg = rootView.findViewById(id);
      if (ivNothingImg == null) {
        break missingId;
      }

      id = R.id.ll_err;
      LinearLayout llErr = rootView.findViewById(id);
      if (llErr == null) {
        break missingId;
      }

      id = R.id.ll_err_center;
      LinearLayout llErrCenter = rootView.findViewById(id);
      if (llErrCenter == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_no_login;
      LinearLayout llNoLogin = rootView.findViewById(id);
      if (llNoLogin == null) {
        break missingId;
      }

      id = R.id.ll_no_login_center;
      LinearLayout llNoLoginCenter = rootView.findViewById(id);
      if (llNoLoginCenter == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.ll_nothing_center;
      LinearLayout llNothingCenter = rootView.findViewById(id);
      if (llNothingCenter == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here unless an earlier id was already missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_err_text;
      TextView tvErrText = rootView.findViewById(id);
      if (tvErrText == null) {
        break missingId;
      }

      id = R.id.tv_nothing_text;
      TextView tvNothingText = rootView.findViewById(id);
      if (tvNothingText == null) {
        break missingId;
      }

      return new WidgetListInitBinding((RelativeLayout) rootView, ivErrImg, ivNothingImg, llErr,
          llErrCenter, llLoading, llNoLogin, llNoLoginCenter, llNothing, llNothingCenter,
          rootLayout, tvErrText, tvNothingText);
    }
    // Only reachable through a break; the numeric id is resolved to its resource name so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
