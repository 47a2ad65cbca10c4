/*
 * Binds the item_cpl_game_gun_data layout, whose root is a NoDoubleClickLinearLayout holding a
 * SimpleDraweeView and a TextView. The inflate overloads inflate it unattached, add it to a parent
 * when asked, and pass the root to bind, which checks both children by id before building the
 * binding.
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

/**
 * {@link ViewBinding} for {@link R.layout#item_cpl_game_gun_data}
 * @noinspection NullableProblems
 */
public final class ItemCplGameGunDataBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout root;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Same object as root, also reachable as a public field with the root's own type.
   */
  @NonNull
  public final NoDoubleClickLinearLayout rootView;

  private ItemCplGameGunDataBinding(@NonNull NoDoubleClickLinearLayout root,
      @NonNull SimpleDraweeView imgIcon, @NonNull TextView tvName,
      @NonNull NoDoubleClickLinearLayout rootView) {
    this.root = root;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCplGameGunDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row comes back detached and its layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCplGameGunDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be a NoDoubleClickLinearLayout, because bind casts it without checking.
    View root = inflater.inflate(R.layout.item_cpl_game_gun_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCplGameGunDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // img_icon is checked before tv_name, so if both are missing the message names img_icon.
    missingId: {
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs only after both children were found; a root of another type throws
      // ClassCastException here.
      NoDoubleClickLinearLayout rootView_ = (NoDoubleClickLinearLayout) rootView;

      return new ItemCplGameGunDataBinding((NoDoubleClickLinearLayout) rootView, imgIcon, tvName,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
