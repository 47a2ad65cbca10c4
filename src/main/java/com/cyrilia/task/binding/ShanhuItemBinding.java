/*
 * Binds item_task_shanhu to typed fields: an ADContainer, a SimpleDraweeView, three TextViews and
 * the LinearLayout root. inflate creates the tree and calls bind, which finds each child by id.
 * bind stops at the first missing child with a NullPointerException naming that id; otherwise it
 * builds the binding through the private constructor. The root is stored twice, as rootView and as
 * vContainer.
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
import com.tz.sdk.core.ui.ADContainer;

public final class ShanhuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ad_container view; its type comes from the com.tz.sdk.core.ui package, and bind casts the
   * found view to it.
   */
  @NonNull
  public final ADContainer adContainer;

  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final LinearLayout vContainer;

  private ShanhuItemBinding(@NonNull LinearLayout rootView, @NonNull ADContainer adContainer,
      @NonNull SimpleDraweeView ivFace, @NonNull TextView tvLeft, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivFace = ivFace;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanhuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanhuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_task_shanhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanhuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Order is ad_container, iv_face, tv_left, tv_title, tv_total; the first absent one is the id
    // reported.
    missingId: {
      id = R.id.ad_container;
      ADContainer adContainer = (ADContainer) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_face;
      SimpleDraweeView ivFace = (SimpleDraweeView) rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // vContainer is the root cast directly, so getRoot and vContainer are the same view, and
      // this step cannot fail for a missing id.
      LinearLayout vContainer = (LinearLayout) rootView;

      return new ShanhuItemBinding((LinearLayout) rootView, adContainer, ivFace, tvLeft, tvTitle,
          tvTotal, vContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
