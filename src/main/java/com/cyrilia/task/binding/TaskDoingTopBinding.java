/*
 * Gives typed access to the three text views of the item_task_doing_top layout through final
 * fields. The inflate overloads create the views and pass the root to bind. bind looks up
 * tv_count, tv_prize and tv_time in that order, throwing a NullPointerException that names the
 * first absent id. The RelativeLayout root is kept both as root and as rootLayout.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class TaskDoingTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the same object as root; bind fills both from the cast rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private TaskDoingTopBinding(@NonNull RelativeLayout root, @NonNull TextView tvCount,
      @NonNull TextView tvPrize, @NonNull TextView tvTime, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.tvCount = tvCount;
    this.tvPrize = tvPrize;
    this.tvTime = tvTime;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskDoingTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDoingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_task_doing_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDoingTopBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out with id naming it: if tv_prize and tv_time are both missing, only
    // tv_prize is reported.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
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

      // Cast after all three lookups succeed, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new TaskDoingTopBinding((RelativeLayout) rootView, tvCount, tvPrize, tvTime,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
