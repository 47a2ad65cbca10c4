/*
 * Binds the dialog_cpl_game_reward layout, whose root is a RelativeLayout, to an immutable holder
 * of its image, prize text and view_guang views. inflate builds the tree and passes its root to
 * bind, which checks each required ID in turn and throws naming the first one that is absent.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class CplGameRewardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView posImage;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final View viewGuang;

  private CplGameRewardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView posImage,
      @NonNull TextView prizeText, @NonNull View viewGuang) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.posImage = posImage;
    this.prizeText = prizeText;
    this.viewGuang = viewGuang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CplGameRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CplGameRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens on the next lines and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cpl_game_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CplGameRewardDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.img_pos;
      ImageView posImage = rootView.findViewById(id);
      if (posImage == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView prizeText = rootView.findViewById(id);
      if (prizeText == null) {
        break missingId;
      }

      // The cast follows the img_pos and tv_prize checks, so a missing img_pos is still reported
      // by name even if the root is not a RelativeLayout. Once both are found, a wrong root type
      // throws ClassCastException instead.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.view_guang;
      View viewGuang = rootView.findViewById(id);
      if (viewGuang == null) {
        break missingId;
      }

      return new CplGameRewardDialogBinding((RelativeLayout) rootView, contentLayout, posImage,
          prizeText, viewGuang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
