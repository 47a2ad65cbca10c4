/*
 * Binds the dialog_task_push layout: a LinearLayout root with thirteen required descendant views,
 * namely two SimpleDraweeViews, four LinearLayouts, two CustomRecyclerViews and five TextViews.
 * inflate builds the tree and sends its root through bind. bind looks up each id in a fixed order,
 * throws a NullPointerException naming the first one not found, and otherwise hands all the views
 * to the private constructor. The root is stored twice, as rootView for getRoot() and as
 * rootContainer.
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
import com.cyrilia.task.widget.CustomRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TaskPushDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot(); refers to the same view as rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final SimpleDraweeView imgTag;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llRv1;

  @NonNull
  public final LinearLayout llRv2;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CustomRecyclerView rv1;

  @NonNull
  public final CustomRecyclerView rv2;

  @NonNull
  public final TextView tvChangeTask;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskNum;

  /**
   * Filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Only bind calls this, so each argument has already been checked to be non-null.
   */
  private TaskPushDialogBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView img,
      @NonNull SimpleDraweeView imgTag, @NonNull LinearLayout llLayout1,
      @NonNull LinearLayout llRv1, @NonNull LinearLayout llRv2, @NonNull LinearLayout llTop,
      @NonNull CustomRecyclerView rv1, @NonNull CustomRecyclerView rv2,
      @NonNull TextView tvChangeTask, @NonNull TextView tvStart, @NonNull TextView tvTaskMoney,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskNum,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.img = img;
    this.imgTag = imgTag;
    this.llLayout1 = llLayout1;
    this.llRv1 = llRv1;
    this.llRv2 = llRv2;
    this.llTop = llTop;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvChangeTask = tvChangeTask;
    this.tvStart = tvStart;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskName = tvTaskName;
    this.tvTaskNum = tvTaskNum;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPushDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflater has none from which to derive the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false makes inflate return the layout's root rather than the parent, so bind always
    // sees the tree it expects. A true attachToRoot then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_push, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPushDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Any null lookup exits this block with id naming the failed view. Later lookups are skipped,
    // so only the earliest missing view in this order is reported.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_tag;
      SimpleDraweeView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.ll_layout1;
      LinearLayout llLayout1 = rootView.findViewById(id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_rv1;
      LinearLayout llRv1 = rootView.findViewById(id);
      if (llRv1 == null) {
        break missingId;
      }

      id = R.id.ll_rv2;
      LinearLayout llRv2 = rootView.findViewById(id);
      if (llRv2 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv1;
      CustomRecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      CustomRecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.tv_change_task;
      TextView tvChangeTask = rootView.findViewById(id);
      if (tvChangeTask == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_task_money;
      TextView tvTaskMoney = rootView.findViewById(id);
      if (tvTaskMoney == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = rootView.findViewById(id);
      if (tvTaskNum == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout; this line is reached only
      // after all thirteen lookups succeed.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new TaskPushDialogBinding((LinearLayout) rootView, img, imgTag, llLayout1, llRv1,
          llRv2, llTop, rv1, rv2, tvChangeTask, tvStart, tvTaskMoney, tvTaskName, tvTaskNum,
          rootContainer);
    }
    // Example: a missing tv_change_task leaves id at R.id.tv_change_task, and the message ends
    // with its name in package:id/tv_change_task form. getResourceName throws
    // Resources.NotFoundException if the id has no entry in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
