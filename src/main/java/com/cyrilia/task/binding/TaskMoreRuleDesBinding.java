/*
 * Binds the task_more_rule_des layout: a LinearLayout root holding ll_rule_top and six text views.
 * bind looks them up in the order the fields are declared, which is alphabetical by id rather than
 * the one-to-four sequence. It returns a binding only when all seven are found, and otherwise
 * throws a NullPointerException naming the first absent id.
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

public final class TaskMoreRuleDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRuleTop;

  @NonNull
  public final TextView tvTaskFour;

  @NonNull
  public final TextView tvTaskOne;

  @NonNull
  public final TextView tvTaskRight;

  @NonNull
  public final TextView tvTaskThree;

  @NonNull
  public final TextView tvTaskTwo;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments arrive in the same alphabetical order as the lookups. All six text parameters are
   * TextViews, so a swapped pair would compile; keep bind's call matched to this order.
   */
  private TaskMoreRuleDesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRuleTop,
      @NonNull TextView tvTaskFour, @NonNull TextView tvTaskOne, @NonNull TextView tvTaskRight,
      @NonNull TextView tvTaskThree, @NonNull TextView tvTaskTwo, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llRuleTop = llRuleTop;
    this.tvTaskFour = tvTaskFour;
    this.tvTaskOne = tvTaskOne;
    this.tvTaskRight = tvTaskRight;
    this.tvTaskThree = tvTaskThree;
    this.tvTaskTwo = tvTaskTwo;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskMoreRuleDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMoreRuleDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. When attachToParent is true, a
    // non-null parent is required for addView.
    View root = inflater.inflate(R.layout.task_more_rule_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskMoreRuleDesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_rule_top;
      LinearLayout llRuleTop = rootView.findViewById(id);
      if (llRuleTop == null) {
        break missingId;
      }

      // tv_task_four is checked before tv_task_one, so if both are missing the error names
      // tv_task_four.
      id = R.id.tv_task_four;
      TextView tvTaskFour = rootView.findViewById(id);
      if (tvTaskFour == null) {
        break missingId;
      }

      id = R.id.tv_task_one;
      TextView tvTaskOne = rootView.findViewById(id);
      if (tvTaskOne == null) {
        break missingId;
      }

      id = R.id.tv_task_right;
      TextView tvTaskRight = rootView.findViewById(id);
      if (tvTaskRight == null) {
        break missingId;
      }

      id = R.id.tv_task_three;
      TextView tvTaskThree = rootView.findViewById(id);
      if (tvTaskThree == null) {
        break missingId;
      }

      id = R.id.tv_task_two;
      TextView tvTaskTwo = rootView.findViewById(id);
      if (tvTaskTwo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayout throws ClassCastException only
      // once all seven children are found.
      return new TaskMoreRuleDesBinding((LinearLayout) rootView, llRuleTop, tvTaskFour, tvTaskOne,
          tvTaskRight, tvTaskThree, tvTaskTwo, tvTips);
    }
    // getResourceName supplies the package:id/entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
