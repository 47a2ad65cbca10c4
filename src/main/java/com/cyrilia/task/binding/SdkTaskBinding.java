/*
 * Binds the frag_sdk_task layout, a RelativeLayout root holding a refresh layout, two
 * CustomRecyclerViews, a BannerViewPager, a MyDragView, a GifImageView and plain frame, image and
 * linear containers. inflate creates the tree and calls bind. bind finds all nine children in
 * order and either returns a binding holding them and the root, or throws for the first one
 * missing. The fields are final, so the binding keeps pointing at the views of the tree it was
 * built from.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.sdkactivity.MyNoBannerRefreshLayout;
import com.cyrilia.task.widget.CustomRecyclerView;
import com.cyrilia.task.widget.MyDragView;
import com.zhpan.bannerview.BannerViewPager;

import pl.droidsonroids.gif.GifImageView;

public final class SdkTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final GifImageView ivEarn;

  @NonNull
  public final ImageView ivHistory;

  /**
   * Typed as the project's MyNoBannerRefreshLayout. findViewById's generic result is cast to it on
   * assignment, so a view of a different class under lay_refresh throws ClassCastException.
   */
  @NonNull
  public final MyNoBannerRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llEarn;

  @NonNull
  public final MyDragView mdvFuwengTask;

  /**
   * rvBottomData and rvData share the CustomRecyclerView type but come from distinct IDs,
   * rv_bottom_data and rv_data.
   */
  @NonNull
  public final CustomRecyclerView rvBottomData;

  @NonNull
  public final CustomRecyclerView rvData;

  @NonNull
  public final BannerViewPager vpPlay;

  private SdkTaskBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBg,
      @NonNull GifImageView ivEarn, @NonNull ImageView ivHistory,
      @NonNull MyNoBannerRefreshLayout layRefresh, @NonNull LinearLayout llEarn,
      @NonNull MyDragView mdvFuwengTask, @NonNull CustomRecyclerView rvBottomData,
      @NonNull CustomRecyclerView rvData, @NonNull BannerViewPager vpPlay) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.ivEarn = ivEarn;
    this.ivHistory = ivHistory;
    this.layRefresh = layRefresh;
    this.llEarn = llEarn;
    this.mdvFuwengTask = mdvFuwengTask;
    this.rvBottomData = rvBottomData;
    this.rvData = rvData;
    this.vpPlay = vpPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates frag_sdk_task with the parent used only for layout params. Adding to the parent
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_sdk_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkTaskBinding bind(@NonNull View rootView) {
    // Each step writes id before searching, so the throw after the block names the first view not
    // found. The order is fl_bg, iv_earn, iv_history, lay_refresh, ll_earn, mdv_fuweng_task,
    // rv_bottom_data, rv_data, vp_play.
    int id;
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_earn;
      GifImageView ivEarn = rootView.findViewById(id);
      if (ivEarn == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      MyNoBannerRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_earn;
      LinearLayout llEarn = rootView.findViewById(id);
      if (llEarn == null) {
        break missingId;
      }

      id = R.id.mdv_fuweng_task;
      MyDragView mdvFuwengTask = rootView.findViewById(id);
      if (mdvFuwengTask == null) {
        break missingId;
      }

      id = R.id.rv_bottom_data;
      CustomRecyclerView rvBottomData = rootView.findViewById(id);
      if (rvBottomData == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.vp_play;
      BannerViewPager vpPlay = rootView.findViewById(id);
      if (vpPlay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new SdkTaskBinding((RelativeLayout) rootView, flBg, ivEarn, ivHistory, layRefresh,
          llEarn, mdvFuwengTask, rvBottomData, rvData, vpPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
