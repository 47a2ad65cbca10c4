/*
 * Binds the views of the activity_detail_upload_onestep_v1 layout to typed final fields, so
 * callers reach them without their own lookups. Either inflate overload inflates the layout
 * without attaching it, adds it to a parent if asked, and hands the root to bind. bind looks up
 * each required child by id, stops at the first one not found, and otherwise builds the binding in
 * one constructor call. The object holds no state beyond these view references, and root and
 * rootView point at the same RelativeLayout.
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

/**
 * {@link ViewBinding} for {@link R.layout#activity_detail_upload_onestep_v1}
 * @noinspection NullableProblems
 */
public final class ActivityDetailUploadOnestepV1Binding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the same object as rootView.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivFirst;

  /**
   * Looked up under the id lay_refresh, not a name matching the field.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout llBom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout reDialog;

  /**
   * Looked up under the id reView.
   */
  @NonNull
  public final MyDragView dragView;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvOpenPermission;

  @NonNull
  public final TextView tvTime;

  /**
   * Root cast a second time in bind; exposes the same view as root under a public field.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under the id v_title.
   */
  @NonNull
  public final TitleView titleView;

  private ActivityDetailUploadOnestepV1Binding(@NonNull RelativeLayout root,
      @NonNull ImageView imgBg, @NonNull ImageView ivFirst,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout llBom,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout reDialog, @NonNull MyDragView dragView,
      @NonNull RecyclerView rvStep, @NonNull NestedScrollView scroll,
      @NonNull TextView tvOpenPermission, @NonNull TextView tvTime,
      @NonNull RelativeLayout rootView, @NonNull TitleView titleView) {
    this.root = root;
    this.imgBg = imgBg;
    this.ivFirst = ivFirst;
    this.refreshLayout = refreshLayout;
    this.llBom = llBom;
    this.llTop = llTop;
    this.reDialog = reDialog;
    this.dragView = dragView;
    this.rvStep = rvStep;
    this.scroll = scroll;
    this.tvOpenPermission = tvOpenPermission;
    this.tvTime = tvTime;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetailUploadOnestepV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // so they are not applied, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailUploadOnestepV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, so the returned view is
    // the layout root that bind needs rather than the parent; a true attachToParent with a null
    // parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_detail_upload_onestep_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailUploadOnestepV1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id first, so after a break id names the view that was missing;
    // views are checked in a fixed order, so only the first absent one is reported.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ll_bom;
      LinearLayout llBom = rootView.findViewById(id);
      if (llBom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.re_dialog;
      RelativeLayout reDialog = rootView.findViewById(id);
      if (reDialog == null) {
        break missingId;
      }

      id = R.id.reView;
      MyDragView dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = rootView.findViewById(id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_open_permission;
      TextView tvOpenPermission = rootView.findViewById(id);
      if (tvOpenPermission == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast runs before the v_title lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if v_title is also missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the cast of rootView repeats the one
      // above.
      return new ActivityDetailUploadOnestepV1Binding((RelativeLayout) rootView, imgBg, ivFirst,
          refreshLayout, llBom, llTop, reDialog, dragView, rvStep, scroll, tvOpenPermission, tvTime,
          rootView_, titleView);
    }
    // For example, if tv_time is absent, id still holds R.id.tv_time here, and the exception
    // message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
