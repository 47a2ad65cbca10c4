/*
 * Wraps the item_invite_board layout, a FrameLayout root, and exposes its head and number images,
 * two text views and a BinTextView as final fields. An instance comes either from inflate, which
 * delegates to bind, or from bind called directly on an already inflated view. The private
 * constructor is reached only after every lookup has succeeded.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.BinTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravibex.daniao.R;

public final class InviteBoardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView numImage;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final BinTextView numText;

  private InviteBoardItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView headImage, @NonNull ImageView numImage,
      @NonNull TextView coinText, @NonNull TextView nicknameText, @NonNull BinTextView numText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.numImage = numImage;
    this.coinText = coinText;
    this.nicknameText = nicknameText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params generated by parent,
    // and addView then keeps those params.
    View root = inflater.inflate(R.layout.item_invite_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteBoardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head_item_invite_board;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // A match of another class fails the cast with ClassCastException instead of reaching the
      // null check.
      RoundedImageView headImage = (RoundedImageView) rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_num_item_invite_board;
      ImageView numImage = (ImageView) rootView.findViewById(id);
      if (numImage == null) {
        break missingId;
      }

      id = R.id.tv_coin_item_invite_board;
      TextView coinText = (TextView) rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_nickname_item_invite_board;
      TextView nicknameText = (TextView) rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_num_item_invite_board;
      // numText is the last lookup, so a layout missing both tv_num and iv_num reports
      // iv_num_item_invite_board, which is checked second.
      BinTextView numText = (BinTextView) rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      return new InviteBoardItemBinding((FrameLayout) rootView, headImage, numImage, coinText,
          nicknameText, numText);
    }
    // getResourceName gives the package:type/entry form, so the message ends in
    // id/tv_coin_item_invite_board when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
