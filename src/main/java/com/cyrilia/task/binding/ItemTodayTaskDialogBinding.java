/*
 * Binds a row of the today-task dialog, a LinearLayout root, to left and right text views and a
 * separate plain view. The inflate overloads inflate item_today_task_dialog and pass the root to
 * bind. bind checks the three IDs in turn and throws on the first one it cannot find.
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

public final class ItemTodayTaskDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the tv_today_left ID, and todayRight below by tv_today_right.
   */
  @NonNull
  public final TextView todayLeft;

  @NonNull
  public final TextView todayRight;

  /**
   * Typed as plain View, so callers have only the base View API on it, such as visibility or
   * background.
   */
  @NonNull
  public final View viewToday;

  /**
   * Stores the three children and the root exactly as bind passes them, without further checks.
   */
  private ItemTodayTaskDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView todayLeft,
      @NonNull TextView todayRight, @NonNull View viewToday) {
    this.rootView = rootView;
    this.todayLeft = todayLeft;
    this.todayRight = todayRight;
    this.viewToday = viewToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root; when attachToParent is set,
    // the row is added to the parent in the next step instead.
    View root = inflater.inflate(R.layout.item_today_task_dialog, parent, false);
    // With attachToParent true, parent has to be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayTaskDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_today_left;
      TextView todayLeft = rootView.findViewById(id);
      if (todayLeft == null) {
        break missingId;
      }

      id = R.id.tv_today_right;
      TextView todayRight = rootView.findViewById(id);
      if (todayRight == null) {
        break missingId;
      }

      // The view is found under the ID view_taday, which is the name used in the layout file for
      // viewToday.
      id = R.id.view_taday;
      View viewToday = rootView.findViewById(id);
      if (viewToday == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root cast throws ClassCastException if the
      // row's root is not a LinearLayout.
      return new ItemTodayTaskDialogBinding((LinearLayout) rootView, todayLeft, todayRight,
          viewToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup, so the message names whichever of the three IDs was
    // missing first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
