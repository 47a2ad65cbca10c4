/*
 * Binds the item_no_data layout, a LinearLayout root holding a single TextView found under tv_tu,
 * and exposes that text view as tuText.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class NoDataBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tuText;

  private NoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tuText) {
    this.rootView = rootView;
    this.tuText = tuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload does not attach the root to anything, and the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below on request. Passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_tu;
      TextView tuText = rootView.findViewById(id);
      if (tuText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException rather than the missing-view exception.
      return new NoDataBinding((LinearLayout) rootView, tuText);
    }
    // id can only name tv_tu here, since that is the one lookup able to break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
