/*
 * Binds the dialog_today_task_back layout: a LinearLayout root holding an image with id img_close,
 * a nested LinearLayout ll_top, and text views tv_fankui, tv_jixu and tv_ok. Bind checks those
 * five ids in that order, reuses the root as llRoot, and throws a NullPointerException naming the
 * first id not found.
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

public final class TodayTaskBackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvFankui;

  @NonNull
  public final TextView tvJixu;

  @NonNull
  public final TextView tvOk;

  /**
   * The same object as rootView, set by bind without an id lookup, so this field and getRoot
   * return one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  private TodayTaskBackDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llTop, @NonNull TextView tvFankui, @NonNull TextView tvJixu,
      @NonNull TextView tvOk, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llTop = llTop;
    this.tvFankui = tvFankui;
    this.tvJixu = tvJixu;
    this.tvOk = tvOk;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayTaskBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayTaskBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_today_task_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayTaskBackDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_fankui;
      TextView tvFankui = rootView.findViewById(id);
      if (tvFankui == null) {
        break missingId;
      }

      id = R.id.tv_jixu;
      TextView tvJixu = rootView.findViewById(id);
      if (tvJixu == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // A cast of the root itself, so this step never breaks out of the block. It throws
      // ClassCastException instead if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new TodayTaskBackDialogBinding((LinearLayout) rootView, imgClose, llTop, tvFankui,
          tvJixu, tvOk, llRoot);
    }
    // Only the five lookups above can break to this point. For instance, a missing tv_ok leaves id
    // equal to R.id.tv_ok, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
