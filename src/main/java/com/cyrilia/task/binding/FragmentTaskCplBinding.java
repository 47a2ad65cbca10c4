/*
 * Binds the views of the fragment_task_cpl layout to typed final fields under a RelativeLayout
 * root. inflate always inflates without attaching, optionally adds the root to the parent by hand,
 * and then hands the root to bind. bind resolves each child id in a fixed sequence and aborts at
 * the first absent one, throwing a NullPointerException that carries that id's resource name.
 * Several fields have custom widget types from this module, and bind casts to those exact classes.
 * A successful bind therefore guarantees that every public field refers to a live view of the
 * declared type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.ListInitView;
import com.cyrilia.task.widget.NoDoubleClickLinearLayout;

public final class FragmentTaskCplBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAct;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llPlayed;

  /**
   * This field has the module's NoDoubleClickLinearLayout type, so the view with id ll_recommend
   * must be declared as that class in the layout. A plain LinearLayout would fail the cast in
   * bind.
   */
  @NonNull
  public final NoDoubleClickLinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout reActivity;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPlayed;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvDes;

  /**
   * The layout must declare this view as the module's ListInitView for the cast in bind to
   * succeed.
   */
  @NonNull
  public final ListInitView vInit;

  private FragmentTaskCplBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAct,
      @NonNull ImageView ivGif, @NonNull ImageView ivHistory,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull LinearLayout llPlayed,
      @NonNull NoDoubleClickLinearLayout llRecommend, @NonNull LinearLayout llTips,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout reActivity, @NonNull RecyclerView rvCate,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvPlayed, @NonNull RecyclerView rvTop,
      @NonNull TextView tvDes, @NonNull ListInitView vInit) {
    this.rootView = rootView;
    this.imgAct = imgAct;
    this.ivGif = ivGif;
    this.ivHistory = ivHistory;
    this.layRefresh = layRefresh;
    this.llPlayed = llPlayed;
    this.llRecommend = llRecommend;
    this.llTips = llTips;
    this.llTop = llTop;
    this.reActivity = reActivity;
    this.rvCate = rvCate;
    this.rvList = rvList;
    this.rvPlayed = rvPlayed;
    this.rvTop = rvTop;
    this.tvDes = tvDes;
    this.vInit = vInit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCplBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the three-argument form with no parent and attachToParent false, so the
    // returned root is detached and its layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params from it
    // without adding the view. The inflater then returns the fragment's root rather than the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_task_cpl, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and the parent cannot be null in that case.
      // The view is added after inflation, so bind still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCplBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each block assigns id first and then looks up the view, so the label exits with the id of
    // the first view that was not found. For example, if rv_played is absent, rv_top, tv_des and
    // v_init are never looked up, and the exception names rv_played.
    missingId: {
      id = R.id.img_act;
      ImageView imgAct = (ImageView) rootView.findViewById(id);
      if (imgAct == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = (ImageView) rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = (ImageView) rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_played;
      LinearLayout llPlayed = (LinearLayout) rootView.findViewById(id);
      if (llPlayed == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      // A view with this id that is some other class makes the cast throw ClassCastException
      // rather than the missing-view exception below.
      NoDoubleClickLinearLayout llRecommend = (NoDoubleClickLinearLayout) rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = (LinearLayout) rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.re_activity;
      // findViewById searches the root and its descendants. If more than one view carries
      // re_activity, only the first match reached is bound.
      RelativeLayout reActivity = (RelativeLayout) rootView.findViewById(id);
      if (reActivity == null) {
        break missingId;
      }

      id = R.id.rv_cate;
      RecyclerView rvCate = (RecyclerView) rootView.findViewById(id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_played;
      RecyclerView rvPlayed = (RecyclerView) rootView.findViewById(id);
      if (rvPlayed == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = (RecyclerView) rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.v_init;
      // This is the last lookup, so when it succeeds every preceding id has already been found and
      // the constructor below receives no null argument.
      ListInitView vInit = (ListInitView) rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      // The root is cast here rather than checked, so a root of another layout type throws
      // ClassCastException after all the child lookups have passed.
      return new FragmentTaskCplBinding((RelativeLayout) rootView, imgAct, ivGif, ivHistory,
          layRefresh, llPlayed, llRecommend, llTips, llTop, reActivity, rvCate, rvList, rvPlayed,
          rvTop, tvDes, vInit);
    }
    // getResourceName gives the id's full resource name, for example in package:id/entry form, so
    // the message points at the entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
