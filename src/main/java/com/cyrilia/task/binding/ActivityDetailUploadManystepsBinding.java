/*
 * Binds the views of the activity_detail_upload_manysteps layout to typed final fields, so callers
 * can reach each child without repeated lookups. The two inflate overloads inflate the layout and
 * end in bind, and a caller that already holds an inflated root can call bind directly. bind looks
 * up each required id under the root and stops at the first one it cannot find, throwing with that
 * id's resource name. A binding that is returned therefore has every field set to a non-null view.
 * The root must be a RelativeLayout, and it is exposed both through getRoot and as the container
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.TitleView;

public final class ActivityDetailUploadManystepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvData;

  /**
   * This is the same object as rootView. bind takes it from the cast root rather than from an id
   * lookup, so no id check can fail for it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NestedScrollView vScroll;

  @NonNull
  public final TitleView vTitle;

  private ActivityDetailUploadManystepsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBg, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRule, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvData, @NonNull RelativeLayout container,
      @NonNull NestedScrollView vScroll, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.layRefresh = layRefresh;
    this.llBottom = llBottom;
    this.llRule = llRule;
    this.llTop = llTop;
    this.rvData = rvData;
    this.container = container;
    this.vScroll = vScroll;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailUploadManystepsBinding inflate(@NonNull
      LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailUploadManystepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // the parent. A parent that is given still supplies layout params. Attaching is done by hand
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_upload_manysteps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailUploadManystepsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before calling findViewById, so a break leaves the block with id holding
    // exactly the lookup that failed. For example, if ll_rule is absent, the ll_top, rv_data,
    // v_scroll and v_title lookups never run and ll_rule is reported.
    missingId: {
      id = R.id.img_bg;
      // findViewById also checks the root itself and returns the first match it reaches. If the
      // layout has a view with this id that is not an ImageView, the cast throws
      // ClassCastException instead of the missing-view error.
      ImageView imgBg = (ImageView) rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = (LinearLayout) rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // This cast needs no id and cannot break the block, but it throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.v_scroll;
      NestedScrollView vScroll = (NestedScrollView) rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = (TitleView) rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      return new ActivityDetailUploadManystepsBinding((RelativeLayout) rootView, imgBg, layRefresh,
          llBottom, llRule, llTop, rvData, container, vScroll, vTitle);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so that the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
