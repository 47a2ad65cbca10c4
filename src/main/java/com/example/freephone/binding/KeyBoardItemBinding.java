/*
 * Binds the keyboard key layout, rooted at a ConstraintLayout, to typed references for an
 * ImageView and three text views, and exposes the root a second time as container. Both inflate
 * overloads end in bind. bind casts the root first, then looks up the four children in order, and
 * constructs the instance only if all are found.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;

public final class KeyBoardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root itself here, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivPaste;

  @NonNull
  public final TextView tvChar;

  @NonNull
  public final TextView tvCharPaste;

  @NonNull
  public final TextView tvKey;

  private KeyBoardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivPaste, @NonNull TextView tvChar,
      @NonNull TextView tvCharPaste, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.container = container;
    this.ivPaste = ivPaste;
    this.tvChar = tvChar;
    this.tvCharPaste = tvCharPaste;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning parent, so bind receives the key's own root.
    View root = inflater.inflate(R.layout.item_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyBoardItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Unlike the lookups, this cast runs before any child is checked, so a root that is not a
      // ConstraintLayout throws ClassCastException even when children are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_paste;
      ImageView ivPaste = rootView.findViewById(id);
      if (ivPaste == null) {
        break missingId;
      }

      id = R.id.tv_char;
      TextView tvChar = rootView.findViewById(id);
      if (tvChar == null) {
        break missingId;
      }

      id = R.id.tv_char_paste;
      TextView tvCharPaste = rootView.findViewById(id);
      if (tvCharPaste == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      return new KeyBoardItemBinding((ConstraintLayout) rootView, container, ivPaste, tvChar,
          tvCharPaste, tvKey);
    }
    // If tv_char_paste is missing, for example, id holds R.id.tv_char_paste here, because tv_char
    // was found just before it and the loop of checks stopped at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
