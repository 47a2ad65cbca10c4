/*
 * Binds the item_task_cpa_answer_dialog layout under a LinearLayout root: five typed children,
 * three plain View children, and the root itself exposed again as container. bind looks up each
 * child in a fixed order and throws, naming the resource, at the first one missing. The three View
 * fields are not narrowed to a subtype, so their layout elements may be of any View type.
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

public final class ItemTaskCpaAnswerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  /**
   * Holds the same object as rootView; bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Typed only as View, so the element with this id can change widget type without failing the
   * assignment in bind.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewRightLine;

  private ItemTaskCpaAnswerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llTime, @NonNull TextView tvPrize,
      @NonNull TextView tvTime, @NonNull TextView tvToday, @NonNull LinearLayout container,
      @NonNull View viewLeft, @NonNull View viewRight, @NonNull View viewRightLine) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llTime = llTime;
    this.tvPrize = tvPrize;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
    this.container = container;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewRightLine = viewRightLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCpaAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCpaAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not parent, reaches bind; a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_task_cpa_answer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view inflated from this layout can be passed; lookups also match rootView itself if it
   * carries one of the ids.
   */
  @NonNull
  public static ItemTaskCpaAnswerDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      // Set between lookups without changing id, so a later failure still reports its own id; a
      // non-LinearLayout root throws ClassCastException here before view_left is checked.
      LinearLayout container = (LinearLayout) rootView;

      // For example, if view_left is missing, id holds R.id.view_left and the break skips
      // view_right and view_right_line.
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

      id = R.id.view_right_line;
      View viewRightLine = rootView.findViewById(id);
      if (viewRightLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView and container are the same object.
      return new ItemTaskCpaAnswerDialogBinding((LinearLayout) rootView, imgStatus, llTime, tvPrize,
          tvTime, tvToday, container, viewLeft, viewRight, viewRightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
