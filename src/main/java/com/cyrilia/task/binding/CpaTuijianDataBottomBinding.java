/*
 * Binds the cpa_tuijian_data_bottom layout, a LinearLayout root holding a SimpleDraweeView and
 * three TextViews, exposed as final fields. The inflate overloads inflate the layout unattached,
 * add it to a parent if asked, and pass the root to bind. bind resolves each child by id and
 * either returns the complete binding or throws an exception naming the first missing id.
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
 * {@link ViewBinding} for {@link R.layout#cpa_tuijian_data_bottom}
 * @noinspection NullableProblems
 */
public final class CpaTuijianDataBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up under the id simpleDraweeView rather than image.
   */
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView tvBottomDes;

  @NonNull
  public final TextView tvBottomPrize;

  @NonNull
  public final TextView tvBottomTitle;

  private CpaTuijianDataBottomBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView image,
      @NonNull TextView tvBottomDes, @NonNull TextView tvBottomPrize,
      @NonNull TextView tvBottomTitle) {
    this.root = root;
    this.image = image;
    this.tvBottomDes = tvBottomDes;
    this.tvBottomPrize = tvBottomPrize;
    this.tvBottomTitle = tvBottomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CpaTuijianDataBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpaTuijianDataBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root; the parent is
    // passed only so its LayoutParams type is used for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.cpa_tuijian_data_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpaTuijianDataBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run simpleDraweeView, tv_bottom_des, tv_bottom_prize, tv_bottom_title; this order
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.simpleDraweeView;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_bottom_des;
      TextView tvBottomDes = rootView.findViewById(id);
      if (tvBottomDes == null) {
        break missingId;
      }

      id = R.id.tv_bottom_prize;
      TextView tvBottomPrize = rootView.findViewById(id);
      if (tvBottomPrize == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CpaTuijianDataBottomBinding((LinearLayout) rootView, image, tvBottomDes,
          tvBottomPrize, tvBottomTitle);
    }
    // getResourceName turns the numeric id into its full name, so the message names the view
    // rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
