/*
 * Binds the item_cpl_game_bang layout, exposing its LinearLayout root and nine looked-up children
 * as typed fields, among them a SimpleDraweeView for the icon, a CustomRecyclerView and three
 * BinTextViews. inflate builds the view tree unattached, adds it to parent when asked, and passes
 * it to bind. bind searches the IDs in a fixed order and stops at the first absent one, so the
 * exception names that ID even if later ones are missing too. containerLayout is not looked up; it
 * is the root itself.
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
import com.cyrilia.task.widget.CustomRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.BinTextView;

public final class ItemCplGameBangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guangImage;

  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final ImageView selectImage;

  /**
   * Typed as a plain View, so whatever view class the layout puts under ll_pos_bg passes bind;
   * callers get only View methods without casting.
   */
  @NonNull
  public final View posBackground;

  @NonNull
  public final CustomRecyclerView zhedieList;

  @NonNull
  public final BinTextView posText;

  @NonNull
  public final BinTextView prizeText;

  @NonNull
  public final BinTextView rewardText;

  @NonNull
  public final TextView taskTitleText;

  /**
   * The same object as the root returned by getRoot, assigned in bind without a findViewById call.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private ItemCplGameBangBinding(@NonNull LinearLayout rootView, @NonNull ImageView guangImage,
      @NonNull SimpleDraweeView iconImage, @NonNull ImageView selectImage,
      @NonNull View posBackground, @NonNull CustomRecyclerView zhedieList,
      @NonNull BinTextView posText, @NonNull BinTextView prizeText, @NonNull BinTextView rewardText,
      @NonNull TextView taskTitleText, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.guangImage = guangImage;
    this.iconImage = iconImage;
    this.selectImage = selectImage;
    this.posBackground = posBackground;
    this.zhedieList = zhedieList;
    this.posText = posText;
    this.prizeText = prizeText;
    this.rewardText = rewardText;
    this.taskTitleText = taskTitleText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameBangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCplGameBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while parent still provides layout
    // parameters; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_cpl_game_bang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameBangBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_guang;
      ImageView guangImage = rootView.findViewById(id);
      if (guangImage == null) {
        break missingId;
      }

      id = R.id.img_icon;
      // findViewById infers its target type from the variable, so a view with this ID of another
      // class fails with ClassCastException here rather than with the missing-view exception.
      SimpleDraweeView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.ll_pos_bg;
      View posBackground = rootView.findViewById(id);
      if (posBackground == null) {
        break missingId;
      }

      id = R.id.rv_zhedie;
      CustomRecyclerView zhedieList = rootView.findViewById(id);
      if (zhedieList == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      BinTextView posText = rootView.findViewById(id);
      if (posText == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      BinTextView prizeText = rootView.findViewById(id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      BinTextView rewardText = rootView.findViewById(id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView taskTitleText = rootView.findViewById(id);
      if (taskTitleText == null) {
        break missingId;
      }

      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ItemCplGameBangBinding((LinearLayout) rootView, guangImage, iconImage, selectImage,
          posBackground, zhedieList, posText, prizeText, rewardText, taskTitleText,
          containerLayout);
    }
    // Reached only through a break, when id still holds the lookup that returned null;
    // getResourceName turns it into the package:type/entry form, so a missing tv_prize is reported
    // by its full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
