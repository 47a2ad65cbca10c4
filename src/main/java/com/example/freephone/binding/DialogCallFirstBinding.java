/*
 * Binds the first-call dialog layout, whose FrameLayout root holds a description text, an image
 * and a clickable text view. inflate creates the tree and calls bind. bind resolves the three
 * children in order and either constructs the instance or throws, naming the first id it did not
 * find.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickTextView;

public final class DialogCallFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final NoDoubleClickTextView iknowButton;

  private DialogCallFirstBinding(@NonNull FrameLayout rootView, @NonNull TextView describeText,
      @NonNull ImageView headImage, @NonNull NoDoubleClickTextView iknowButton) {
    this.rootView = rootView;
    this.describeText = describeText;
    this.headImage = headImage;
    this.iknowButton = iknowButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException. With false, the caller places the root.
    View root = inflater.inflate(R.layout.dialog_call_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      // A view under one of these ids that is not of the declared class throws ClassCastException
      // on assignment rather than taking the missing-view path.
      id = R.id.dialog_firstcall_describe;
      TextView describeText = rootView.findViewById(id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.dialog_firstcall_head;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.dialog_firstcall_iknow;
      NoDoubleClickTextView iknowButton = rootView.findViewById(id);
      if (iknowButton == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout for this cast to succeed.
      return new DialogCallFirstBinding((FrameLayout) rootView, describeText, headImage,
          iknowButton);
    }
    // id still holds the failed lookup. For example, if dialog_firstcall_head is absent, the
    // message names it and the iknow lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
