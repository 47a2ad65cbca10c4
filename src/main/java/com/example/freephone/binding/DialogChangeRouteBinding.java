/*
 * Wraps the dialog_change_route layout: inflate turns the layout into views, and bind looks up the
 * invite, top-up and close views by id. A binding is built only when all three are found. Callers
 * then reach the views through the public final fields and the FrameLayout root through getRoot.
 * The constructor is private, so instances come only through inflate or bind, and each holds
 * non-null views from one tree.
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
import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickImageView;

public final class DialogChangeRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnInviteDialogChangeRoute;

  @NonNull
  public final NoDoubleClickButton btnTopUpDialogChangeRoute;

  @NonNull
  public final NoDoubleClickImageView ivCloseDialogChangeRoute;

  /**
   * Stores the references as given; bind has already checked each one for null.
   */
  private DialogChangeRouteBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnInviteDialogChangeRoute,
      @NonNull NoDoubleClickButton btnTopUpDialogChangeRoute,
      @NonNull NoDoubleClickImageView ivCloseDialogChangeRoute) {
    this.rootView = rootView;
    this.btnInviteDialogChangeRoute = btnInviteDialogChangeRoute;
    this.btnTopUpDialogChangeRoute = btnTopUpDialogChangeRoute;
    this.ivCloseDialogChangeRoute = ivCloseDialogChangeRoute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so this call returns the inflated root itself. When
    // attachToParent is true, addView below does the attaching, and bind receives the same root
    // view on both paths.
    View root = inflater.inflate(R.layout.dialog_change_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order, so when several views are missing the error names the earliest
    // one. For example, a layout lacking both buttons reports btn_invite_dialog_change_route.
    missingId: {
      id = R.id.btn_invite_dialog_change_route;
      NoDoubleClickButton btnInviteDialogChangeRoute = rootView.findViewById(id);
      if (btnInviteDialogChangeRoute == null) {
        break missingId;
      }

      id = R.id.btn_top_up_dialog_change_route;
      NoDoubleClickButton btnTopUpDialogChangeRoute = rootView.findViewById(id);
      if (btnTopUpDialogChangeRoute == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog_change_route;
      NoDoubleClickImageView ivCloseDialogChangeRoute = rootView.findViewById(id);
      if (ivCloseDialogChangeRoute == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogChangeRouteBinding((FrameLayout) rootView, btnInviteDialogChangeRoute,
          btnTopUpDialogChangeRoute, ivCloseDialogChangeRoute);
    }
    // Turns the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
