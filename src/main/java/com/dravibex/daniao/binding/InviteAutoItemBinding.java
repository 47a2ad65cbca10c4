/*
 * Binds the item_invite_auto layout, a LinearLayout root holding a RoundedImageView and a
 * TextView, to typed fields. Either inflate overload builds the tree and passes it to bind, which
 * resolves both children by ID and throws, naming the first missing one.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravibex.daniao.R;

public final class InviteAutoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final TextView tipText;

  private InviteAutoItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView headImage, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteAutoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteAutoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and joins parent only through addView when
    // attachToParent is set; in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_invite_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteAutoItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit. Each null lookup breaks out to the throw
    // below with id still set to the view that was not found.
    missingId: {
      id = R.id.iv_head_item_invite_auto;
      RoundedImageView headImage = (RoundedImageView) rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_tip_item_invite_auto;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new InviteAutoItemBinding((LinearLayout) rootView, headImage, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
