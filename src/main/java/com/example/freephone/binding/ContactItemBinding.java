/*
 * Binds the contact row layout, rooted at a LinearLayout, to typed references for three text
 * views. The inflate overloads inflate the layout and hand its root to bind. bind resolves all
 * three views and either returns a populated instance or throws when one is absent.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names here differ from their resource IDs: catalogText, numberText and titleText are
   * looked up by R.id.catalog, R.id.number and R.id.title.
   */
  @NonNull
  public final TextView catalogText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView titleText;

  private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catalogText,
      @NonNull TextView numberText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.catalogText = catalogText;
    this.numberText = numberText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that the returned view is the row's root, which
    // bind needs, and not parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.catalog;
      TextView catalogText = rootView.findViewById(id);
      if (catalogText == null) {
        break missingId;
      }

      id = R.id.number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed.
      return new ContactItemBinding((LinearLayout) rootView, catalogText, numberText, titleText);
    }
    // For an absent R.id.number, the name ends in id/number, so the message points straight at the
    // view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
