/*
 * Binds the item_exchange_time layout, a RelativeLayout root holding a NoDoubleClickButton, an
 * ImageView, two TextViews and a plain View. inflate builds the tree and passes its root to bind,
 * which looks up the five ids in order and throws on the first one missing. The fields are final
 * and set once by the private constructor.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.dravibex.daniao.R;

public final class ItemExchangeTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnExchangeTime;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vCenter;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemExchangeTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickButton btnExchangeTime, @NonNull ImageView ivHeadBg,
      @NonNull TextView tvCoin, @NonNull TextView tvTime, @NonNull View vCenter) {
    this.rootView = rootView;
    this.btnExchangeTime = btnExchangeTime;
    this.ivHeadBg = ivHeadBg;
    this.tvCoin = tvCoin;
    this.tvTime = tvTime;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching, if requested,
    // happens afterwards with addView.
    View root = inflater.inflate(R.layout.item_exchange_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The search order is button, head image, coin text, time text, then center view. If
    // tv_coin_item_exchange_time is missing, the later two are never searched for.
    missingId: {
      id = R.id.btn_exchange_item_exchange_time;
      NoDoubleClickButton btnExchangeTime = rootView.findViewById(id);
      if (btnExchangeTime == null) {
        break missingId;
      }

      id = R.id.iv_head_bg_item_exchange_time;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_coin_item_exchange_time;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_time_item_exchange_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_center_item_exchange_time;
      View vCenter = rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ItemExchangeTimeBinding((RelativeLayout) rootView, btnExchangeTime, ivHeadBg,
          tvCoin, tvTime, vCenter);
    }
    // getResourceName turns id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
