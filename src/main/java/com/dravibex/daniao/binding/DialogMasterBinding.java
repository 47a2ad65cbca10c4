/*
 * Binds the dialog_master layout: a FrameLayout root holding a NoDoubleClickFrameLayout, a
 * NoDoubleClickImageView, a RoundedImageView and four TextViews. An instance comes either from
 * inflate, which builds the tree, or from bind, given a view already inflated from this layout.
 * Both paths end in the same seven id lookups, and the private constructor is called only after
 * all of them succeed. The object then just carries the found references, and getRoot hands back
 * the root FrameLayout.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravibex.daniao.R;

public final class DialogMasterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickFrameLayout flSetDialogMaster;

  @NonNull
  public final NoDoubleClickImageView ivCancelDialogMaster;

  @NonNull
  public final RoundedImageView ivHeadDialogMaster;

  @NonNull
  public final TextView tvNicknameDialogMaster;

  @NonNull
  public final TextView tvPhoneDialogMaster;

  @NonNull
  public final TextView tvQqDialogMaster;

  @NonNull
  public final TextView tvWechatDialogMaster;

  /**
   * Private, so callers cannot build a binding with unchecked references; it only stores what bind
   * found.
   */
  private DialogMasterBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickFrameLayout flSetDialogMaster,
      @NonNull NoDoubleClickImageView ivCancelDialogMaster,
      @NonNull RoundedImageView ivHeadDialogMaster, @NonNull TextView tvNicknameDialogMaster,
      @NonNull TextView tvPhoneDialogMaster, @NonNull TextView tvQqDialogMaster,
      @NonNull TextView tvWechatDialogMaster) {
    this.rootView = rootView;
    this.flSetDialogMaster = flSetDialogMaster;
    this.ivCancelDialogMaster = ivCancelDialogMaster;
    this.ivHeadDialogMaster = ivHeadDialogMaster;
    this.tvNicknameDialogMaster = tvNicknameDialogMaster;
    this.tvPhoneDialogMaster = tvPhoneDialogMaster;
    this.tvQqDialogMaster = tvQqDialogMaster;
    this.tvWechatDialogMaster = tvWechatDialogMaster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the result is the layout root, not the parent. Attaching,
    // when asked, is done afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups follow the field order. If tv_phone_dialog_master were absent, the first four
    // would succeed, id would be set to that id, the search would return null, and control would
    // jump to the throw naming it.
    missingId: {
      id = R.id.fl_set_dialog_master;
      NoDoubleClickFrameLayout flSetDialogMaster = rootView.findViewById(id);
      if (flSetDialogMaster == null) {
        break missingId;
      }

      id = R.id.iv_cancel_dialog_master;
      NoDoubleClickImageView ivCancelDialogMaster = rootView.findViewById(id);
      if (ivCancelDialogMaster == null) {
        break missingId;
      }

      id = R.id.iv_head_dialog_master;
      RoundedImageView ivHeadDialogMaster = rootView.findViewById(id);
      if (ivHeadDialogMaster == null) {
        break missingId;
      }

      id = R.id.tv_nickname_dialog_master;
      TextView tvNicknameDialogMaster = rootView.findViewById(id);
      if (tvNicknameDialogMaster == null) {
        break missingId;
      }

      id = R.id.tv_phone_dialog_master;
      TextView tvPhoneDialogMaster = rootView.findViewById(id);
      if (tvPhoneDialogMaster == null) {
        break missingId;
      }

      id = R.id.tv_qq_dialog_master;
      TextView tvQqDialogMaster = rootView.findViewById(id);
      if (tvQqDialogMaster == null) {
        break missingId;
      }

      id = R.id.tv_wechat_dialog_master;
      TextView tvWechatDialogMaster = rootView.findViewById(id);
      if (tvWechatDialogMaster == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires the layout root to be a
      // FrameLayout.
      return new DialogMasterBinding((FrameLayout) rootView, flSetDialogMaster,
          ivCancelDialogMaster, ivHeadDialogMaster, tvNicknameDialogMaster, tvPhoneDialogMaster,
          tvQqDialogMaster, tvWechatDialogMaster);
    }
    // getResourceName converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
