/*
 * Binds item_sign_hongbao, which holds a SimpleDraweeView image, a status ImageView and a date
 * TextView. Its root LinearLayout is exposed twice, through getRoot() and as container. inflate
 * builds the tree and passes the root to bind. bind requires all three children and reports the
 * first missing one by resource name in a NullPointerException.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.moudle_sign.R;

public final class SignHongbaoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView imgHongbao;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvDate;

  /**
   * It is set from the root by a cast, not by an id lookup, so it is the same instance getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  private SignHongbaoItemBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView imgHongbao,
      @NonNull ImageView imgStatus, @NonNull TextView tvDate, @NonNull LinearLayout container) {
    this.root = root;
    this.imgHongbao = imgHongbao;
    this.imgStatus = imgStatus;
    this.tvDate = tvDate;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignHongbaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignHongbaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching. When attachToParent is true, the addView
    // call below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_sign_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignHongbaoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in order img_hongbao, img_status, tv_date. If only tv_date is absent, id
      // equals R.id.tv_date when the break leaves the block.
      id = R.id.img_hongbao;
      SimpleDraweeView imgHongbao = rootView.findViewById(id);
      if (imgHongbao == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast happens only after all three ids have resolved, so a root of another class throws
      // ClassCastException, not the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      return new SignHongbaoItemBinding((LinearLayout) rootView, imgHongbao, imgStatus, tvDate,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
