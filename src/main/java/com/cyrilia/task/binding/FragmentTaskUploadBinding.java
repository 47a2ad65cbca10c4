/*
 * Binds the fragment_task_upload layout to final fields, including a nested
 * ItemTaskUploadTopBinding built from a child view instead of the raw view itself. The inflate
 * overloads inflate unattached, add the root to a parent if asked, and then call bind. bind
 * resolves eight children by id in a fixed order and throws a NullPointerException naming the
 * first missing one. No state is kept beyond the view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.AdvanceSwipeRefreshLayout;
import com.cyrilia.task.widget.ListInitView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * {@link ViewBinding} for {@link R.layout#fragment_task_upload}
 * @noinspection NullableProblems
 */
public final class FragmentTaskUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgTop;

  /**
   * Custom refresh layout, looked up under the id lay_refresh.
   */
  @NonNull
  public final AdvanceSwipeRefreshLayout refreshLayout;

  /**
   * Wraps the view with id layout_top; that view's children are reached through this binding.
   */
  @NonNull
  public final ItemTaskUploadTopBinding layoutTop;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Looked up under the id mAppbarLayout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final ListInitView initView;

  private FragmentTaskUploadBinding(@NonNull RelativeLayout root, @NonNull ImageView imgTop,
      @NonNull AdvanceSwipeRefreshLayout refreshLayout,
      @NonNull ItemTaskUploadTopBinding layoutTop, @NonNull LinearLayout llTop,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvTop, @NonNull ListInitView initView) {
    this.root = root;
    this.imgTop = imgTop;
    this.refreshLayout = refreshLayout;
    this.layoutTop = layoutTop;
    this.llTop = llTop;
    this.appBarLayout = appBarLayout;
    this.rvList = rvList;
    this.rvTop = rvTop;
    this.initView = initView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTaskUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the root's layout_ attributes then have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the returned view is the fragment_task_upload root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_task_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      AdvanceSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Fetched as a plain View and handed to ItemTaskUploadTopBinding.bind to resolve its inner
      // children.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs before ll_top and the later ids are checked, so anything this call throws propagates
      // ahead of those checks.
      ItemTaskUploadTopBinding binding_layoutTop = ItemTaskUploadTopBinding.bind(layoutTop);

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mAppbarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView initView = rootView.findViewById(id);
      if (initView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException even after all lookups succeeded.
      return new FragmentTaskUploadBinding((RelativeLayout) rootView, imgTop, refreshLayout,
          binding_layoutTop, llTop, appBarLayout, rvList, rvTop, initView);
    }
    // For example, a layout without rv_top leaves id as R.id.rv_top, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
