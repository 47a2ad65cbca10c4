/*
 * Gathers typed references for a layout rooted at a RelativeLayout, including one nested layout
 * that is bound through its own binding class, TaskIngNothingBinding. The inflate overloads create
 * the tree and pass it to bind. bind looks up five IDs in order and hands the view found at
 * layout_nothing to TaskIngNothingBinding.bind. It throws naming the first ID it cannot find.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.ListInitView;

/**
 * {@link ViewBinding} class for layout file fragment_task_ing.xml.
 */
public final class TaskIngFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Binding for the nested sub-layout; that layout's children are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final TaskIngNothingBinding nothing;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ListInitView initView;

  @NonNull
  public final LinearLayout nothingView;

  private TaskIngFragmentBinding(@NonNull RelativeLayout root,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TaskIngNothingBinding nothing,
      @NonNull RecyclerView list, @NonNull ListInitView initView,
      @NonNull LinearLayout nothingView) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.nothing = nothing;
    this.list = list;
    this.initView = initView;
    this.nothingView = nothingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskIngFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskIngFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_task_ing, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskIngFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still at the ID just tried. For example, if rv_list is
    // missing, lay_refresh and layout_nothing resolve, the nested bind runs, and the message names
    // rv_list.
    missingId: {
      id = R.id.lay_refresh;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_nothing;
      View layout_nothing = rootView.findViewById(id);
      if (layout_nothing == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws propagates at once,
      // ahead of any check for rv_list, v_init or view_nothing.
      TaskIngNothingBinding nothing = TaskIngNothingBinding.bind(layout_nothing);

      id = R.id.rv_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView initView = rootView.findViewById(id);
      if (initView == null) {
        break missingId;
      }

      id = R.id.view_nothing;
      LinearLayout nothingView = rootView.findViewById(id);
      if (nothingView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new TaskIngFragmentBinding((RelativeLayout) rootView, refreshLayout, nothing, list,
          initView, nothingView);
    }
    // Reached only by a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
