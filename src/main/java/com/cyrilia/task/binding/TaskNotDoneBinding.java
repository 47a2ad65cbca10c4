/*
 * Binds the activity_task_not_done layout: a RelativeLayout root holding two images, a
 * SwipeRefreshLayout, a CustomRecyclerView, a NestedScrollView and a TitleView. bind checks six
 * ids in order and throws for the first one missing. contentLayout is not looked up at all; it is
 * the root itself, so getRoot and contentLayout always return the same object.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.CustomRecyclerView;
import com.landario.common_dealer.widget.TitleView;

public final class TaskNotDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomRecyclerView recyclerView;

  /**
   * Alias of rootView; changes made through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  private TaskNotDoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView topImage, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CustomRecyclerView recyclerView, @NonNull RelativeLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.topImage = topImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskNotDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params. Attaching is done here with addView so that bind still
   * receives the inflated root, which it casts to RelativeLayout. A non-null parent is required
   * when attachToParent is true.
   */
  @NonNull
  public static TaskNotDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_not_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskNotDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView bgImage = (ImageView) rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView topImage = (ImageView) rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // lay_refresh and rv_data are each looked up from the root, and findViewById searches the
      // whole subtree. The code therefore does not depend on how the two are nested, only on both
      // existing somewhere under the root.
      id = R.id.lay_refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView recyclerView = (CustomRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken between lookups without changing id, so if v_scroll or v_title is missing the
      // message still names that id, not the root.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new TaskNotDoneBinding((RelativeLayout) rootView, bgImage, topImage, refreshLayout,
          recyclerView, contentLayout, scrollView, titleView);
    }
    // id holds whichever of img_bg, img_top, lay_refresh, rv_data, v_scroll or v_title first
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
