/*
 * Binds the dialog_everyday_hongbao_mingxi layout, whose LinearLayout root holds six required
 * children, into an object with one final field per child. Inflating and binding follow the same
 * path as the other bindings: inflate builds the tree and may add it to a parent, then bind looks
 * up each id in turn. bind throws as soon as an id is missing, so no partly filled instance is
 * ever returned.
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
import com.cyrilia.task.widget.CustomRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogEverydayHongbaoMingxiBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the root to that type without checking it
   * first.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.img; typed as SimpleDraweeView, so the layout must declare that widget class
   * under this id.
   */
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llNothing;

  /**
   * Declared as the project's CustomRecyclerView rather than a plain RecyclerView, so the layout
   * must use that class for rv_data.
   */
  @NonNull
  public final CustomRecyclerView rvData;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPrize;

  private DialogEverydayHongbaoMingxiBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull ImageView imgClose,
      @NonNull LinearLayout llNothing, @NonNull CustomRecyclerView rvData, @NonNull TextView tvDay,
      @NonNull TextView tvPrize) {
    this.rootView = rootView;
    this.image = image;
    this.imgClose = imgClose;
    this.llNothing = llNothing;
    this.rvData = rvData;
    this.tvDay = tvDay;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEverydayHongbaoMingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEverydayHongbaoMingxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment waits until addView runs, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_mingxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEverydayHongbaoMingxiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    // The checks run img, img_close, ll_nothing, rv_data, tv_day, tv_prize. If both rv_data and
    // tv_day were absent, the message would name rv_data.
    missingId: {
      id = R.id.img;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.rv_data;
      CustomRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // ClassCastException results here if the root of the bound tree is not a LinearLayout.
      return new DialogEverydayHongbaoMingxiBinding((LinearLayout) rootView, image, imgClose,
          llNothing, rvData, tvDay, tvPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
