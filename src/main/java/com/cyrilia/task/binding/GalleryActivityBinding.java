/*
 * Binds the activity_gallery layout, which holds a TitleView and a MultiTouchViewPager under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind either returns a binding
 * with every field set or throws.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.MultiTouchViewPager;
import com.landario.common_dealer.widget.TitleView;

public final class GalleryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final MultiTouchViewPager vpData;

  private GalleryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull TitleView vTitle,
      @NonNull MultiTouchViewPager vpData) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.vTitle = vTitle;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters. Attaching happens in the next step and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when both children exist. rootContainer is the same object as
      // rootView.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // v_title is checked before vp_data, so when both are absent the error names v_title.
      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vp_data;
      MultiTouchViewPager vpData = rootView.findViewById(id);
      if (vpData == null) {
        break missingId;
      }

      return new GalleryActivityBinding((RelativeLayout) rootView, rootContainer, vTitle, vpData);
    }
    // getResourceName turns the int id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
