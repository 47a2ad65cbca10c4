/*
 * Loads the item_cpl_game_zhedie layout, whose root is a NoDoubleClickLinearLayout, and holds
 * typed references to its logo, prize text and title text. bind checks the three ids in order and
 * throws a NullPointerException naming the first one that is missing. The root is exposed both by
 * getRoot and as layoutContainer.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.NoDoubleClickLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCplGameZhedieBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout root;

  /**
   * A SimpleDraweeView; bind only finds it and loads no image.
   */
  @NonNull
  public final SimpleDraweeView imgTaskLogo;

  @NonNull
  public final TextView tvTaskPrize;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Same object as root, taken from the cast and not from any id.
   */
  @NonNull
  public final NoDoubleClickLinearLayout layoutContainer;

  private ItemCplGameZhedieBinding(@NonNull NoDoubleClickLinearLayout root,
      @NonNull SimpleDraweeView imgTaskLogo, @NonNull TextView tvTaskPrize,
      @NonNull TextView tvTaskTitle, @NonNull NoDoubleClickLinearLayout layoutContainer) {
    this.root = root;
    this.imgTaskLogo = imgTaskLogo;
    this.tvTaskPrize = tvTaskPrize;
    this.tvTaskTitle = tvTaskTitle;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCplGameZhedieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCplGameZhedieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and false keeps the item root as the returned view.
    // Attaching happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cpl_game_zhedie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameZhedieBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves the failing one. For example, if
    // tv_task_prize is absent, img_task_logo passes, id holds R.id.tv_task_prize, and the message
    // names it.
    missingId: {
      id = R.id.img_task_logo;
      SimpleDraweeView imgTaskLogo = rootView.findViewById(id);
      if (imgTaskLogo == null) {
        break missingId;
      }

      id = R.id.tv_task_prize;
      TextView tvTaskPrize = rootView.findViewById(id);
      if (tvTaskPrize == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NoDoubleClickLinearLayout; this happens
      // only after all three ids are found.
      NoDoubleClickLinearLayout layoutContainer = (NoDoubleClickLinearLayout) rootView;

      return new ItemCplGameZhedieBinding((NoDoubleClickLinearLayout) rootView, imgTaskLogo,
          tvTaskPrize, tvTaskTitle, layoutContainer);
    }
    // Gives the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
