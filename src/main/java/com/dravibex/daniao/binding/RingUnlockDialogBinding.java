/*
 * Binds the dialog_ring_unlock layout, whose FrameLayout root holds a NoDoubleClickButton and a
 * NoDoubleClickImageView. inflate builds the tree, and bind resolves btn_video_dialog_ring_unlock
 * and then iv_close_dialog_ring_unlock, failing fast on the first one that is absent.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.dravibex.daniao.R;

public final class RingUnlockDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton videoButton;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  private RingUnlockDialogBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton videoButton, @NonNull NoDoubleClickImageView closeImage) {
    this.rootView = rootView;
    this.videoButton = videoButton;
    this.closeImage = closeImage;
  }

  /**
   * Returns the FrameLayout that bind received; both field views are descendants of it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingUnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingUnlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ring_unlock, parent, false);
    // Adding the view here, rather than through inflate, keeps the inflated view as the value
    // passed to bind. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingUnlockDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_video_dialog_ring_unlock;
      NoDoubleClickButton videoButton = (NoDoubleClickButton) rootView.findViewById(id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog_ring_unlock;
      NoDoubleClickImageView closeImage = (NoDoubleClickImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      return new RingUnlockDialogBinding((FrameLayout) rootView, videoButton, closeImage);
    }
    // This point is reached only through break, so id names the lookup that returned null. When
    // neither child exists, the message names btn_video_dialog_ring_unlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
