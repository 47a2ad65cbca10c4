/*
 * Binds the activity_wall layout, a LinearLayout root holding a FrameLayout and a TitleView, so
 * callers reach them as frame and vTitle. inflate creates the tree and passes it to bind, which
 * looks up frame before v_title and throws naming the first id it cannot find. Only a run in which
 * both ids resolve reaches the private constructor.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.TitleView;

public final class WallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout; bind fails with ClassCastException if the layout declares another view
   * type under R.id.frame.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TitleView vTitle;

  private WallBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.frame = frame;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only informs layout params; when attachToParent is true it must be non-null, since
    // the view is added to it before bind runs.
    View root = inflater.inflate(R.layout.activity_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      return new WallBinding((LinearLayout) rootView, frame, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
