/*
 * Provides typed access to the dialog_ring_success layout: a FrameLayout root with a
 * NoDoubleClickButton, a NoDoubleClickImageView and a LinearLayout. inflate creates the tree and
 * optionally adds it to a parent. bind then checks the three required IDs in order before building
 * the instance.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.dravibex.daniao.R;

public final class RingSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton knowButton;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  @NonNull
  public final LinearLayout upLayout;

  private RingSuccessDialogBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton knowButton, @NonNull NoDoubleClickImageView closeImage,
      @NonNull LinearLayout upLayout) {
    this.rootView = rootView;
    this.knowButton = knowButton;
    this.closeImage = closeImage;
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates with no parent and without attaching; the caller places getRoot()
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the value returned is the inflated view itself rather
    // than parent, which is what bind needs to cast to FrameLayout.
    View root = inflater.inflate(R.layout.dialog_ring_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_know_dialog_ring_success;
      NoDoubleClickButton knowButton = (NoDoubleClickButton) rootView.findViewById(id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog_ring_success;
      NoDoubleClickImageView closeImage = (NoDoubleClickImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_up_dialog_ring_success;
      LinearLayout upLayout = (LinearLayout) rootView.findViewById(id);
      if (upLayout == null) {
        break missingId;
      }

      // Only the root is cast here, after all lookups. A root that is not a FrameLayout but has
      // every child present therefore fails with ClassCastException, not with the missing-ID
      // message.
      return new RingSuccessDialogBinding((FrameLayout) rootView, knowButton, closeImage, upLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
