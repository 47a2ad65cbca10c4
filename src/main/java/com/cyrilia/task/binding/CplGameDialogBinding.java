/*
 * Binds the dialog_cpl_game_activity layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds tv_go and wraps the root. The root must be a RelativeLayout, and
 * rootContainer and getRoot() both return that same root object.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class CplGameDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final RelativeLayout rootContainer;

  private CplGameDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGo,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.tvGo = tvGo;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CplGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CplGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout parameters. When attachToParent is
    // true the view is added below, so a non-null parent is then required.
    View root = inflater.inflate(R.layout.dialog_cpl_game_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CplGameDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      // This is reached only once tv_go is found. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new CplGameDialogBinding((RelativeLayout) rootView, tvGo, rootContainer);
    }
    // getResourceName returns the full name in the form package:id/tv_go, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
