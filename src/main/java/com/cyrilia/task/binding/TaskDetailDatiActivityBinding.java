/*
 * Exposes the children of the task_detail_dati_activity layout as typed fields, including a
 * RecyclerView, a NestedScrollView and a MyDragView. inflate builds the tree and hands its root to
 * bind, which looks up ten children by id and casts the root to RelativeLayout, stopping at the
 * first missing child with a NullPointerException naming it. Several fields differ from their ids:
 * swipeRefresh is lay_refresh, dragView is reView, recyclerView is rv and scrollView is scroll.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.MyDragView;
import com.landario.common_dealer.widget.TitleView;

public final class TaskDetailDatiActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MyDragView dragView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TitleView titleView;

  /**
   * Public alias for the root view; it is the bound view cast to RelativeLayout, not a separate
   * child.
   */
  @NonNull
  public final RelativeLayout root;

  private TaskDetailDatiActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRule, @NonNull LinearLayout llTop, @NonNull MyDragView dragView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTime, @NonNull RelativeLayout root, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.swipeRefresh = swipeRefresh;
    this.llBottom = llBottom;
    this.llRule = llRule;
    this.llTop = llTop;
    this.dragView = dragView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvTime = tvTime;
    this.root = root;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailDatiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML layout params of the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailDatiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the addView below does the attaching, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_detail_dati_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailDatiActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id on the first missing child,
    // and lookups run in the order written here.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // The id is lay_refresh, although the field is named swipeRefresh.
      id = R.id.lay_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // Looked up as reView and typed as MyDragView; a view of another class under this id would
      // fail the assignment with ClassCastException.
      id = R.id.reView;
      MyDragView dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Cast, not a lookup; a root of another type throws ClassCastException here, before v_title
      // is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new TaskDetailDatiActivityBinding((RelativeLayout) rootView, imgBg, swipeRefresh,
          llBottom, llRule, llTop, dragView, recyclerView, scrollView, tvTime, root, titleView);
    }
    // getResourceName turns the id left by the break into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
