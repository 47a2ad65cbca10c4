/*
 * Wraps the view_guide7 layout in one object that holds typed references to its LinearLayout root,
 * an included line layout, an image, a second LinearLayout and a text view. Both inflate methods
 * build the view tree and pass its root to bind. bind finds each child once and throws as soon as
 * one is absent. Callers then reach every child through these final fields, which stay fixed for
 * the life of the object.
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
import com.landario.common_dealer.databinding.IncludeLineBinding;

public final class Guide7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included layout rather than a raw view, so that layout's own
   * children are reached through it.
   */
  @NonNull
  public final IncludeLineBinding icLine;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llBom;

  @NonNull
  public final TextView tvTaskUpload;

  private Guide7Binding(@NonNull LinearLayout rootView, @NonNull IncludeLineBinding icLine,
      @NonNull ImageView img, @NonNull LinearLayout llBom, @NonNull TextView tvTaskUpload) {
    this.rootView = rootView;
    this.icLine = icLine;
    this.img = img;
    this.llBom = llBom;
    this.tvTaskUpload = tvTaskUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach. Passing parent lets it build layout params for the
    // root. Attaching here instead would make inflate return the parent rather than the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.view_guide7, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide7Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id still set to the
    // identifier just searched.
    missingId: {
      id = R.id.ic_line;
      View icLine = rootView.findViewById(id);
      if (icLine == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the next child is looked up.
      IncludeLineBinding icLine1 = IncludeLineBinding.bind(icLine);

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_bom;
      LinearLayout llBom = rootView.findViewById(id);
      if (llBom == null) {
        break missingId;
      }

      id = R.id.tv_task_upload;
      TextView tvTaskUpload = rootView.findViewById(id);
      if (tvTaskUpload == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new Guide7Binding((LinearLayout) rootView, icLine1, img, llBom, tvTaskUpload);
    }
    // Reached only through a break. For example, if img is absent, id here is R.id.img and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
