/*
 * Wraps the item_total_disciple_search layout in one object: a LinearLayout root holding a single
 * SearchInviteView. inflate builds the tree and passes its root to bind. bind finds that one
 * child, casts the root and returns the binding. It throws a NullPointerException naming the id
 * when the child is absent.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.SearchInviteView;

public final class TotalDiscipleSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference, typed as the app's SearchInviteView; the layout must declare that
   * class under the siv id.
   */
  @NonNull
  public final SearchInviteView siv;

  private TotalDiscipleSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull SearchInviteView siv) {
    this.rootView = rootView;
    this.siv = siv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalDiscipleSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalDiscipleSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. Adding the root to it happens afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_total_disciple_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalDiscipleSearchItemBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported by name.
    int id;
    // A failed lookup breaks to the throw below, with id still set to R.id.siv.
    missingId: {
      id = R.id.siv;
      SearchInviteView siv = rootView.findViewById(id);
      if (siv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new TotalDiscipleSearchItemBinding((LinearLayout) rootView, siv);
    }
    // Reached only when siv is absent, so that is the id named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
