/*
 * Binds the activity_service layout, a RelativeLayout holding a header, a
 * NoDoubleClickLinearLayout, a ProgressBar and a FiveWebView. bind resolves each view by ID. The
 * header is found as a plain View and handed to PosterHeadBinding.bind, so one binding ends up
 * nested inside another.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.FiveWebView;
import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.dravibex.daniao.R;

public final class ServiceActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding built from the view at R.id.head_service, not the view itself.
   */
  @NonNull
  public final PosterHeadBinding headService;

  @NonNull
  public final NoDoubleClickLinearLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FiveWebView webView;

  private ServiceActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PosterHeadBinding headService, @NonNull NoDoubleClickLinearLayout layout,
      @NonNull ProgressBar progressBar, @NonNull FiveWebView webView) {
    this.rootView = rootView;
    this.headService = headService;
    this.layout = layout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the RelativeLayout itself. parent,
    // when given, only supplies layout params unless attachToParent adds the view to it.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_service;
      // Looked up as a plain View with no cast; its contents are left to PosterHeadBinding.bind on
      // the next line.
      View headService = rootView.findViewById(id);
      if (headService == null) {
        break missingId;
      }
      // If this nested bind throws, the later lookups of layout, progress_bar and web_view never
      // run.
      PosterHeadBinding binding_headService = PosterHeadBinding.bind(headService);

      id = R.id.layout;
      NoDoubleClickLinearLayout layout = (NoDoubleClickLinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      FiveWebView webView = (FiveWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // binding_headService is stored rather than the raw header view, and the root is cast to
      // RelativeLayout only here, after every lookup.
      return new ServiceActivityBinding((RelativeLayout) rootView, binding_headService, layout,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
