/*
 * Binds the dialog_ring_share layout, a LinearLayout root holding one NoDoubleClickButton and two
 * NoDoubleClickLinearLayout views. inflate builds the tree and delegates to bind, which finds the
 * three views by id and throws on the first one missing. The result holds final references and
 * returns its root through getRoot.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.dravibex.daniao.R;

public final class DialogRingShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnCancel;

  @NonNull
  public final NoDoubleClickLinearLayout llFriend;

  @NonNull
  public final NoDoubleClickLinearLayout llWechat;

  /**
   * Private, so every instance comes from bind with all three references present.
   */
  private DialogRingShareBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickButton btnCancel, @NonNull NoDoubleClickLinearLayout llFriend,
      @NonNull NoDoubleClickLinearLayout llWechat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llFriend = llFriend;
    this.llWechat = llWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root; addView on the next lines
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_ring_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order is cancel button, llFriend, then llWechat. If ll_friend_dialog_ring_share
    // is absent, llWechat is never searched for.
    missingId: {
      id = R.id.btn_cancel_dialog_ring_share;
      NoDoubleClickButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_friend_dialog_ring_share;
      NoDoubleClickLinearLayout llFriend = rootView.findViewById(id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_wechat_dialog_ring_share;
      NoDoubleClickLinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogRingShareBinding((LinearLayout) rootView, btnCancel, llFriend, llWechat);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
