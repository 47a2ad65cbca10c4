/*
 * Binds the view_guide5 layout to typed fields: a RelativeLayout root, one ImageView and one
 * TextView. Both inflate overloads funnel into bind, which resolves the two children and throws at
 * once if either is absent.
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

public final class Guide5ViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView uploadText;

  private Guide5ViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView uploadText) {
    this.rootView = rootView;
    this.image = image;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide5ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and never lets the inflater attach. Attaching happens
   * afterwards through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static Guide5ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide5ViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is looked up first, so if both children are missing the exception names img, not
      // tv_upload.
      id = R.id.img;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView uploadText = (TextView) rootView.findViewById(id);
      if (uploadText == null) {
        break missingId;
      }

      return new Guide5ViewBinding((RelativeLayout) rootView, image, uploadText);
    }
    // id still holds the lookup that failed, and its resource name becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
