/*
 * Binds the item_header2 layout, a LinearLayout root with two nested LinearLayouts and two text
 * views. Bind looks them up in the order ll1, ll_dairuzhang, tv_dairuzhang, tv_number. It throws a
 * NullPointerException with the resource name of the first id it cannot find, so a returned
 * binding has every field set.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ItemHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id ll1. The field name differs from the id, so search the layout for ll1,
   * not llFirst.
   */
  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llDairuzhang;

  @NonNull
  public final TextView tvDairuzhang;

  @NonNull
  public final TextView tvNumber;

  private ItemHeader2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llDairuzhang, @NonNull TextView tvDairuzhang,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.llFirst = llFirst;
    this.llDairuzhang = llDairuzhang;
    this.tvDairuzhang = tvDairuzhang;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeader2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both ll1 and tv_number are missing, the exception names ll1.
      id = R.id.ll1;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_dairuzhang;
      LinearLayout llDairuzhang = rootView.findViewById(id);
      if (llDairuzhang == null) {
        break missingId;
      }

      id = R.id.tv_dairuzhang;
      TextView tvDairuzhang = rootView.findViewById(id);
      if (tvDairuzhang == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemHeader2Binding((LinearLayout) rootView, llFirst, llDairuzhang, tvDairuzhang,
          tvNumber);
    }
    // getResourceName turns the saved id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
