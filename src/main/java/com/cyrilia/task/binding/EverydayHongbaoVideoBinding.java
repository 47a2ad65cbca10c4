/*
 * Binds the guide_everyday_hongbao_video layout to typed fields. inflate builds the tree,
 * optionally adds it to a parent and calls bind. bind looks up the close image, two BinTextViews
 * and two TextViews in turn, stopping at the first absent one with a NullPointerException that
 * names its id. The root must be a LinearLayout and is held both as rootView and as vContainer.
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
import com.landario.common_dealer.widget.BinTextView;

public final class EverydayHongbaoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The img_close view; like every public field here it is set once in the constructor and is
   * non-null after bind succeeds.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final BinTextView tvCount;

  @NonNull
  public final TextView tvNewDes;

  @NonNull
  public final TextView tvNewDes1;

  @NonNull
  public final BinTextView tvPrize;

  @NonNull
  public final LinearLayout vContainer;

  private EverydayHongbaoVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull BinTextView tvCount, @NonNull TextView tvNewDes, @NonNull TextView tvNewDes1,
      @NonNull BinTextView tvPrize, @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvCount = tvCount;
    this.tvNewDes = tvNewDes;
    this.tvNewDes1 = tvNewDes1;
    this.tvPrize = tvPrize;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayHongbaoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EverydayHongbaoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; the manual addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_everyday_hongbao_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EverydayHongbaoVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The cast throws ClassCastException if the view under tv_count is not a BinTextView, a
      // failure separate from the missing-view case.
      BinTextView tvCount = (BinTextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_new_des;
      TextView tvNewDes = (TextView) rootView.findViewById(id);
      if (tvNewDes == null) {
        break missingId;
      }

      id = R.id.tv_new_des1;
      TextView tvNewDes1 = (TextView) rootView.findViewById(id);
      if (tvNewDes1 == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      BinTextView tvPrize = (BinTextView) rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // vContainer is the root itself, not a lookup, so it cannot be missing and is the same
      // object getRoot returns.
      LinearLayout vContainer = (LinearLayout) rootView;

      return new EverydayHongbaoVideoBinding((LinearLayout) rootView, imgClose, tvCount, tvNewDes,
          tvNewDes1, tvPrize, vContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
