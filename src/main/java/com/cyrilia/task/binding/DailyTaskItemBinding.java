/*
 * Binds the item_daily_task layout. inflate builds the tree, then bind looks up eleven child views
 * by id in a fixed order and stores them in public final fields of the matching widget types. A
 * missing child ends with a NullPointerException naming the first absent id. A child or root of
 * the wrong type fails with ClassCastException at the assignment or cast. Callers reach the
 * LinearLayout root through getRoot() and the children through the fields.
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

public final class DailyTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout reLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTopDes;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final LinearLayout vRoot;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view is non-null.
   */
  private DailyTaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFace,
      @NonNull ImageView imgLeft, @NonNull LinearLayout llTop, @NonNull LinearLayout reLayout,
      @NonNull TextView tvDes, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvTopDes, @NonNull TextView tvTopTips,
      @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.imgFace = imgFace;
    this.imgLeft = imgLeft;
    this.llTop = llTop;
    this.reLayout = reLayout;
    this.tvDes = tvDes;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTopDes = tvTopDes;
    this.tvTopTips = tvTopTips;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. If attachToParent is
    // true the view is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. If both img_face and tv_num are
      // absent, the walk stops at img_face and names that one.
      id = R.id.img_face;
      ImageView imgFace = rootView.findViewById(id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.re_layout;
      LinearLayout reLayout = rootView.findViewById(id);
      if (reLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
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

      id = R.id.tv_top_des;
      TextView tvTopDes = rootView.findViewById(id);
      if (tvTopDes == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = rootView.findViewById(id);
      if (tvTopTips == null) {
        break missingId;
      }

      // v_root is looked up like any child. findViewById checks the view itself first, so if the
      // root carries this id, vRoot is the same object as rootView.
      id = R.id.v_root;
      LinearLayout vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a missing child is reported before a
      // wrong root type would be.
      return new DailyTaskItemBinding((LinearLayout) rootView, imgFace, imgLeft, llTop, reLayout,
          tvDes, tvNum, tvPrice, tvStatus, tvTopDes, tvTopTips, vRoot);
    }
    // The name comes back in package:id/entry form, for example ending in id/img_face when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
