/*
 * Holds the views of the fragment_video layout: a FrameLayout root, a Material
 * FloatingActionButton, a ProgressBar and a FiveWebView. The inflate overloads inflate the layout
 * without attaching, add it to the parent only on request, and pass the root to bind. bind finds
 * the three children by R ids and returns a holder with every field set, or throws a
 * NullPointerException naming the first missing view.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landario.common_dealer.widget.FiveWebView;
import com.dravibex.daniao.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as FiveWebView, so bind's cast requires that exact class or a subclass at that id.
   */
  @NonNull
  public final FiveWebView webView;

  private FragmentVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ProgressBar progressBar,
      @NonNull FiveWebView webView) {
    this.rootView = rootView;
    this.fab = fab;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the FrameLayout root because attach is false. addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A missing view leaves this block through break, with id holding the id that was not found.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The cast throws ClassCastException if the view at this id is a view of another type that
      // is not a FiveWebView.
      FiveWebView webView = (FiveWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all three lookups have returned views, so no field is null.
      return new FragmentVideoBinding((FrameLayout) rootView, fab, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
