/*
 * Wraps the view tree of the answer_photo_activity layout so callers can reach its face image and
 * root without repeated lookups. Either inflate overload builds the tree and passes it to bind,
 * which checks the one required child and then returns the holder, or throws naming the missing
 * ID.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class AnswerPhotoBinding implements ViewBinding {
  /**
   * Same object as container: both hold the root view, cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView face;

  @NonNull
  public final LinearLayout container;

  private AnswerPhotoBinding(@NonNull LinearLayout root, @NonNull ImageView face,
      @NonNull LinearLayout container) {
    this.root = root;
    this.face = face;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnswerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.answer_photo_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.img_face;
      ImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      // The root serves as container, so this cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new AnswerPhotoBinding((LinearLayout) rootView, face, container);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
