/*
 * Binds the today_task_top layout, a RelativeLayout header with a finish row, four TextViews and
 * one plain view, into an object with a field for each. bind checks the ids in order and casts the
 * root to RelativeLayout midway through the lookups. A missing id throws NullPointerException, and
 * a root of another type throws ClassCastException.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class TodayTaskTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llJiangFinish;

  @NonNull
  public final TextView tvNumRight;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvTopDes;

  @NonNull
  public final TextView tvTopTips;

  /**
   * Kept as a plain View, so any widget type declared under view_top is accepted.
   */
  @NonNull
  public final View viewTop;

  private TodayTaskTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout llJiangFinish,
      @NonNull TextView tvNumRight, @NonNull TextView tvSequence, @NonNull TextView tvTopDes,
      @NonNull TextView tvTopTips, @NonNull View viewTop) {
    this.rootView = rootView;
    this.container = container;
    this.llJiangFinish = llJiangFinish;
    this.tvNumRight = tvNumRight;
    this.tvSequence = tvSequence;
    this.tvTopDes = tvTopDes;
    this.tvTopTips = tvTopTips;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayTaskTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayTaskTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw; otherwise the root is returned
    // detached.
    View root = inflater.inflate(R.layout.today_task_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayTaskTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    // ll_jiang_finish is checked first, so its absence is reported even when the root type is also
    // wrong.
    missingId: {
      id = R.id.ll_jiang_finish;
      LinearLayout llJiangFinish = rootView.findViewById(id);
      if (llJiangFinish == null) {
        break missingId;
      }

      // This cast sits between lookups. When ll_jiang_finish exists but the root is not a
      // RelativeLayout, ClassCastException is thrown before tv_num_right is searched for.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_num_right;
      TextView tvNumRight = rootView.findViewById(id);
      if (tvNumRight == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      TextView tvSequence = rootView.findViewById(id);
      if (tvSequence == null) {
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

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new TodayTaskTopBinding((RelativeLayout) rootView, container, llJiangFinish,
          tvNumRight, tvSequence, tvTopDes, tvTopTips, viewTop);
    }
    // Holds whichever id was assigned last before the break, the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
