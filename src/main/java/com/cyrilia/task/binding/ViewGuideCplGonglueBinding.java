/*
 * Binds the view_guide_cpl_gonglue layout: a LinearLayout root holding an ImageView, a
 * LinearLayout and a RelativeLayout. inflate builds the tree and calls bind, which finds the three
 * children in order and returns a binding with final fields, or throws naming the first one
 * absent.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ViewGuideCplGonglueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RelativeLayout reGonglue;

  private ViewGuideCplGonglueBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout layoutTop, @NonNull RelativeLayout reGonglue) {
    this.rootView = rootView;
    this.img = img;
    this.layoutTop = layoutTop;
    this.reGonglue = reGonglue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideCplGonglueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCplGonglueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done below with addView and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.view_guide_cpl_gonglue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCplGonglueBinding bind(@NonNull View rootView) {
    // id is assigned before each search so the error after the block names the failing view. img
    // is checked first, then layout_top, then re_gonglue.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.re_gonglue;
      RelativeLayout reGonglue = rootView.findViewById(id);
      if (reGonglue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewGuideCplGonglueBinding((LinearLayout) rootView, img, layoutTop, reGonglue);
    }
    // Only reached through a break, after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
