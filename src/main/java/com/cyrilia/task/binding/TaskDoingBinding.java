/*
 * Gives typed access to a row of the item_task_doing layout: face image, title, time, remaining
 * text, progress view, auditing label and a "more" section with money and no options. inflate
 * creates the row and passes it to bind. bind resolves eleven child IDs in a fixed order, casts
 * the root as the container, and returns the holder. If any ID is absent, it throws a
 * NullPointerException carrying that ID's resource name.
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
import com.cyrilia.task.widget.TaskProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TaskDoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, which bind casts from the root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView face;

  /**
   * Taken from R.id.tv_left.
   */
  @NonNull
  public final TextView left;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreMoney;

  @NonNull
  public final TextView moreNo;

  @NonNull
  public final LinearLayout moreYesLayout;

  /**
   * A TaskProgressView from this module's widget package, so the view at v_progress must be of
   * that class or the assignment fails with ClassCastException.
   */
  @NonNull
  public final TaskProgressView progress;

  @NonNull
  public final LinearLayout shadowLayout;

  /**
   * Bound to R.id.tv_shenhezhong, so look for that ID in the layout when changing this field.
   */
  @NonNull
  public final TextView auditing;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private TaskDoingBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull SimpleDraweeView face, @NonNull TextView left, @NonNull LinearLayout moreLayout,
      @NonNull TextView moreMoney, @NonNull TextView moreNo, @NonNull LinearLayout moreYesLayout,
      @NonNull TaskProgressView progress, @NonNull LinearLayout shadowLayout,
      @NonNull TextView auditing, @NonNull TextView time, @NonNull TextView title) {
    this.root = root;
    this.container = container;
    this.face = face;
    this.left = left;
    this.moreLayout = moreLayout;
    this.moreMoney = moreMoney;
    this.moreNo = moreNo;
    this.moreYesLayout = moreYesLayout;
    this.progress = progress;
    this.shadowLayout = shadowLayout;
    this.auditing = auditing;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskDoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields correct layout params for the row without
    // adding it. The caller or the block below decides when it is added.
    View root = inflater.inflate(R.layout.item_task_doing, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDoingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. id then still names that lookup, because each step
    // assigns id before calling findViewById.
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      // ll_more, ll_more_yes and ll_shadow are all required, even though a caller may hide them at
      // run time.
      id = R.id.ll_more;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.ll_more_yes;
      LinearLayout moreYesLayout = rootView.findViewById(id);
      if (moreYesLayout == null) {
        break missingId;
      }

      id = R.id.ll_shadow;
      LinearLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv_more_money;
      TextView moreMoney = rootView.findViewById(id);
      if (moreMoney == null) {
        break missingId;
      }

      id = R.id.tv_more_no;
      TextView moreNo = rootView.findViewById(id);
      if (moreNo == null) {
        break missingId;
      }

      // Example: if both tv_left and tv_shenhezhong are missing, the message names tv_left, since
      // it is looked up first and the break happens there.
      id = R.id.tv_shenhezhong;
      TextView auditing = rootView.findViewById(id);
      if (auditing == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_progress;
      TaskProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Casting after all lookups means a non-LinearLayout root is only detected once every child
      // has been found.
      LinearLayout container = (LinearLayout) rootView;

      return new TaskDoingBinding((LinearLayout) rootView, container, face, left, moreLayout,
          moreMoney, moreNo, moreYesLayout, progress, shadowLayout, auditing, time, title);
    }
    // Converts the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
