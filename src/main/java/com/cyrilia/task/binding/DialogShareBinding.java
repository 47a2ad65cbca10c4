/*
 * Binds the dialog_share layout, a RelativeLayout root holding nine LinearLayout rows and a close
 * TextView, to typed public fields. inflate turns the layout into views and passes the root to
 * bind, which finds each child by id in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, so every listed id must exist in the layout. Unlike the other bindings
 * here, no public field holds the root; callers reach it through getRoot.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llHideQq;

  @NonNull
  public final LinearLayout llHideWx;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llQzone;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvClose;

  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCircle,
      @NonNull LinearLayout llHideQq, @NonNull LinearLayout llHideWx, @NonNull LinearLayout llLink,
      @NonNull LinearLayout llPage, @NonNull LinearLayout llQq, @NonNull LinearLayout llQzone,
      @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWx, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.llHideQq = llHideQq;
    this.llHideWx = llHideWx;
    this.llLink = llLink;
    this.llPage = llPage;
    this.llQq = llQq;
    this.llQzone = llQzone;
    this.llWeibo = llWeibo;
    this.llWx = llWx;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so the root keeps layout params that are not fitted to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to build suitable layout params; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break out of this block leaves id on the first missing
    // view. Order matters for the report: if ll_circle and tv_close are both missing, the message
    // names ll_circle.
    missingId: {
      id = R.id.ll_circle;
      LinearLayout llCircle = rootView.findViewById(id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_hide_qq;
      LinearLayout llHideQq = rootView.findViewById(id);
      if (llHideQq == null) {
        break missingId;
      }

      id = R.id.ll_hide_wx;
      LinearLayout llHideWx = rootView.findViewById(id);
      if (llHideWx == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = rootView.findViewById(id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.ll_page;
      LinearLayout llPage = rootView.findViewById(id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_qzone;
      LinearLayout llQzone = rootView.findViewById(id);
      if (llQzone == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = rootView.findViewById(id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root of the wrong type raises
      // ClassCastException here rather than the missing-view error.
      return new DialogShareBinding((RelativeLayout) rootView, llCircle, llHideQq, llHideWx, llLink,
          llPage, llQq, llQzone, llWeibo, llWx, tvClose);
    }
    // Converts the saved numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
