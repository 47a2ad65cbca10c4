/*
 * Wraps the item_task_cpl_game_des layout in one object: a LinearLayout root, an image container,
 * description and title text views, and five plain View children. inflate creates the tree and
 * hands the root to bind. bind resolves every child in a fixed order, casting the root partway
 * through. A missing child or a wrong root type stops construction with an exception.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class TaskCplGameDesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Refers to the same object as getRoot(). bind passes one cast reference into both constructor
   * slots.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewJilu;

  @NonNull
  public final View viewTop;

  private TaskCplGameDesItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llImgs,
      @NonNull TextView tvDes, @NonNull TextView tvTitle, @NonNull LinearLayout root,
      @NonNull View view1, @NonNull View view2, @NonNull View viewBottom, @NonNull View viewJilu,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.llImgs = llImgs;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.root = root;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBottom = viewBottom;
    this.viewJilu = viewJilu;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCplGameDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCplGameDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the root is added
    // afterwards by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_cpl_game_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCplGameDesItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // break from any lookup below skips the return and reaches the throw, with id naming the last
    // identifier tried.
    missingId: {
      id = R.id.ll_imgs;
      LinearLayout llImgs = rootView.findViewById(id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after tv_title but before view1. A root that is not a LinearLayout
      // therefore throws ClassCastException before any of the five View children are searched,
      // even if one of them is also missing.
      LinearLayout root = (LinearLayout) rootView;

      // The five plain View children are checked in a fixed order: view1, view2, view_bottom,
      // view_jilu, view_top. For example, if both view2 and view_top are absent, only view2 is
      // reported.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_jilu;
      View viewJilu = rootView.findViewById(id);
      if (viewJilu == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and root parameters.
      return new TaskCplGameDesItemBinding(root, llImgs, tvDes, tvTitle, root, view1,
          view2, viewBottom, viewJilu, viewTop);
    }
    // The exception carries the resource name of the single id that failed; later children are not
    // checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
