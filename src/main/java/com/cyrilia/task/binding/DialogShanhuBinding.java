/*
 * Binds the dialog_shanhu layout, whose root must be a LinearLayout, to typed fields for nine
 * children, among them an ADContainer. inflate creates the tree, and bind looks up each child by
 * id in the declared order. It throws a NullPointerException naming the first id it cannot find,
 * and otherwise passes every reference to the private constructor.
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
import com.tz.sdk.core.ui.ADContainer;

public final class DialogShanhuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held with its own declared type, so bind fails with the missing-id message if no view has this
   * id, and with ClassCastException at the assignment if the view has another type.
   */
  @NonNull
  public final ADContainer adContainer;

  @NonNull
  public final SimpleDraweeView imgAdLogo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvAdDes;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; only bind constructs instances, after checking each argument for null.
   */
  private DialogShanhuBinding(@NonNull LinearLayout rootView, @NonNull ADContainer adContainer,
      @NonNull SimpleDraweeView imgAdLogo, @NonNull ImageView imgClose,
      @NonNull LinearLayout llLeft, @NonNull TextView tvAdDes, @NonNull TextView tvAdTitle,
      @NonNull TextView tvDes, @NonNull TextView tvPrize, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imgAdLogo = imgAdLogo;
    this.imgClose = imgClose;
    this.llLeft = llLeft;
    this.tvAdDes = tvAdDes;
    this.tvAdTitle = tvAdTitle;
    this.tvDes = tvDes;
    this.tvPrize = tvPrize;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShanhuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShanhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the root's layout params; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shanhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShanhuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // With ad_container and img_ad_logo found but img_close absent, id is R.id.img_close when the
    // break leaves this block, and that is the name reported.
    missingId: {
      id = R.id.ad_container;
      ADContainer adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.img_ad_logo;
      SimpleDraweeView imgAdLogo = rootView.findViewById(id);
      if (imgAdLogo == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_ad_des;
      TextView tvAdDes = rootView.findViewById(id);
      if (tvAdDes == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast happens only once all nine lookups pass; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new DialogShanhuBinding((LinearLayout) rootView, adContainer, imgAdLogo, imgClose,
          llLeft, tvAdDes, tvAdTitle, tvDes, tvPrize, tvStatus);
    }
    // Reached only by a break; the saved id is turned into its resource name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
