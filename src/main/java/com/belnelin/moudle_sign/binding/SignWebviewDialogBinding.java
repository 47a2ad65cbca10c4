/*
 * Binds dialog_webview_sign, a RelativeLayout holding a close image, two bottom LinearLayouts,
 * five TextViews and an included sub-layout found under layout_anim. For that sub-layout, bind
 * first checks that the view exists and then wraps it with DialogSignAnimBinding.bind, so the
 * field holds a nested binding rather than a view. Lookups run in a fixed order and stop at the
 * first absent id, which is reported through a NullPointerException. The root is exposed both
 * through getRoot() and as container.
 */
package com.belnelin.moudle_sign.binding;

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

import com.belnelin.moudle_sign.R;

public final class SignWebviewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgClose;

  /**
   * This is a nested binding built over the view with id layout_anim. Its inner views are reached
   * through it, not through this class.
   */
  @NonNull
  public final DialogSignAnimBinding layoutAnim;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llBottom2;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvPrize2;

  /**
   * It is filled by casting the root rather than by an id lookup, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout container;

  private SignWebviewDialogBinding(@NonNull RelativeLayout root, @NonNull ImageView imgClose,
      @NonNull DialogSignAnimBinding layoutAnim, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llBottom2, @NonNull TextView tvDes, @NonNull TextView tvNum,
      @NonNull TextView tvOr, @NonNull TextView tvPrize, @NonNull TextView tvPrize2,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.imgClose = imgClose;
    this.layoutAnim = layoutAnim;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.tvDes = tvDes;
    this.tvNum = tvNum;
    this.tvOr = tvOr;
    this.tvPrize = tvPrize;
    this.tvPrize2 = tvPrize2;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams; the addView below attaches, and it
    // requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_webview_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignWebviewDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      // This is looked up as a plain View because only its presence is checked here; typed access
      // is left to the nested binding.
      View layoutAnim = rootView.findViewById(id);
      if (layoutAnim == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that happens before a
      // missing ll_bottom1 or any later id could be reported.
      DialogSignAnimBinding binding_layoutAnim = DialogSignAnimBinding.bind(layoutAnim);

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = rootView.findViewById(id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom2;
      LinearLayout llBottom2 = rootView.findViewById(id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // If everything up to tv_prize is found but tv_prize2 is not, the break leaves id equal to
      // R.id.tv_prize2, and the nested binding already built is dropped.
      id = R.id.tv_prize2;
      TextView tvPrize2 = rootView.findViewById(id);
      if (tvPrize2 == null) {
        break missingId;
      }

      // The cast comes only after all nine lookups have passed, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new SignWebviewDialogBinding((RelativeLayout) rootView, imgClose, binding_layoutAnim,
          llBottom1, llBottom2, tvDes, tvNum, tvOr, tvPrize, tvPrize2, container);
    }
    // The numeric id becomes a package:type/name string. A missing tv_num, for example, produces a
    // message ending in id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
