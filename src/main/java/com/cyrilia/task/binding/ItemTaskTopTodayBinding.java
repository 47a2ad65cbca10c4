/*
 * Binds the item_task_top_today layout, a LinearLayout with a prize text and a today text, into an
 * object that also exposes the root as container. inflate creates the view and bind finds
 * tv_prize, then tv_today, throwing on the first one that is missing.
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

public final class ItemTaskTopTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvToday;

  private ItemTaskTopTodayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvPrize, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.container = container;
    this.tvPrize = tvPrize;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTopTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTopTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the root's layout parameters; adding to it depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.item_task_top_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTopTodayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    // If neither text view exists, the message names tv_prize, since it is checked first.
    missingId: {
      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a missing id is reported before a
      // wrong root type would be.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemTaskTopTodayBinding((LinearLayout) rootView, container, tvPrize, tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
