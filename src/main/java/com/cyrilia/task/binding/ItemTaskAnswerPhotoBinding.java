/*
 * Loads the item_task_answer_photo layout, whose root is a LinearLayout, and holds typed
 * references to its edit field, image, two inner layouts and four text views. inflate builds the
 * tree and passes the root to bind. bind looks up the eight ids in order and returns a binding
 * only when all are present. Otherwise it throws a NullPointerException that names the first
 * missing id. No field other than the private root refers to the root view.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemTaskAnswerPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The text input found under R.id.edit.
   */
  @NonNull
  public final EditText edit;

  /**
   * A SimpleDraweeView found under iv_face; bind loads nothing into it.
   */
  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvStatus;

  private ItemTaskAnswerPhotoBinding(@NonNull LinearLayout root, @NonNull EditText edit,
      @NonNull SimpleDraweeView ivFace, @NonNull LinearLayout llCopy, @NonNull LinearLayout llEdit,
      @NonNull TextView tvCopy, @NonNull TextView tvDes, @NonNull TextView tvPut,
      @NonNull TextView tvStatus) {
    this.root = root;
    this.edit = edit;
    this.ivFace = ivFace;
    this.llCopy = llCopy;
    this.llEdit = llEdit;
    this.tvCopy = tvCopy;
    this.tvDes = tvDes;
    this.tvPut = tvPut;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskAnswerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAnswerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent sets the root's layout params, while false keeps the returned view as the
    // item root. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_task_answer_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAnswerPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each id is stored before its lookup, so a break carries the failing id out of the block. For
    // example, if ll_edit is missing, edit, iv_face and ll_copy pass, id holds R.id.ll_edit, and
    // the message names ll_edit.
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_face;
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_put;
      TextView tvPut = rootView.findViewById(id);
      if (tvPut == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all eight checks pass, so a non-LinearLayout root throws
      // ClassCastException at this point.
      return new ItemTaskAnswerPhotoBinding((LinearLayout) rootView, edit, ivFace, llCopy, llEdit,
          tvCopy, tvDes, tvPut, tvStatus);
    }
    // Builds the exception text from the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
