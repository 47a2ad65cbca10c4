/*
 * Binds the fragment_total_reward layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView found by id as rv. inflate builds the tree, and bind returns a binding only once rv
 * is found.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class TotalRewardFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView; getRoot() returns it as well.
   */
  @NonNull
  public final SwipeRefreshLayout rootContainer;

  @NonNull
  public final RecyclerView rv;

  private TotalRewardFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout rootContainer, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalRewardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here. With attachToParent true, the view is added
    // by hand and a non-null parent is required.
    View root = inflater.inflate(R.layout.fragment_total_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalRewardFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root of another type throws ClassCastException
      // before rv is checked.
      SwipeRefreshLayout rootContainer = (SwipeRefreshLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new TotalRewardFragmentBinding((SwipeRefreshLayout) rootView, rootContainer, rv);
    }
    // If rv is absent, the message ends in id/rv, taken from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
