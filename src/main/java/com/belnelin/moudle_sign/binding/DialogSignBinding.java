/*
 * Binds the layout R.layout.dialog_sign, exposing seven id-bearing children and its LinearLayout
 * root. Two of the children, ll_top and ll_video, are LinearLayouts of their own, separate from
 * the root that container points to. Both inflate overloads end in bind, which checks all seven
 * ids in a fixed order and builds the object only when every one is found. The fields are final
 * and set once, so each reference stays tied to the tree given to bind.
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

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvH5;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final LinearLayout container;

  /**
   * Private; bind is the only path in, so every field is guaranteed non-null.
   */
  private DialogSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llVideo, @NonNull TextView tvH5,
      @NonNull TextView tvOk, @NonNull TextView tvStatus, @NonNull TextView tvVideo,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llTop = llTop;
    this.llVideo = llVideo;
    this.tvH5 = tvH5;
    this.tvOk = tvOk;
    this.tvStatus = tvStatus;
    this.tvVideo = tvVideo;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent serves only for layout params. When
    // attachToParent is true, the addView call below attaches the root and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_close, ll_top, ll_video, tv_h5, tv_ok, tv_status, tv_video, each searching
    // rootView and its descendants. The first null breaks out with its id kept in id, so later
    // views are not checked.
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

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_h5;
      TextView tvH5 = rootView.findViewById(id);
      if (tvH5 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // R ids are app-wide constants, so tv_video here is the same id value other layouts use. The
      // lookup still only searches this tree.
      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all seven
      // lookups have succeeded.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogSignBinding((LinearLayout) rootView, imgClose, llTop, llVideo, tvH5, tvOk,
          tvStatus, tvVideo, container);
    }
    // getResourceName turns the failing id into a readable name such as package:id/tv_status for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
