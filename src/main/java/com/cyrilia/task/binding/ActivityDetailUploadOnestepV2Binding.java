/*
 * Gives typed access to the children of the activity_detail_upload_onestep_v2 layout, so callers
 * avoid repeated view lookups. inflate builds the view tree and passes its root to bind. bind
 * finds each required child by id, stops at the first one that is absent, and otherwise builds an
 * instance whose fields never change. The layout and this class must change together, since an id
 * missing from the layout makes bind throw a NullPointerException that names that id.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.TaskUploadItemsView;
import com.landario.common_dealer.widget.TitleView;

public final class ActivityDetailUploadOnestepV2Binding implements ViewBinding {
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

  /**
   * Same object as rootView, offered as a public field alongside the private one behind getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TaskUploadItemsView taskItems;

  @NonNull
  public final TitleView titleView;

  private ActivityDetailUploadOnestepV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBg, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRule, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout root, @NonNull NestedScrollView scrollView,
      @NonNull TaskUploadItemsView taskItems, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.swipeRefresh = swipeRefresh;
    this.llBottom = llBottom;
    this.llRule = llRule;
    this.llTop = llTop;
    this.root = root;
    this.scrollView = scrollView;
    this.taskItems = taskItems;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailUploadOnestepV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailUploadOnestepV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size layout params for parent without adding the
    // view; adding happens below. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_detail_upload_onestep_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailUploadOnestepV2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id
    // holding the first missing view for the code after the block. Lookups run in this order, so
    // with both img_bg and v_title absent the message names img_bg.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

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

      // No lookup here; root is the bound view itself, and a root of any other type throws
      // ClassCastException at this cast.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.v_task_items;
      TaskUploadItemsView taskItems = rootView.findViewById(id);
      if (taskItems == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityDetailUploadOnestepV2Binding((RelativeLayout) rootView, imgBg,
          swipeRefresh, llBottom, llRule, llTop, root, scrollView, taskItems, titleView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
