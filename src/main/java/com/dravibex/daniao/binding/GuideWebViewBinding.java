/*
 * Binds the activity_guide_web_view layout: a LinearLayout root containing an included header, a
 * ProgressBar and a FiveWebView. bind resolves the header view first and wraps it in its own
 * DefaultHeadBinding, then finds the progress bar and web view, throwing with the resource name of
 * whichever id is missing.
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

/**
 * Binding Class for the layout/activity_guide_web_view.xml
 */
public final class GuideWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding instead of a raw view, so the header's own children are reached through this
   * object.
   */
  @NonNull
  public final DefaultHeadBinding head;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final FiveWebView webViewDetail;

  private GuideWebViewBinding(@NonNull LinearLayout rootView, @NonNull DefaultHeadBinding head,
      @NonNull ProgressBar loadProgress, @NonNull FiveWebView webViewDetail) {
    this.rootView = rootView;
    this.head = head;
    this.loadProgress = loadProgress;
    this.webViewDetail = webViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideWebViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The header's own children are resolved by DefaultHeadBinding.bind before the remaining
      // lookups run.
      DefaultHeadBinding binding_head = DefaultHeadBinding.bind(head);

      id = R.id.load_progress;
      ProgressBar loadProgress = rootView.findViewById(id);
      if (loadProgress == null) {
        break missingId;
      }

      // The id mixes case as webView_detail, and the lookup must use that exact resource name.
      id = R.id.webView_detail;
      FiveWebView webViewDetail = rootView.findViewById(id);
      if (webViewDetail == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the nested header binding is stored in place of the raw
      // header view.
      return new GuideWebViewBinding((LinearLayout) rootView, binding_head, loadProgress,
          webViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
