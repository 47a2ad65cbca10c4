/*
 * Loads the fragment_total_disciple layout, whose root is a SwipeRefreshLayout containing a
 * RecyclerView. bind finds the list under R.id.rv and exposes the root both through getRoot and as
 * refreshLayout. If rv is absent, bind throws a NullPointerException naming that id.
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

public final class FragmentTotalDiscipleBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  /**
   * Filled from R.id.rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentTotalDiscipleBinding(@NonNull SwipeRefreshLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTotalDiscipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalDiscipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the SwipeRefreshLayout root, and parent only supplies its
    // layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_total_disciple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalDiscipleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // rv is the only id checked, so a break here always reports rv.
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not looked up; a root of another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentTotalDiscipleBinding((SwipeRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
