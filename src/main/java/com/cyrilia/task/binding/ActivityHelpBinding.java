/*
 * Binds the activity_help layout to typed fields: either inflate overload builds the view tree and
 * hands its root to bind, which looks up each required child by ID and builds an immutable holder.
 * bind stops at the first absent child and throws a NullPointerException naming that ID, so a
 * caller gets every field filled or no binding at all. The root is exposed twice, through getRoot
 * and as the public contentLayout, which hold the same object.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.TitleView;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout kefuLayout;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final ProgressBar dataProgressBar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WebView webView;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout kefuLayout, @NonNull LinearLayout qqLayout,
      @NonNull LinearLayout wxLayout, @NonNull ProgressBar dataProgressBar,
      @NonNull ProgressBar loadingBar, @NonNull TitleView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.kefuLayout = kefuLayout;
    this.qqLayout = qqLayout;
    this.wxLayout = wxLayout;
    this.dataProgressBar = dataProgressBar;
    this.loadingBar = loadingBar;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so a given parent only shapes the root's
    // layout params, and attaching is done separately by addView. Passing true with a null parent
    // calls addView on null.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing ID can be reported.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // findViewById searches the root's whole subtree. Lookups run in this order, so if both
      // ll_kefu and ll_wx are absent, only ll_kefu is named.
      id = R.id.ll_kefu;
      LinearLayout kefuLayout = rootView.findViewById(id);
      if (kefuLayout == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout qqLayout = rootView.findViewById(id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.ppv_data;
      ProgressBar dataProgressBar = rootView.findViewById(id);
      if (dataProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wv_data;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityHelpBinding((LinearLayout) rootView, contentLayout, kefuLayout, qqLayout,
          wxLayout, dataProgressBar, loadingBar, titleView, webView);
    }
    // Only reached by a break, so id holds the ID that failed. For example, if ll_kefu is found
    // but ll_qq is not, id is R.id.ll_qq, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
