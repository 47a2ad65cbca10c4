/*
 * Holds the views of the dialog_invite_home layout, whose root is a NoDoubleClickLinearLayout, in
 * typed fields. inflate builds the tree and bind then requires two children: a Fresco
 * SimpleDraweeView under img and a NoDoubleClickImageView under img_close. If either is missing,
 * bind throws with that id's name instead of returning a partial binding.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.NoDoubleClickImageView;
import com.cyrilia.task.widget.NoDoubleClickLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogInviteHomeBinding implements ViewBinding {
  /**
   * Typed as the custom NoDoubleClickLinearLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final NoDoubleClickImageView imgClose;

  private DialogInviteHomeBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull NoDoubleClickImageView imgClose) {
    this.rootView = rootView;
    this.img = img;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. The root is added by hand afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // img is checked before img_close, so when both are missing the error names img.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_close;
      NoDoubleClickImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Both casts come from the declared types: findViewById's result through the assignments,
      // and the root through this explicit cast. Mismatched view classes fail here with
      // ClassCastException.
      return new DialogInviteHomeBinding((NoDoubleClickLinearLayout) rootView, img, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
