/*
 * Binds the guide layout for the daily red-envelope ad task to a close icon and two BinTextView
 * labels. The LinearLayout root is also exposed a second time as containerLayout. bind checks the
 * three child IDs in order and throws on the first one that is missing. The inflate overloads
 * route through bind, so all entry points share that rule.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.BinTextView;

/**
 * Unlike the other fields, containerLayout and rootView are the same object.
 */
public final class EverydayHongbaoTaskAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself rather than a child found by ID, so it can never be the cause
   * of a missing-view error.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final BinTextView tvCount;

  @NonNull
  public final BinTextView tvPrize;

  private EverydayHongbaoTaskAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView imgClose,
      @NonNull BinTextView tvCount, @NonNull BinTextView tvPrize) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imgClose = imgClose;
    this.tvCount = tvCount;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayHongbaoTaskAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EverydayHongbaoTaskAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates from the guide_everyday_hongbao_task_ad layout, whose name differs from this
    // class's name, so edits to the views belong in that file.
    View root = inflater.inflate(R.layout.guide_everyday_hongbao_task_ad, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EverydayHongbaoTaskAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check order is img_close, tv_count, then tv_prize; the first failure decides which
      // name the exception reports.
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      BinTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      BinTextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // Assigned by casting the root rather than by a lookup, because the container is the root
      // view itself; a non-LinearLayout root throws ClassCastException here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new EverydayHongbaoTaskAdBinding((LinearLayout) rootView, containerLayout, imgClose,
          tvCount, tvPrize);
    }
    // Reached only through a break, so id is always one of the three looked-up child IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
