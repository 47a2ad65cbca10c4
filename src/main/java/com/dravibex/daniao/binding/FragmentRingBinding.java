/*
 * Holds the views of the fragment_ring layout, which has a LinearLayout root: an inner
 * LinearLayout, two RecyclerViews and a SmartRefreshLayout. The inflate overloads inflate
 * detached, optionally add the root to a parent, and then call bind. bind finds the four children
 * in order and either builds the holder or throws, naming the first id it could not find. The two
 * recyclers and the refresh layout are found by literal integer ids, and the inner layout by an R
 * constant.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;

public final class FragmentRingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout found by its own id. bind stores it separately from rootView, which has
   * the same type.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentRingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerFirst, @NonNull RecyclerView recyclerSecond,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching. The caller places the root, for
    // example by returning it from a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the fragment layout's root. A true value would return the
    // parent, and the LinearLayout cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any null lookup breaks to the error path with id unchanged since that lookup, and success
    // returns before the throw.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The second recycler and the refresh layout below also use literal integer ids in place of
      // R constants.
      id = 2131232287;
      RecyclerView recyclerFirst = (RecyclerView) rootView.findViewById(id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = 2131232298;
      RecyclerView recyclerSecond = (RecyclerView) rootView.findViewById(id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = 2131232364;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of a different layout type throws
      // ClassCastException.
      return new FragmentRingBinding((LinearLayout) rootView, layout, recyclerFirst,
          recyclerSecond, refreshLayout);
    }
    // The message uses the resource name of the failing id, and getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
