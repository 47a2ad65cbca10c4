/*
 * Binds the views of the xuanfu_jishi_layout layout under a LinearLayout root to typed final
 * fields. inflate creates the tree without attaching it, optionally adds it to the parent, and
 * then calls bind. bind resolves the child ids in a fixed order and throws with the resource name
 * of the first one it cannot find. The root is exposed both through getRoot and as the container
 * field.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class XuanfuJishiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final RelativeLayout reOne;

  @NonNull
  public final RelativeLayout reTwo;

  /**
   * This is the same object as rootView, assigned from the root cast rather than found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  private XuanfuJishiLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgText,
      @NonNull RelativeLayout reOne, @NonNull RelativeLayout reTwo,
      @NonNull LinearLayout container, @NonNull TextView tvOne, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.imgText = imgText;
    this.reOne = reOne;
    this.reTwo = reTwo;
    this.container = container;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XuanfuJishiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the returned root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanfuJishiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root, and not the parent,
    // for bind. Attaching is then done separately.
    View root = inflater.inflate(R.layout.xuanfu_jishi_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuanfuJishiLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each search, so a break carries the failing id out of the block. For
    // example, if re_two is absent, tv_one and tv_two are never searched and re_two is reported.
    missingId: {
      id = R.id.img_text;
      ImageView imgText = (ImageView) rootView.findViewById(id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.re_one;
      RelativeLayout reOne = (RelativeLayout) rootView.findViewById(id);
      if (reOne == null) {
        break missingId;
      }

      id = R.id.re_two;
      RelativeLayout reTwo = (RelativeLayout) rootView.findViewById(id);
      if (reTwo == null) {
        break missingId;
      }

      // This step sits between lookups but uses no id, so it cannot trigger the break. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_one;
      TextView tvOne = (TextView) rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = (TextView) rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // This constructor is reached only once every lookup has returned a view, so no argument is
      // null.
      return new XuanfuJishiLayoutBinding((LinearLayout) rootView, imgText, reOne, reTwo,
          container, tvOne, tvTwo);
    }
    // This is reached only after a break. getResourceName names the missing view's id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
