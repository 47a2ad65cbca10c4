/*
 * Binds the item_photo_view layout, a RelativeLayout root with a PhotoDraweeView and a ProgressBar
 * exposed as final fields. Both inflate overloads funnel into bind. bind returns a binding only
 * when every required child is present, and otherwise throws a NullPointerException carrying the
 * missing id's resource name.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.photodraweeview.PhotoDraweeView;

/**
 * {@link ViewBinding} for {@link R.layout#item_photo_view}
 * @noinspection NullableProblems
 */
public final class ItemPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final PhotoDraweeView photoDraweeView;

  /**
   * Looked up under the id ppv_data.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ItemPhotoViewBinding(@NonNull RelativeLayout root,
      @NonNull PhotoDraweeView photoDraweeView, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.photoDraweeView = photoDraweeView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the view comes back detached, and its layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so its LayoutParams type applies to the root, while attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.item_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // photo_drawee_view is checked before ppv_data; each failed lookup leaves its own id in id for
    // the message.
    missingId: {
      id = R.id.photo_drawee_view;
      PhotoDraweeView photoDraweeView = rootView.findViewById(id);
      if (photoDraweeView == null) {
        break missingId;
      }

      id = R.id.ppv_data;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException.
      return new ItemPhotoViewBinding((RelativeLayout) rootView, photoDraweeView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
