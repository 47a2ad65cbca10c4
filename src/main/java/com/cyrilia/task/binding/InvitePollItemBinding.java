/*
 * Wraps the item_invite_poll layout in one object: a LinearLayout root, a SimpleDraweeView face
 * image and a text view. The inflate methods create the tree and call bind. bind looks up the two
 * children and exposes the root twice, as getRoot() and as the root field. A missing child stops
 * construction with a NullPointerException naming its id.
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

public final class InvitePollItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final TextView tvText;

  /**
   * Points to the same LinearLayout that getRoot() returns; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout root;

  private InvitePollItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivFace,
      @NonNull TextView tvText, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.tvText = tvText;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitePollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitePollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens afterwards, and
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitePollItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The label gives each lookup one shared exit. break jumps to the throw below with id left on
    // the failed identifier.
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root needs no lookup; it is the passed view cast to LinearLayout, which throws
      // ClassCastException for any other type.
      LinearLayout root = (LinearLayout) rootView;

      return new InvitePollItemBinding((LinearLayout) rootView, ivFace, tvText, root);
    }
    // For example, if iv_face is absent the block ends at once, so tv_text is never searched and
    // the message names iv_face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
