/*
 * Binds the item_task_uploadv2 layout to typed fields: two Fresco SimpleDraweeViews, three
 * TextViews, and the root LinearLayout exposed again as layout. inflate builds the tree and bind
 * looks up the five child ids once, in order. If any id is absent, binding stops and the error
 * names that id.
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

public final class ItemTaskUploadv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView ivFace;

  /**
   * Also a SimpleDraweeView, found under iv_new; a view of another class under that id fails the
   * cast in bind.
   */
  @NonNull
  public final SimpleDraweeView ivNew;

  /**
   * Not a child: bind sets this to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private ItemTaskUploadv2Binding(@NonNull LinearLayout root, @NonNull SimpleDraweeView ivFace,
      @NonNull SimpleDraweeView ivNew, @NonNull LinearLayout layout, @NonNull TextView tvLeft,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.root = root;
    this.ivFace = ivFace;
    this.ivNew = ivNew;
    this.layout = layout;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskUploadv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskUploadv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Attachment follows when requested, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_task_uploadv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskUploadv2Binding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The checks run iv_face, iv_new, tv_left, tv_title, tv_total. If tv_left and tv_total are
    // both missing, only tv_left is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_new;
      SimpleDraweeView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // layout is derived from the root rather than looked up, so it cannot trigger the
      // missing-view error; a non-LinearLayout root throws ClassCastException instead.
      LinearLayout layout = (LinearLayout) rootView;

      return new ItemTaskUploadv2Binding((LinearLayout) rootView, ivFace, ivNew, layout, tvLeft,
          tvTitle, tvTotal);
    }
    // Only the first missing id reaches this message, in its readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
