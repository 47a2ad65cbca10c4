/*
 * Binds a LinearLayout root that holds a SimpleDraweeView logo and a description TextView,
 * inflated from item_cpl_game_banner_user. inflate creates the view without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind looks up the two children in
 * order, throws with the resource name of the first one it cannot find, and otherwise builds the
 * binding.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCplGameBannerUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgLogo;

  @NonNull
  public final TextView tvDesc;

  private ItemCplGameBannerUserBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgLogo, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCplGameBannerUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCplGameBannerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the item's own root. Adding the view
    // to the parent happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cpl_game_banner_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameBannerUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break carries the missing id out of the block. For
    // example, a missing img_logo is reported without tv_desc ever being searched.
    missingId: {
      id = R.id.img_logo;
      SimpleDraweeView imgLogo = (SimpleDraweeView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item's root is not a LinearLayout.
      return new ItemCplGameBannerUserBinding((LinearLayout) rootView, imgLogo, tvDesc);
    }
    // This is reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
