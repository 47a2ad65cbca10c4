/*
 * Binds the item_cpl_game_lingqu_item layout to typed fields: a LinearLayout root holding prize,
 * time and title text views plus a line view. inflate builds the layout and delegates to bind,
 * which looks the views up and throws a NullPointerException naming the first id it cannot find.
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

public final class ItemCplGameLingquItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any view class under view_line is accepted.
   */
  @NonNull
  public final View line;

  private ItemCplGameLingquItemBinding(@NonNull LinearLayout rootView, @NonNull TextView prize,
      @NonNull TextView time, @NonNull TextView title, @NonNull View line) {
    this.rootView = rootView;
    this.prize = prize;
    this.time = time;
    this.title = title;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameLingquItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCplGameLingquItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout parameters here; attaching is done separately
    // below, and then it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cpl_game_lingqu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameLingquItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_prize;
      TextView prize = rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level element to be a LinearLayout.
      return new ItemCplGameLingquItemBinding((LinearLayout) rootView, prize, time, title, line);
    }
    // getResourceName turns the id left by the failed lookup, for example tv_time when that view
    // is absent, into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
