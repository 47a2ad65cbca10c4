/*
 * Wraps the dialog_h5_download layout in one object that holds typed references to its
 * RelativeLayout root, a close image, a MyProgressView and a tips text view. inflate builds the
 * tree and passes its root to bind, which resolves each child once. bind throws if any child is
 * missing, so every field is non-null once construction succeeds.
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
import com.cyrilia.task.widget.MyProgressView;

public final class H5DownloadDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the app's own MyProgressView, so the layout must declare that class for the tv_go id,
   * not a plain TextView.
   */
  @NonNull
  public final MyProgressView tvGo;

  @NonNull
  public final TextView tvTips;

  private H5DownloadDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull MyProgressView tvGo, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGo = tvGo;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned view is the layout root, not
    // the parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_h5_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5DownloadDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from any lookup skips the return and lands on the exception, while id still holds
    // the id that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_go;
      MyProgressView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException after all three
      // children were found.
      return new H5DownloadDialogBinding((RelativeLayout) rootView, ivClose, tvGo, tvTips);
    }
    // If tv_tips alone is missing, id equals R.id.tv_tips and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
