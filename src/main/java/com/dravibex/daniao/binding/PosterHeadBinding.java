/*
 * Binds the poster header, a FrameLayout holding a back image and a title. Both inflate forms
 * inflate without attaching, optionally add the root to the parent, then call bind. bind finds
 * both views or throws with the name of the absent id.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravibex.daniao.R;

/**
 * Holds the views of the layout_poster_head header: the back button and the title.
 */
public final class PosterHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private PosterHeadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that this call returns the inflated root rather than
    // the parent, while the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_poster_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterHeadBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a failure reports the first view that is absent,
    // iv_back before tv_title.
    int id = R.id.iv_back;
    ImageView ivBack = rootView.findViewById(id);
    if (ivBack != null) {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle != null) {
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new PosterHeadBinding((FrameLayout) rootView, ivBack, tvTitle);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
