/*
 * Wraps the dialog_local_select layout under a FrameLayout root, exposing one clickable money text
 * and two plain texts. inflate builds the views and passes the root to bind. bind fetches the
 * three views in order and throws NullPointerException naming the first absent id, so a returned
 * binding has all three set.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickTextView;

public final class DialogLocalSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id dialog_select_local_money, whose name differs from the field's; the other
   * two texts are likewise bound from dialog_select_ ids.
   */
  @NonNull
  public final NoDoubleClickTextView tvSelectLocalMoney;

  @NonNull
  public final TextView tvSelectLocalUserinfo;

  @NonNull
  public final TextView tvSelectTip;

  private DialogLocalSelectBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickTextView tvSelectLocalMoney,
      @NonNull TextView tvSelectLocalUserinfo, @NonNull TextView tvSelectTip) {
    this.rootView = rootView;
    this.tvSelectLocalMoney = tvSelectLocalMoney;
    this.tvSelectLocalUserinfo = tvSelectLocalUserinfo;
    this.tvSelectTip = tvSelectTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back. Attaching, if asked for, follows
    // via addView.
    View root = inflater.inflate(R.layout.dialog_local_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is money, userinfo, tip. If only the tip is missing, the first two lookups pass and
    // the error names dialog_select_tip.
    missingId: {
      id = R.id.dialog_select_local_money;
      NoDoubleClickTextView tvSelectLocalMoney = rootView.findViewById(id);
      if (tvSelectLocalMoney == null) {
        break missingId;
      }

      id = R.id.dialog_select_local_userinfo;
      TextView tvSelectLocalUserinfo = rootView.findViewById(id);
      if (tvSelectLocalUserinfo == null) {
        break missingId;
      }

      id = R.id.dialog_select_tip;
      TextView tvSelectTip = rootView.findViewById(id);
      if (tvSelectTip == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root type throws ClassCastException.
      return new DialogLocalSelectBinding((FrameLayout) rootView, tvSelectLocalMoney,
          tvSelectLocalUserinfo, tvSelectTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
