/*
 * Binds the fragment_task_wall layout: a RelativeLayout root holding a SwipeRefreshLayout, a
 * RecyclerView, a tips TextView, a ListInitView and an included sub-layout. bind finds each child
 * by id and wraps the included view in its own New3dayDialogBinding, so that part's views are
 * reached through the nested object. Any missing id aborts binding with a NullPointerException
 * that names the id.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.ListInitView;

public final class FragmentTaskWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  /**
   * Found under the id v_init, not under an id matching the field name.
   */
  @NonNull
  public final ListInitView listInit;

  /**
   * A nested binding for an included sub-layout rather than a plain view; it is created inside
   * bind from the view found under v_new3day_2.
   */
  @NonNull
  public final New3dayDialogBinding new3Day;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTips;

  private FragmentTaskWallBinding(@NonNull RelativeLayout root,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull ListInitView listInit,
      @NonNull New3dayDialogBinding new3Day, @NonNull RecyclerView rvList,
      @NonNull TextView tvTips) {
    this.root = root;
    this.layRefresh = layRefresh;
    this.listInit = listInit;
    this.new3Day = new3Day;
    this.rvList = rvList;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTaskWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the view is attached below when requested, and bind
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_task_wall, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskWallBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The lookups run lay_refresh, rv_list, tv_tips, v_init, v_new3day_2, which is not the
    // constructor's argument order. The first absent id is the one reported.
    missingId: {
      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView listInit = rootView.findViewById(id);
      if (listInit == null) {
        break missingId;
      }

      View vNew3day2;
      id = R.id.v_new3day_2;
      vNew3day2 = rootView.findViewById(id);
      if (vNew3day2 == null) {
        break missingId;
      }
      // The included view is bound only after it is found, so a missing v_new3day_2 is reported
      // through the error below. A failure inside New3dayDialogBinding.bind propagates from that
      // call instead.
      New3dayDialogBinding new3Day = New3dayDialogBinding.bind(vNew3day2);

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new FragmentTaskWallBinding((RelativeLayout) rootView, layRefresh, listInit, new3Day,
          rvList, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
