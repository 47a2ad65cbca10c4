/*
 * Wraps the views of the check-in item layout in one object whose five child references are final
 * and never null. Either inflate overload builds the layout, adds it to the parent if asked, then
 * passes it to bind. bind looks up each required child by id in a fixed order and builds the
 * object only when all five are found. The first missing child ends the lookups with a
 * NullPointerException that names its id.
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

import com.dravibex.daniao.R;

/**
 * 赚话费页面 签到item
 */
public final class EarnPhoneBillCheckItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to RelativeLayout, so the layout's top element
   * must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivBgItemEarnPhoneBillCheck;

  @NonNull
  public final ImageView ivCheckedItemEarnPhoneBillCheck;

  @NonNull
  public final ImageView ivRedItemEarnPhoneBillCheck;

  /**
   * Declared as a TextView, so the view carrying this id must be a TextView. Otherwise the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView ivUnCheckedItemEarnPhoneBillCheck;

  @NonNull
  public final TextView tvDayItemEarnPhoneBillCheck;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private EarnPhoneBillCheckItemBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivBgItemEarnPhoneBillCheck,
      @NonNull ImageView ivCheckedItemEarnPhoneBillCheck,
      @NonNull ImageView ivRedItemEarnPhoneBillCheck,
      @NonNull TextView ivUnCheckedItemEarnPhoneBillCheck,
      @NonNull TextView tvDayItemEarnPhoneBillCheck) {
    this.root = root;
    this.ivBgItemEarnPhoneBillCheck = ivBgItemEarnPhoneBillCheck;
    this.ivCheckedItemEarnPhoneBillCheck = ivCheckedItemEarnPhoneBillCheck;
    this.ivRedItemEarnPhoneBillCheck = ivRedItemEarnPhoneBillCheck;
    this.ivUnCheckedItemEarnPhoneBillCheck = ivUnCheckedItemEarnPhoneBillCheck;
    this.tvDayItemEarnPhoneBillCheck = tvDayItemEarnPhoneBillCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EarnPhoneBillCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnPhoneBillCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without attaching the view. The explicit addView then attaches it exactly once, and
    // only when asked.
    View root = inflater.inflate(R.layout.item_earn_phone_bill_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnPhoneBillCheckItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A successful run leaves through the return inside this block. Each break jumps past it to
    // the throw, with id still set to the lookup that came back null.
    missingId: {
      id = R.id.iv_bg_item_earn_phone_bill_check;
      ImageView ivBgItemEarnPhoneBillCheck = rootView.findViewById(id);
      if (ivBgItemEarnPhoneBillCheck == null) {
        break missingId;
      }

      id = R.id.iv_checked_item_earn_phone_bill_check;
      ImageView ivCheckedItemEarnPhoneBillCheck = rootView.findViewById(id);
      if (ivCheckedItemEarnPhoneBillCheck == null) {
        break missingId;
      }

      id = R.id.iv_red_item_earn_phone_bill_check;
      ImageView ivRedItemEarnPhoneBillCheck = rootView.findViewById(id);
      if (ivRedItemEarnPhoneBillCheck == null) {
        break missingId;
      }

      id = R.id.iv_un_checked_item_earn_phone_bill_check;
      TextView ivUnCheckedItemEarnPhoneBillCheck = rootView.findViewById(id);
      if (ivUnCheckedItemEarnPhoneBillCheck == null) {
        break missingId;
      }

      id = R.id.tv_day_item_earn_phone_bill_check;
      TextView tvDayItemEarnPhoneBillCheck = rootView.findViewById(id);
      if (tvDayItemEarnPhoneBillCheck == null) {
        break missingId;
      }

      return new EarnPhoneBillCheckItemBinding((RelativeLayout) rootView,
          ivBgItemEarnPhoneBillCheck, ivCheckedItemEarnPhoneBillCheck, ivRedItemEarnPhoneBillCheck,
          ivUnCheckedItemEarnPhoneBillCheck, tvDayItemEarnPhoneBillCheck);
    }
    // For example, if only the red image is absent, the first two lookups succeed and id stays at
    // iv_red_item_earn_phone_bill_check, so that full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
