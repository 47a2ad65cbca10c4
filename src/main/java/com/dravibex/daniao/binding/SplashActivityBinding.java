/*
 * Binds the activity_splash layout, a ConstraintLayout root holding splash_frame and
 * ll_bottom_splash, into typed FrameLayout and LinearLayout fields. Callers either inflate it
 * through one of the inflate overloads or bind a root they already have.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravibex.daniao.R;

public final class SplashActivityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to it; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout splashFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  private SplashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout splashFrame, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.splashFrame = splashFrame;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated ConstraintLayout that bind
    // requires, not the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splash_frame;
      FrameLayout splashFrame = (FrameLayout) rootView.findViewById(id);
      if (splashFrame == null) {
        break missingId;
      }

      id = R.id.ll_bottom_splash;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // splash_frame is checked before ll_bottom_splash, so when both are absent the error names
      // splash_frame. The ConstraintLayout cast of the root happens only here.
      return new SplashActivityBinding((ConstraintLayout) rootView, splashFrame, bottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
