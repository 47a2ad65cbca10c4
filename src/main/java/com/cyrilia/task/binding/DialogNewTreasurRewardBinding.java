/*
 * Binds the dialog_new_treasur_reward layout. inflate builds a LinearLayout-rooted tree, and bind
 * resolves the close and pos images, the prize text and the view_guang view by ID, throwing on the
 * first one missing. The container field needs no lookup because it is the root itself, so
 * container and getRoot() refer to the same object.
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

public final class DialogNewTreasurRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView posImage;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final LinearLayout container;

  /**
   * Looked up as view_guang and kept as a plain View, so only View-level operations are available
   * without a cast.
   */
  @NonNull
  public final View glowView;

  private DialogNewTreasurRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView posImage, @NonNull TextView prizeText,
      @NonNull LinearLayout container, @NonNull View glowView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.posImage = posImage;
    this.prizeText = prizeText;
    this.container = container;
    this.glowView = glowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewTreasurRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTreasurRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the caller must supply a parent, because the root is added
    // through parent.addView. The parent passed here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_new_treasur_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTreasurRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pos;
      ImageView imgPos = rootView.findViewById(id);
      if (imgPos == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // No null check is needed, since this is the non-null root. id still holds tv_prize at this
      // point, which is harmless because nothing before the next assignment can break out.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.view_guang;
      View viewGuang = rootView.findViewById(id);
      if (viewGuang == null) {
        break missingId;
      }

      return new DialogNewTreasurRewardBinding((LinearLayout) rootView, imgClose, imgPos, tvPrize,
          container, viewGuang);
    }
    // Reports the ID assigned last before the break. If only view_guang is absent, its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
