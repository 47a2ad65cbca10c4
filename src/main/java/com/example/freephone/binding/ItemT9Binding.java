/*
 * Wraps one inflated list-item layout and exposes its three container views and three image views
 * as fields, each resolved once by id. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to the parent themselves, and then hand the root to bind. bind looks up
 * every child and throws if any is absent, so a finished instance always holds non-null views.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;

public final class ItemT9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conAddUser;

  @NonNull
  public final ConstraintLayout conMessage;

  @NonNull
  public final ConstraintLayout conReplaceUser;

  @NonNull
  public final ImageView ivAddUser;

  @NonNull
  public final ImageView ivReplaceUser;

  @NonNull
  public final ImageView ivSendMessage;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private ItemT9Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAddUser, @NonNull ConstraintLayout conMessage,
      @NonNull ConstraintLayout conReplaceUser, @NonNull ImageView ivAddUser,
      @NonNull ImageView ivReplaceUser, @NonNull ImageView ivSendMessage) {
    this.rootView = rootView;
    this.conAddUser = conAddUser;
    this.conMessage = conMessage;
    this.conReplaceUser = conReplaceUser;
    this.ivAddUser = ivAddUser;
    this.ivReplaceUser = ivReplaceUser;
    this.ivSendMessage = ivSendMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemT9Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated on its own and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemT9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means bind always receives
    // the item root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_t9rst_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemT9Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.con_add_user;
      ConstraintLayout conAddUser = rootView.findViewById(id);
      if (conAddUser == null) {
        break missingId;
      }

      id = R.id.con_message;
      ConstraintLayout conMessage = rootView.findViewById(id);
      if (conMessage == null) {
        break missingId;
      }

      id = R.id.con_replace_user;
      ConstraintLayout conReplaceUser = rootView.findViewById(id);
      if (conReplaceUser == null) {
        break missingId;
      }

      id = R.id.iv_add_user;
      ImageView ivAddUser = rootView.findViewById(id);
      if (ivAddUser == null) {
        break missingId;
      }

      id = R.id.iv_replace_user;
      ImageView ivReplaceUser = rootView.findViewById(id);
      if (ivReplaceUser == null) {
        break missingId;
      }

      id = R.id.iv_send_message;
      ImageView ivSendMessage = rootView.findViewById(id);
      if (ivSendMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemT9Binding((ConstraintLayout) rootView, conAddUser, conMessage,
          conReplaceUser, ivAddUser, ivReplaceUser, ivSendMessage);
    }
    // getResourceName turns the saved numeric id into its "package:type/name" form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
