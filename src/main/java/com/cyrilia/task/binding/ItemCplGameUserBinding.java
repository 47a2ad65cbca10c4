/*
 * Holds typed references to the views of the item_cpl_game_user layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * seven children by id and builds the binding, or throws naming the first missing id. The root is
 * exposed twice, through getRoot and through the container field.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.BinTextView;

public final class ItemCplGameUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so container and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final ImageView imgGuang;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final BinTextView tvPos;

  @NonNull
  public final BinTextView tvPrize;

  @NonNull
  public final BinTextView tvReward;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * rootView and container receive the same reference; the remaining parameters follow bind's
   * lookup order.
   */
  private ItemCplGameUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgGo, @NonNull ImageView imgGuang, @NonNull SimpleDraweeView imgIcon,
      @NonNull BinTextView tvPos, @NonNull BinTextView tvPrize, @NonNull BinTextView tvReward,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgGo = imgGo;
    this.imgGuang = imgGuang;
    this.imgIcon = imgIcon;
    this.tvPos = tvPos;
    this.tvPrize = tvPrize;
    this.tvReward = tvReward;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is then added through
   * parent.addView.
   */
  @NonNull
  public static ItemCplGameUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cpl_game_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in a fixed order and the first absent id ends them, so an item missing both
   * tv_pos and tv_reward reports only tv_pos.
   */
  @NonNull
  public static ItemCplGameUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_go;
      ImageView imgGo = (ImageView) rootView.findViewById(id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_guang;
      ImageView imgGuang = (ImageView) rootView.findViewById(id);
      if (imgGuang == null) {
        break missingId;
      }

      id = R.id.img_icon;
      // Cast to SimpleDraweeView; a view with this id but of another class throws
      // ClassCastException instead of the missing-view error.
      SimpleDraweeView imgIcon = (SimpleDraweeView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      BinTextView tvPos = (BinTextView) rootView.findViewById(id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      BinTextView tvPrize = (BinTextView) rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      BinTextView tvReward = (BinTextView) rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = (TextView) rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException here only when every child is present.
      LinearLayout container = (LinearLayout) rootView;
      return new ItemCplGameUserBinding((LinearLayout) rootView, container, imgGo, imgGuang,
          imgIcon, tvPos, tvPrize, tvReward, tvTaskTitle);
    }
    // Reached only through a break; id still holds the failed lookup, turned into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
