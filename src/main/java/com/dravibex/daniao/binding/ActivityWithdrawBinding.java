/*
 * Gathers typed references from the activity_withdraw layout: three buttons, two clickable frames,
 * two images, a SmartRefreshLayout, six text views and a nested header binding. Both inflate
 * overloads create the view tree and pass its root to bind. bind searches for each child by ID in
 * a fixed order and builds the object only when all fifteen are present. The header is handled
 * unlike the rest: its view is found first and then wrapped by PosterHeadBinding.bind, so callers
 * reach its children through headWithdraw rather than directly.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDoubleClickButton confirmButton;

  @NonNull
  public final NoDoubleClickButton cancelButton;

  @NonNull
  public final NoDoubleClickButton withdrawAllButton;

  @NonNull
  public final NoDoubleClickFrameLayout bankCardLayout;

  @NonNull
  public final NoDoubleClickFrameLayout alipayLayout;

  /**
   * Not a view but a second binding built over the view with ID head_withdraw, keeping that
   * subtree's own children reachable by field.
   */
  @NonNull
  public final PosterHeadBinding headWithdraw;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Found like any other child; this class only holds the reference and sets no refresh behaviour
   * on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickButton confirmButton, @NonNull NoDoubleClickButton cancelButton,
      @NonNull NoDoubleClickButton withdrawAllButton,
      @NonNull NoDoubleClickFrameLayout bankCardLayout,
      @NonNull NoDoubleClickFrameLayout alipayLayout, @NonNull PosterHeadBinding headWithdraw,
      @NonNull ImageView backImage, @NonNull ImageView shareImage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView amountText,
      @NonNull TextView feeText, @NonNull TextView balanceText, @NonNull TextView tipText,
      @NonNull TextView titleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.withdrawAllButton = withdrawAllButton;
    this.bankCardLayout = bankCardLayout;
    this.alipayLayout = alipayLayout;
    this.headWithdraw = headWithdraw;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.refreshLayout = refreshLayout;
    this.amountText = amountText;
    this.feeText = feeText;
    this.balanceText = balanceText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have no parent params to apply to, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent generate layout params. The addView
    // below then attaches only when asked, and throws NullPointerException if asked with a null
    // parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The labeled block lets every failed lookup exit to the same error path with id still holding
    // the ID that failed. For example, when only fee_text is absent, amount_text has already been
    // found, and id stays on R.id.fee_text.
    missingId: {
      id = R.id.confirm_button;
      NoDoubleClickButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      NoDoubleClickButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.withdraw_all_button;
      NoDoubleClickButton withdrawAllButton = rootView.findViewById(id);
      if (withdrawAllButton == null) {
        break missingId;
      }

      id = R.id.bankCardLayout;
      NoDoubleClickFrameLayout bankCardLayout = rootView.findViewById(id);
      if (bankCardLayout == null) {
        break missingId;
      }

      id = R.id.alipayLayout;
      NoDoubleClickFrameLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      // The included header is first checked as a plain View, so a missing include is reported
      // under head_withdraw before any nested binding is attempted.
      id = R.id.head_withdraw;
      View headWithdraw = rootView.findViewById(id);
      if (headWithdraw == null) {
        break missingId;
      }
      // The nested binding, not the raw header view, is what the constructor receives and stores.
      PosterHeadBinding binding_headWithdraw = PosterHeadBinding.bind(headWithdraw);

      id = R.id.back_image;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = rootView.findViewById(id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the root cast here is the one point
      // where a non-ConstraintLayout top element would fail.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, confirmButton, cancelButton,
          withdrawAllButton, bankCardLayout, alipayLayout, binding_headWithdraw, backImage,
          shareImage, refreshLayout, amountText, feeText, balanceText, tipText, titleText,
          timeText);
    }
    // Converts the last tried ID into a readable name such as package:id/time_text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
