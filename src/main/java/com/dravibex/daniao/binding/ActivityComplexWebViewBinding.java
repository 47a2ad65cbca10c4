/*
 * Looks up a header, a progress bar and a web view inside the activity_complex_web_view layout and
 * keeps them as final public fields, failing in bind when any of them is absent. Both inflate
 * overloads end in bind, which checks the ids in a fixed order, hands the header subtree to
 * PosterHeadBinding.bind and casts the root to LinearLayout.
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

public final class ActivityComplexWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosterHeadBinding head;

  @NonNull
  public final ProgressBar pbComplex;

  @NonNull
  public final FiveWebView wvComplex;

  private ActivityComplexWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull PosterHeadBinding head, @NonNull ProgressBar pbComplex,
      @NonNull FiveWebView wvComplex) {
    this.rootView = rootView;
    this.head = head;
    this.pbComplex = pbComplex;
    this.wvComplex = wvComplex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplexWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplexWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a given parent only supplies layout params; the view is attached only by
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complex_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplexWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Called only after head was found; pb_complex and wv_complex are not looked up until this
      // returns.
      PosterHeadBinding binding_head = PosterHeadBinding.bind(head);

      id = R.id.pb_complex;
      ProgressBar pbComplex = rootView.findViewById(id);
      if (pbComplex == null) {
        break missingId;
      }

      id = R.id.wv_complex;
      FiveWebView wvComplex = rootView.findViewById(id);
      if (wvComplex == null) {
        break missingId;
      }

      return new ActivityComplexWebViewBinding((LinearLayout) rootView, binding_head, pbComplex,
          wvComplex);
    }
    // id still holds the first id whose lookup returned null, so the message names one view even
    // when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
