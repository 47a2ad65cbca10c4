/*
 * Builds and holds typed references to the views of the fragment_today_task layout, so callers
 * reach each child through a final field instead of repeated lookups. Both inflate overloads
 * inflate the layout and pass the resulting root to bind. bind finds every required child by id
 * and hands them all to the private constructor. The object cannot change once built: bind either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.cyrilia.task.widget.ListInitView;
import com.landario.common_dealer.widget.TitleView;

public final class FragmentTodayTaskBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every public field holds a view found by id
   * at or below this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once by the constructor from a lookup in bind that proved
   * non-null, so callers can use them without null checks.
   */
  @NonNull
  public final ImageView imgChoujiang;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llJiang;

  @NonNull
  public final LinearLayout llJiangFinish;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout reChou;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvChoujiang;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvImgChou;

  @NonNull
  public final TextView tvJiangDes;

  @NonNull
  public final TextView tvJiangDesTips;

  @NonNull
  public final TextView tvNumLeft;

  @NonNull
  public final TextView tvNumRight;

  @NonNull
  public final TextView tvTwoBottom;

  @NonNull
  public final TextView tvTwoTop;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final ListInitView vInit;

  @NonNull
  public final NestedScrollView vScroll;

  @NonNull
  public final TitleView vTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; most parameters share a type, so the
   * argument order in bind must match this list exactly, because a swap would still compile.
   */
  private FragmentTodayTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChoujiang,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull FrameLayout layout, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llJiang,
      @NonNull LinearLayout llJiangFinish, @NonNull LinearLayout llNothing,
      @NonNull LinearLayout llStep, @NonNull LinearLayout llTab, @NonNull RelativeLayout reChou,
      @NonNull RecyclerView rvData, @NonNull TextView tvBottomPrice, @NonNull TextView tvChoujiang,
      @NonNull TextView tvDaily, @NonNull TextView tvImgChou, @NonNull TextView tvJiangDes,
      @NonNull TextView tvJiangDesTips, @NonNull TextView tvNumLeft, @NonNull TextView tvNumRight,
      @NonNull TextView tvTwoBottom, @NonNull TextView tvTwoTop, @NonNull TextView tvVideo,
      @NonNull ListInitView vInit, @NonNull NestedScrollView vScroll, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.imgChoujiang = imgChoujiang;
    this.layRefresh = layRefresh;
    this.layout = layout;
    this.llBg = llBg;
    this.llBottom = llBottom;
    this.llJiang = llJiang;
    this.llJiangFinish = llJiangFinish;
    this.llNothing = llNothing;
    this.llStep = llStep;
    this.llTab = llTab;
    this.reChou = reChou;
    this.rvData = rvData;
    this.tvBottomPrice = tvBottomPrice;
    this.tvChoujiang = tvChoujiang;
    this.tvDaily = tvDaily;
    this.tvImgChou = tvImgChou;
    this.tvJiangDes = tvJiangDes;
    this.tvJiangDesTips = tvJiangDesTips;
    this.tvNumLeft = tvNumLeft;
    this.tvNumRight = tvNumRight;
    this.tvTwoBottom = tvTwoBottom;
    this.tvTwoTop = tvTwoTop;
    this.tvVideo = tvVideo;
    this.vInit = vInit;
    this.vScroll = vScroll;
    this.vTitle = vTitle;
  }

  /**
   * Returns the same view given to bind, typed as RelativeLayout instead of the plain View that
   * ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is then added through
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to the parent without
    // attaching, so the add below happens only when asked for and only once.
    View root = inflater.inflate(R.layout.fragment_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a layout edited to drop a required id fails here at
    // inflation rather than later at use.
    return bind(root);
  }

  /**
   * Looks up 26 children one at a time with findViewById on rootView, which also matches rootView
   * itself if it carries the id. Each result is cast to its field's type, so a view whose id
   * matches but whose class differs throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentTodayTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is written before each lookup, so when a break leaves the block it still holds the id
    // just tried; if every lookup succeeds, the return inside the block means the code after it
    // never runs.
    missingId: {
      id = R.id.img_choujiang;
      // The same pattern repeats for every view: if img_choujiang is absent, findViewById returns
      // null and control jumps to the error path with id still set to R.id.img_choujiang, and no
      // later id is looked up.
      ImageView imgChoujiang = (ImageView) rootView.findViewById(id);
      if (imgChoujiang == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = (FrameLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = (LinearLayout) rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_jiang;
      LinearLayout llJiang = (LinearLayout) rootView.findViewById(id);
      if (llJiang == null) {
        break missingId;
      }

      id = R.id.ll_jiang_finish;
      LinearLayout llJiangFinish = (LinearLayout) rootView.findViewById(id);
      if (llJiangFinish == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = (LinearLayout) rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.ll_step;
      LinearLayout llStep = (LinearLayout) rootView.findViewById(id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.re_chou;
      RelativeLayout reChou = (RelativeLayout) rootView.findViewById(id);
      if (reChou == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_bottom_price;
      TextView tvBottomPrice = (TextView) rootView.findViewById(id);
      if (tvBottomPrice == null) {
        break missingId;
      }

      id = R.id.tv_choujiang;
      TextView tvChoujiang = (TextView) rootView.findViewById(id);
      if (tvChoujiang == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      TextView tvDaily = (TextView) rootView.findViewById(id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_img_chou;
      TextView tvImgChou = (TextView) rootView.findViewById(id);
      if (tvImgChou == null) {
        break missingId;
      }

      id = R.id.tv_jiang_des;
      TextView tvJiangDes = (TextView) rootView.findViewById(id);
      if (tvJiangDes == null) {
        break missingId;
      }

      id = R.id.tv_jiang_des_tips;
      TextView tvJiangDesTips = (TextView) rootView.findViewById(id);
      if (tvJiangDesTips == null) {
        break missingId;
      }

      id = R.id.tv_num_left;
      TextView tvNumLeft = (TextView) rootView.findViewById(id);
      if (tvNumLeft == null) {
        break missingId;
      }

      id = R.id.tv_num_right;
      TextView tvNumRight = (TextView) rootView.findViewById(id);
      if (tvNumRight == null) {
        break missingId;
      }

      id = R.id.tv_two_bottom;
      TextView tvTwoBottom = (TextView) rootView.findViewById(id);
      if (tvTwoBottom == null) {
        break missingId;
      }

      id = R.id.tv_two_top;
      TextView tvTwoTop = (TextView) rootView.findViewById(id);
      if (tvTwoTop == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = (TextView) rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView vInit = (ListInitView) rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      id = R.id.v_scroll;
      NestedScrollView vScroll = (NestedScrollView) rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 26 lookups returned views.
      id = R.id.v_title;
      TitleView vTitle = (TitleView) rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is still reported first
      // when the root is not a RelativeLayout; with every child present, a wrong root type throws
      // ClassCastException at this cast.
      return new FragmentTodayTaskBinding((RelativeLayout) rootView, imgChoujiang, layRefresh,
          layout, llBg, llBottom, llJiang, llJiangFinish, llNothing, llStep, llTab, reChou, rvData,
          tvBottomPrice, tvChoujiang, tvDaily, tvImgChou, tvJiangDes, tvJiangDesTips, tvNumLeft,
          tvNumRight, tvTwoBottom, tvTwoTop, tvVideo, vInit, vScroll, vTitle);
    }
    // Runs only after a break; getResourceName turns the int id into a name of the form
    // package:type/entry, so a missing rv_data yields a message ending in id/rv_data rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported, even when several required views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
