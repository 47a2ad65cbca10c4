/*
 * Wraps the views of the dialog_aso_ad layout in one object, so callers read typed fields instead
 * of calling findViewById themselves. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id and fails on the first one that is absent, and it can also
 * be called on a tree inflated elsewhere. An instance holds only the final view references
 * gathered in that single pass.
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
import com.cyrilia.task.widget.MyProgressView;

public final class DialogAsoAdBinding implements ViewBinding {
  /**
   * The root of the inflated tree; the public layout field refers to this same LinearLayout
   * object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MyProgressView progressViewOpen;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvH5;

  @NonNull
  public final TextView tvStatus;

  private DialogAsoAdBinding(@NonNull LinearLayout root, @NonNull ImageView imgClose,
      @NonNull LinearLayout layout, @NonNull LinearLayout llTop,
      @NonNull MyProgressView progressViewOpen, @NonNull TextView tvApp, @NonNull TextView tvDown,
      @NonNull TextView tvH5, @NonNull TextView tvStatus) {
    this.root = root;
    this.imgClose = imgClose;
    this.layout = layout;
    this.llTop = llTop;
    this.progressViewOpen = progressViewOpen;
    this.tvApp = tvApp;
    this.tvDown = tvDown;
    this.tvH5 = tvH5;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned detached.
   */
  @NonNull
  public static DialogAsoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAsoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create layout params from the
    // parent without adding the view. Attaching is done by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_aso_ad, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAsoAdBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if tv_app is absent, the first three lookups succeed and id holds R.id.tv_app
    // when control leaves the block.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressView_open;
      MyProgressView progressViewOpen = rootView.findViewById(id);
      if (progressViewOpen == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = rootView.findViewById(id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_h5;
      TextView tvH5 = rootView.findViewById(id);
      if (tvH5 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // layout is not looked up: it is the root itself, cast. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      return new DialogAsoAdBinding((LinearLayout) rootView, imgClose, layout, llTop,
          progressViewOpen, tvApp, tvDown, tvH5, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
