/*
 * Binds the item_cpl_game_lingqu_list row layout, with a LinearLayout root, to three TextViews and
 * a divider-style View. inflate creates the row and passes it to bind, which resolves the four ids
 * in order and throws on the first one missing. The resulting object only holds references and has
 * no behavior of its own.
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

public final class ItemCplGameLingquListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemCplGameLingquListBinding(@NonNull LinearLayout root, @NonNull TextView tvPrize,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.root = root;
    this.tvPrize = tvPrize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCplGameLingquListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCplGameLingquListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a list parent is passed, it is used only to create layout params. The row is attached
    // just when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_cpl_game_lingqu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameLingquListBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The ids are checked as tv_prize, tv_time, tv_title, view_line. If only tv_time is missing,
    // tv_prize is found first, id then holds R.id.tv_time at the break, and the message names
    // tv_time.
    missingId: {
      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new ItemCplGameLingquListBinding((LinearLayout) rootView, tvPrize, tvTime, tvTitle,
          viewLine);
    }
    // Converts the stored numeric id to its resource name for the message; this line is reached
    // only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
