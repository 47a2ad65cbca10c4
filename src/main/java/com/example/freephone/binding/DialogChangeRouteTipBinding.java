/*
 * Wraps the dialog_change_route_tip layout, whose single required view is a close image. inflate
 * builds the views and hands the root to bind, which checks for that view and builds the binding.
 * The view is reached through the public field, and the FrameLayout root through getRoot.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickImageView;

public final class DialogChangeRouteTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickImageView ivCloseChangeRouteTip;

  private DialogChangeRouteTipBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickImageView ivCloseChangeRouteTip) {
    this.rootView = rootView;
    this.ivCloseChangeRouteTip = ivCloseChangeRouteTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRouteTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRouteTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, which bind
    // needs. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_change_route_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRouteTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With only one view to find, a miss here always reports iv_close_change_route_tip.
    missingId: {
      id = R.id.iv_close_change_route_tip;
      NoDoubleClickImageView ivCloseChangeRouteTip = rootView.findViewById(id);
      if (ivCloseChangeRouteTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogChangeRouteTipBinding((FrameLayout) rootView, ivCloseChangeRouteTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
