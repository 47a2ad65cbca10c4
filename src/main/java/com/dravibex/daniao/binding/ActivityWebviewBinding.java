/*
 * Binds the activity_webview layout: a LinearLayout root, an included head wrapped in
 * PosterHeadBinding, a ProgressBar and a FiveWebView. bind checks head, progress_bar and web_view
 * in that order. The first id not found is reported by resource name in a NullPointerException.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.FiveWebView;
import com.dravibex.daniao.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included head layout rather than a view.
   */
  @NonNull
  public final PosterHeadBinding head;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FiveWebView webView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull PosterHeadBinding head,
      @NonNull ProgressBar progressBar, @NonNull FiveWebView webView) {
    this.rootView = rootView;
    this.head = head;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added by hand below, so the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head;
      // The head is null-checked before PosterHeadBinding.bind is called, so a missing include is
      // reported under the head id.
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      PosterHeadBinding binding_head = PosterHeadBinding.bind(head);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      FiveWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityWebviewBinding((LinearLayout) rootView, binding_head, progressBar,
          webView);
    }
    // id still holds the view that was missing, such as R.id.web_view when only the web view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
