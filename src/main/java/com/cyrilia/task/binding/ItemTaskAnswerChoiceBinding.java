/*
 * Binds the item_task_answer_choice layout to typed fields: a Fresco SimpleDraweeView, two
 * LinearLayouts and two TextViews under a LinearLayout root. inflate produces the tree and bind
 * resolves each child id once. Lookup stops at the first absent id, which is reported by name in a
 * NullPointerException.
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

public final class ItemTaskAnswerChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Declared as Fresco's SimpleDraweeView, so the view found under iv_face must be of that class;
   * the assignment from findViewById casts it.
   */
  @NonNull
  public final SimpleDraweeView ivFace;

  /**
   * Holds the container found under ll_add_answer; only the reference is stored here.
   */
  @NonNull
  public final LinearLayout llAddAnswer;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvStatus;

  private ItemTaskAnswerChoiceBinding(@NonNull LinearLayout root,
      @NonNull SimpleDraweeView ivFace, @NonNull LinearLayout llAddAnswer,
      @NonNull LinearLayout llImg, @NonNull TextView tvDes, @NonNull TextView tvStatus) {
    this.root = root;
    this.ivFace = ivFace;
    this.llAddAnswer = llAddAnswer;
    this.llImg = llImg;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskAnswerChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAnswerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. Attaching is done separately, so bind
    // always wraps the layout's root.
    View root = inflater.inflate(R.layout.item_task_answer_choice, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAnswerChoiceBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The order is iv_face, ll_add_answer, ll_img, tv_des, tv_status. For example, with iv_face
    // present and ll_add_answer absent, the break leaves id equal to R.id.ll_add_answer.
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ll_add_answer;
      LinearLayout llAddAnswer = rootView.findViewById(id);
      if (llAddAnswer == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast is checked only after all five lookups pass; a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemTaskAnswerChoiceBinding((LinearLayout) rootView, ivFace, llAddAnswer, llImg,
          tvDes, tvStatus);
    }
    // getResourceName gives the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
