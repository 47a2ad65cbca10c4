/*
 * Wraps the answer_popupwindow1 layout so callers get its root LinearLayout and four child views
 * as typed fields instead of calling findViewById themselves. Either inflate overload creates the
 * view tree and passes it to bind, which looks up each required child in a fixed order and either
 * builds the binding or throws. bind can also be called directly on a view tree inflated
 * elsewhere. The binding holds only view references and no other state.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class AnswerPopupwindow1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gonglueLayout;

  @NonNull
  public final TextView fangqiText;

  @NonNull
  public final TextView gonglueText;

  @NonNull
  public final TextView kefuText;

  private AnswerPopupwindow1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gonglueLayout, @NonNull TextView fangqiText,
      @NonNull TextView gonglueText, @NonNull TextView kefuText) {
    this.rootView = rootView;
    this.gonglueLayout = gonglueLayout;
    this.fangqiText = fangqiText;
    this.gonglueText = gonglueText;
    this.kefuText = kefuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerPopupwindow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerPopupwindow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters for the root
    // without attaching it, so the returned view is the layout's own root rather than parent;
    // attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.answer_popupwindow1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerPopupwindow1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_gonglue;
      LinearLayout gonglueLayout = rootView.findViewById(id);
      if (gonglueLayout == null) {
        break missingId;
      }

      id = R.id.tv_fangqi;
      TextView fangqiText = rootView.findViewById(id);
      if (fangqiText == null) {
        break missingId;
      }

      id = R.id.tv_gonglue;
      TextView gonglueText = rootView.findViewById(id);
      if (gonglueText == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView kefuText = rootView.findViewById(id);
      if (kefuText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AnswerPopupwindow1Binding((LinearLayout) rootView, gonglueLayout, fangqiText,
          gonglueText, kefuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
