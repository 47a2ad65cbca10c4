/*
 * Connects the activity_normal_list layout to typed fields holding a SwipeRefreshLayout, a
 * CustomRecyclerView, a ListInitView and a TitleView. inflate builds the tree and delegates to
 * bind. bind looks the four views up by id and throws a NullPointerException naming the first one
 * it cannot find. The LinearLayout root is reachable only through getRoot.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.CustomRecyclerView;
import com.cyrilia.task.widget.ListInitView;
import com.landario.common_dealer.widget.TitleView;

public final class NormalListBinding implements ViewBinding {
  /**
   * Root of the tree, cast in bind; a root that is not a LinearLayout throws ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final CustomRecyclerView rvData;

  @NonNull
  public final ListInitView vInit;

  @NonNull
  public final TitleView vTitle;

  private NormalListBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull CustomRecyclerView rvData, @NonNull ListInitView vInit, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.layRefresh = layRefresh;
    this.rvData = rvData;
    this.vInit = vInit;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so layout params from parent apply, while adding stays under
    // attachToParent; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_normal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run lay_refresh, rv_data, v_init, v_title; findViewById searches the whole subtree,
    // so a view nested inside layRefresh is still found from the root.
    missingId: {
      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView rvData = (CustomRecyclerView) rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView vInit = (ListInitView) rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = (TitleView) rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views.
      return new NormalListBinding((LinearLayout) rootView, layRefresh, rvData, vInit, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
