/*
 * Wraps the dialog_everyday_hongbao_lingqu_success layout in typed fields. The inflate overloads
 * create the tree and pass it to bind, which finds five children by id in the order tv_day,
 * tv_lingqu, tv_prize, tv_status, tv_zong_prize. It builds the binding only when all five are
 * present. No field here aliases the root; the RelativeLayout root is reachable only through
 * getRoot.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.BinTextView;

public final class HongbaoLingquSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLingqu;

  /**
   * tv_prize is cast to BinTextView in bind, so the view under that id in the layout must be one.
   */
  @NonNull
  public final BinTextView tvPrize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvZongPrize;

  private HongbaoLingquSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvLingqu, @NonNull BinTextView tvPrize, @NonNull TextView tvStatus,
      @NonNull TextView tvZongPrize) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvLingqu = tvLingqu;
    this.tvPrize = tvPrize;
    this.tvStatus = tvStatus;
    this.tvZongPrize = tvZongPrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HongbaoLingquSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoLingquSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; if attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_lingqu_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoLingquSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // With the checks in this order, a layout missing both tv_status and tv_zong_prize reports
    // tv_status, because id was set to R.id.tv_status when the break ran.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_lingqu;
      TextView tvLingqu = (TextView) rootView.findViewById(id);
      if (tvLingqu == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      BinTextView tvPrize = (BinTextView) rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_zong_prize;
      TextView tvZongPrize = (TextView) rootView.findViewById(id);
      if (tvZongPrize == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a root of another
      // type.
      return new HongbaoLingquSuccessBinding((RelativeLayout) rootView, tvDay, tvLingqu, tvPrize,
          tvStatus, tvZongPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
