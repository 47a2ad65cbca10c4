/*
 * Binds the view_xuanfu_one layout, a LinearLayout root with three ImageViews under img1, img2 and
 * img3 and one plain View under view_kongbai. inflate builds the tree and passes it to bind. bind
 * looks up the four children in that order and constructs the binding only when none is missing;
 * otherwise it throws, naming the first absent id.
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

public final class XuanfuOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * Held as a plain View, so any view class under view_kongbai satisfies bind.
   */
  @NonNull
  public final View viewKongbai;

  private XuanfuOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull View viewKongbai) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.viewKongbai = viewKongbai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XuanfuOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanfuOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates view_xuanfu_one without attaching it. The root is added to parent by hand when
    // attachToParent is true, so that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_xuanfu_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuanfuOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go img1, img2, img3, then view_kongbai. If img2 is missing, id stays R.id.img2, the
    // block exits, and img3 and view_kongbai are never searched.
    missingId: {
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.view_kongbai;
      View viewKongbai = rootView.findViewById(id);
      if (viewKongbai == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new XuanfuOneBinding((LinearLayout) rootView, img1, img2, img3, viewKongbai);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
