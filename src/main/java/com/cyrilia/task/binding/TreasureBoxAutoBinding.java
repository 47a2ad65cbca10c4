/*
 * Binds the item_new_treasure_box_auto layout, exposing a SimpleDraweeView and two TextViews
 * through final fields. The inflate overloads create the view tree and delegate to bind. bind
 * looks up iv_head, tv_award and tv_name in order and throws a NullPointerException naming the
 * first one missing. Unlike most of these bindings, the LinearLayout root is reachable only
 * through getRoot, with no separate rootLayout field.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TreasureBoxAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvName;

  private TreasureBoxAutoBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView ivHead,
      @NonNull TextView tvAward, @NonNull TextView tvName) {
    this.root = root;
    this.ivHead = ivHead;
    this.tvAward = tvAward;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TreasureBoxAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureBoxAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToRoot is false; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_treasure_box_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureBoxAutoBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw below with id naming it: a missing tv_award stops the
    // checks before tv_name.
    missingId: {
      id = R.id.iv_head;
      SimpleDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = rootView.findViewById(id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast without a check, so a rootView that is not a LinearLayout throws
      // ClassCastException here.
      return new TreasureBoxAutoBinding((LinearLayout) rootView, ivHead, tvAward, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
