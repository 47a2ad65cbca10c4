/*
 * Binds the dialog_everyday_hongbao_lingqu_wait layout: inflate creates the view tree, and bind
 * finds three required children, a close image, a text view and a BinTextView, under a
 * RelativeLayout root. Any missing child stops construction with an exception that names its
 * resource.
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
import com.landario.common_dealer.widget.BinTextView;

/**
 * Built only through bind, because the constructor is private.
 */
public final class DialogEverydayHongbaoLingquWaitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final BinTextView tvPrize;

  private DialogEverydayHongbaoLingquWaitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvGo, @NonNull BinTextView tvPrize) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvGo = tvGo;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEverydayHongbaoLingquWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEverydayHongbaoLingquWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the layout root; attaching is done by hand
    // below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_lingqu_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up img_close, tv_go and tv_prize in that order, and the first one not found is the one
   * reported.
   */
  @NonNull
  public static DialogEverydayHongbaoLingquWaitBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      BinTextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three lookups succeed, so a root of the
      // wrong type fails here with ClassCastException.
      return new DialogEverydayHongbaoLingquWaitBinding((RelativeLayout) rootView, imgClose, tvGo,
          tvPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
