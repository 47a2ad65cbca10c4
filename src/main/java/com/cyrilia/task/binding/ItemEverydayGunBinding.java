/*
 * Binds the item_everyday_gun layout, a LinearLayout root holding a SimpleDraweeView icon and a
 * description text view. inflate produces the tree and bind checks both children in order,
 * throwing with the first missing id's resource name.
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

/**
 * The constructor is private, so instances come only from bind, after both children have been
 * found.
 */
public final class ItemEverydayGunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final TextView tvDes;

  private ItemEverydayGunBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgIcon, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEverydayGunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEverydayGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attachToParent false still supplies layout parameters for the root but
    // does not receive the view.
    View root = inflater.inflate(R.layout.item_everyday_gun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks img_icon first and then tv_des, so when both are absent the exception names img_icon.
   */
  @NonNull
  public static ItemEverydayGunBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ItemEverydayGunBinding((LinearLayout) rootView, imgIcon, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
