/*
 * Binds the dialog_sex layout's two radio buttons and their radio group to fields, under a
 * FrameLayout root. inflate builds the tree and hands it to bind. bind checks each id, then either
 * constructs the instance or throws, naming the first absent view.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravibex.daniao.R;

public final class DialogSexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names differ from the ids they are read from: rbBoySex comes from rb_boy_dialog_sex.
   * Renaming an id in the layout means changing the constant in bind, not this field.
   */
  @NonNull
  public final RadioButton rbBoySex;

  @NonNull
  public final RadioButton rbGirlSex;

  @NonNull
  public final RadioGroup rgSex;

  private DialogSexBinding(@NonNull FrameLayout rootView, @NonNull RadioButton rbBoySex,
      @NonNull RadioButton rbGirlSex, @NonNull RadioGroup rgSex) {
    this.rootView = rootView;
    this.rbBoySex = rbBoySex;
    this.rbGirlSex = rbGirlSex;
    this.rgSex = rgSex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done only by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The lookup order is boy button, girl button, then group. A layout missing both buttons
    // reports rb_boy_dialog_sex.
    missingId: {
      id = R.id.rb_boy_dialog_sex;
      RadioButton rbBoySex = rootView.findViewById(id);
      if (rbBoySex == null) {
        break missingId;
      }

      id = R.id.rb_girl_dialog_sex;
      RadioButton rbGirlSex = rootView.findViewById(id);
      if (rbGirlSex == null) {
        break missingId;
      }

      id = R.id.rg_dialog_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogSexBinding((FrameLayout) rootView, rbBoySex, rbGirlSex, rgSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
