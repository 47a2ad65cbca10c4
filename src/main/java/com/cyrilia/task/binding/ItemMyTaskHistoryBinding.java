/*
 * Binds the item_my_task_history layout, whose root is a NoDoubleClickLinearLayout holding one
 * SimpleDraweeView and three TextViews. inflate creates the tree and delegates to bind. bind
 * checks for each child in turn and either returns a binding with all four plus the root, or
 * throws naming the first one absent. The fields are final and set once.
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

public final class ItemMyTaskHistoryBinding implements ViewBinding {
  /**
   * Typed as the custom root class so getRoot returns it without a cast.
   */
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  private ItemMyTaskHistoryBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView ivPic, @NonNull TextView tvCoin, @NonNull TextView tvDay,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvCoin = tvCoin;
    this.tvDay = tvDay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_task_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTaskHistoryBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error after the block names the view that failed.
    // iv_pic is checked first, then tv_coin, tv_day and tv_name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      SimpleDraweeView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is some other view type.
      return new ItemMyTaskHistoryBinding((NoDoubleClickLinearLayout) rootView, ivPic, tvCoin,
          tvDay, tvName);
    }
    // Only reached by a break, when one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
