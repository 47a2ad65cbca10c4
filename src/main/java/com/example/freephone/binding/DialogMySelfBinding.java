/*
 * Wraps the dialog_my_self layout with a ConstraintLayout root: a background view, a close image,
 * a message text and a confirm text. inflate builds the tree and hands its root to bind, which
 * finds the four views in field order. The binding is created only when all four are present;
 * otherwise bind throws NullPointerException with the first missing resource name. The fields and
 * getRoot give callers the views.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.landario.common_dealer.widget.NoDoubleClickTextView;

public final class DialogMySelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, bound from the id bg_my_self.
   */
  @NonNull
  public final View mySelfBackground;

  @NonNull
  public final NoDoubleClickImageView ivCloseMySelf;

  @NonNull
  public final TextView mySelfMessage;

  @NonNull
  public final NoDoubleClickTextView tvSureMySelf;

  private DialogMySelfBinding(@NonNull ConstraintLayout rootView, @NonNull View mySelfBackground,
      @NonNull NoDoubleClickImageView ivCloseMySelf, @NonNull TextView mySelfMessage,
      @NonNull NoDoubleClickTextView tvSureMySelf) {
    this.rootView = rootView;
    this.mySelfBackground = mySelfBackground;
    this.ivCloseMySelf = ivCloseMySelf;
    this.mySelfMessage = mySelfMessage;
    this.tvSureMySelf = tvSureMySelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.dialog_my_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMySelfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bg_my_self;
      View mySelfBackground = rootView.findViewById(id);
      if (mySelfBackground == null) {
        break missingId;
      }

      id = R.id.iv_close_my_self;
      NoDoubleClickImageView ivCloseMySelf = rootView.findViewById(id);
      if (ivCloseMySelf == null) {
        break missingId;
      }

      // Looked up by the id textView, the same id DialogGpsBinding uses for its message. Each
      // lookup searches only its own root's tree, so the two do not clash.
      id = R.id.textView;
      TextView mySelfMessage = rootView.findViewById(id);
      if (mySelfMessage == null) {
        break missingId;
      }

      id = R.id.tv_sure_my_self;
      NoDoubleClickTextView tvSureMySelf = rootView.findViewById(id);
      if (tvSureMySelf == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogMySelfBinding((ConstraintLayout) rootView, mySelfBackground, ivCloseMySelf,
          mySelfMessage, tvSureMySelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
