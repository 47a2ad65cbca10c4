/*
 * Binds the layout R.layout.dialog_sign_anim, holding two GifImageView children, one ImageView and
 * one TextView together with its LinearLayout root. The inflate overloads create the tree and hand
 * it to bind. bind resolves each id once and either returns a fully populated instance or throws
 * on the first id that is not found. Callers use the final public fields afterwards; nothing is
 * looked up again.
 */
package com.belnelin.moudle_sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.moudle_sign.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogSignAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView imgGif;

  @NonNull
  public final GifImageView imgGif1;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvVideo;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as container.
   */
  private DialogSignAnimBinding(@NonNull LinearLayout rootView, @NonNull GifImageView imgGif,
      @NonNull GifImageView imgGif1, @NonNull ImageView imgOk, @NonNull LinearLayout container,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.imgGif = imgGif;
    this.imgGif1 = imgGif1;
    this.imgOk = imgOk;
    this.container = container;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the root take layout params from the parent without being
    // attached. attachToParent true then attaches it below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignAnimBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that breaking out leaves the missing view's id for the
    // message after the block.
    missingId: {
      id = R.id.img_gif;
      GifImageView imgGif = rootView.findViewById(id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.img_gif1;
      GifImageView imgGif1 = rootView.findViewById(id);
      if (imgGif1 == null) {
        break missingId;
      }

      id = R.id.img_ok;
      ImageView imgOk = rootView.findViewById(id);
      if (imgOk == null) {
        break missingId;
      }

      // Unlike the other lookups, this cast runs before tv_video is checked. A root that is not a
      // LinearLayout therefore throws ClassCastException even if tv_video is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      return new DialogSignAnimBinding((LinearLayout) rootView, imgGif, imgGif1, imgOk, container,
          tvVideo);
    }
    // For example, a missing img_gif1 gives a message ending in package:id/img_gif1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
