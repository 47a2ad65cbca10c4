/*
 * Binds the views of the item_task_more_one layout, whose root is a LinearLayout, to typed final
 * fields. inflate creates the view tree unattached, adds it to the parent when asked, and then
 * calls bind. bind walks a fixed list of ids, casting each found view to its field type. It stops
 * with a NullPointerException naming the first id it cannot find, so a returned binding has no
 * null field.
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

public final class ItemTaskMoreOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvCrad;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYuan;

  /**
   * This field is typed as plain View, so any widget class carrying the id view_right satisfies
   * bind without a cast.
   */
  @NonNull
  public final View viewRight;

  private ItemTaskMoreOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llBg, @NonNull TextView tvCrad, @NonNull TextView tvPrize,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvYuan,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llBg = llBg;
    this.tvCrad = tvCrad;
    this.tvPrize = tvPrize;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvYuan = tvYuan;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMoreOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMoreOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built. With attachToRoot false the
    // inflater returns this item's root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.item_task_more_one, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would reach addView on null, so callers must pass a
      // parent whenever they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMoreOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup assigns id before searching, so the labelled break leaves id naming the failing
    // view. For example, an absent tv_status ends the walk before tv_time, tv_yuan and view_right
    // are searched.
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = (ImageView) rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = (LinearLayout) rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_crad;
      // The id is tv_crad as spelled in the layout. The field name follows it, so renaming one
      // side alone breaks the lookup.
      TextView tvCrad = (TextView) rootView.findViewById(id);
      if (tvCrad == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = (TextView) rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = (TextView) rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      id = R.id.view_right;
      // No cast is applied here, so the only way this step can fail is a missing id.
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item's root view is not a LinearLayout.
      return new ItemTaskMoreOneBinding((LinearLayout) rootView, imgStatus, llBg, tvCrad, tvPrize,
          tvStatus, tvTime, tvYuan, viewRight);
    }
    // getResourceName turns the numeric id into its resource name so that the exception names the
    // view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
