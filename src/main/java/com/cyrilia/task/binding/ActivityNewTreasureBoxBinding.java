/*
 * Wraps the inflated treasure-box layout in an object that holds typed references to its root and
 * thirteen child views. Both inflate overloads end in bind, and callers that already hold a view
 * tree can call bind directly. bind looks up each child by ID once, in a fixed order, and returns
 * a binding only when every lookup succeeds. Otherwise it throws, so every field of a returned
 * instance refers to a view that exists in the tree.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.newtreasurebox.widget.AutoPollRecyclerView;
import com.cyrilia.task.widget.MyDragView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.TitleView;

/**
 * The constructor is private, so bind is the only place that builds instances. Because the fields
 * are final, a binding keeps pointing at the views that were found when it was bound.
 */
public final class ActivityNewTreasureBoxBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Callers therefore get the root without being
   * able to replace it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView boxRecyclerView;

  @NonNull
  public final AutoPollRecyclerView autoRecyclerView;

  @NonNull
  public final MyDragView dragView;

  @NonNull
  public final FrameLayout flAuto;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final SimpleDraweeView ivBgTop;

  @NonNull
  public final ImageView ivStarOne;

  @NonNull
  public final ImageView ivStarTwo;

  @NonNull
  public final SimpleDraweeView ivTop;

  @NonNull
  public final RecyclerView progressRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  /**
   * Stores the references without checking them. The guarantee that none is null comes from bind,
   * which passes only views it has found.
   */
  private ActivityNewTreasureBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView boxRecyclerView, @NonNull AutoPollRecyclerView autoRecyclerView,
      @NonNull MyDragView dragView, @NonNull FrameLayout flAuto, @NonNull FrameLayout flTop,
      @NonNull SimpleDraweeView ivBgTop, @NonNull ImageView ivStarOne,
      @NonNull ImageView ivStarTwo, @NonNull SimpleDraweeView ivTop,
      @NonNull RecyclerView progressRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.boxRecyclerView = boxRecyclerView;
    this.autoRecyclerView = autoRecyclerView;
    this.dragView = dragView;
    this.flAuto = flAuto;
    this.flTop = flTop;
    this.ivBgTop = ivBgTop;
    this.ivStarOne = ivStarOne;
    this.ivStarTwo = ivStarTwo;
    this.ivTop = ivTop;
    this.progressRecyclerView = progressRecyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  /**
   * Returns the same view that bind received, already narrowed to RelativeLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build LayoutParams from the layout's root
   * attributes.
   */
  @NonNull
  public static ActivityNewTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when the caller asks to attach. With false, the
    // inflater returns the layout's own root, which bind needs, and the parent still supplies
    // LayoutParams. With true, it would return the parent instead, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_new_treasure_box, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTreasureBoxBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. When a lookup fails, the break leaves it set to the
    // missing view's ID, which the code after the block reports.
    int id;
    // Each failed lookup breaks out of this block, so reaching the return means all thirteen views
    // were found. Lookups run in the order written, so when several views are missing, only the
    // first one checked is named, starting with fl_auto.
    missingId: {
      id = R.id.fl_auto;
      FrameLayout flAuto = rootView.findViewById(id);
      if (flAuto == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      SimpleDraweeView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_star_one;
      ImageView ivStarOne = rootView.findViewById(id);
      if (ivStarOne == null) {
        break missingId;
      }

      id = R.id.iv_star_two;
      ImageView ivStarTwo = rootView.findViewById(id);
      if (ivStarTwo == null) {
        break missingId;
      }

      id = R.id.iv_top;
      SimpleDraweeView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.mdv_cpl_game_new_treasure_box;
      MyDragView dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rv_auto;
      AutoPollRecyclerView autoRecyclerView = rootView.findViewById(id);
      if (autoRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_box;
      RecyclerView boxRecyclerView = rootView.findViewById(id);
      if (boxRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView progressRecyclerView = rootView.findViewById(id);
      if (progressRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_treasure_box;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout. A layout with a different root type throws
      // ClassCastException here, and only after every child lookup has passed.
      return new ActivityNewTreasureBoxBinding((RelativeLayout) rootView, boxRecyclerView,
          autoRecyclerView, dragView, flAuto, flTop, ivBgTop, ivStarOne, ivStarTwo, ivTop,
          progressRecyclerView, refreshLayout, scrollView, titleView);
    }
    // getResourceName turns the numeric ID into a full resource name for the message, for example
    // one ending in id/rv_box when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
