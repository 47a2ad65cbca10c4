/*
 * Gives typed access to the views of the activity_my_task layout. Both inflate overloads build the
 * view tree and pass its root to bind, which can also be called on a tree inflated elsewhere. bind
 * looks up five views by id, stops at the first one that is absent, and otherwise stores them with
 * the root in final fields. The root must be a LinearLayout, because bind casts it.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.CustomRecyclerView;
import com.cyrilia.task.widget.ListInitView;
import com.landario.common_dealer.widget.TitleView;

public final class ActivityMyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView copper;

  @NonNull
  public final TextView silver;

  @NonNull
  public final ListInitView initView;

  @NonNull
  public final TitleView titleView;

  private ActivityMyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustomRecyclerView recyclerView,
      @NonNull TextView gold, @NonNull TextView copper, @NonNull TextView silver,
      @NonNull ListInitView initView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.gold = gold;
    this.copper = copper;
    this.silver = silver;
    this.initView = initView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done by hand below, because inflate with true would return the parent rather than the new
    // root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. If tv_yin were absent, the four earlier lookups succeed, silver is null, and the
    // message names tv_yin. Only the first missing view is reported, and a view of another class
    // under one of these ids throws ClassCastException at its assignment.
    missingId: {
      id = R.id.lay_refresh;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView gold = rootView.findViewById(id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.tv_tong;
      TextView copper = rootView.findViewById(id);
      if (copper == null) {
        break missingId;
      }

      id = R.id.tv_yin;
      TextView silver = rootView.findViewById(id);
      if (silver == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView initView = rootView.findViewById(id);
      if (initView == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityMyTaskBinding((LinearLayout) rootView, refreshLayout, recyclerView, gold,
          copper, silver, initView, titleView);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
