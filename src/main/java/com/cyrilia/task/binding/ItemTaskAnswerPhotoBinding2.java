/*
 * Gives typed access to the views of the item_task_answer_photo_item3 layout, which is rooted in a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind, which resolves nine
 * ids in order. The first, layout_card, is wrapped in a nested IncludeCardMoneyBinding, so the
 * included views are reached through card. Any absent id stops bind with an exception naming it;
 * otherwise every view is stored in a final field.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ItemTaskAnswerPhotoBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the subtree under R.id.layout_card. Its views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final IncludeCardMoneyBinding card;

  @NonNull
  public final LinearLayout prizeLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView finishStatus;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView yuan;

  /**
   * Declared as a plain View, so only View-level calls such as visibility or sizing are available
   * without a cast.
   */
  @NonNull
  public final View topView;

  private ItemTaskAnswerPhotoBinding2(@NonNull RelativeLayout rootView, @NonNull IncludeCardMoneyBinding card,
      @NonNull LinearLayout prizeLayout, @NonNull TextView date, @NonNull TextView finishStatus,
      @NonNull TextView prize, @NonNull TextView tag, @NonNull TextView today, @NonNull TextView yuan,
      @NonNull View topView) {
    this.rootView = rootView;
    this.card = card;
    this.prizeLayout = prizeLayout;
    this.date = date;
    this.finishStatus = finishStatus;
    this.prize = prize;
    this.tag = tag;
    this.today = today;
    this.yuan = yuan;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAnswerPhotoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAnswerPhotoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Adding the root to parent is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_answer_photo_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAnswerPhotoBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break reports the failing one. For example, a missing
    // tv_tag means layout_card through tv_prize resolved, and the message names tv_tag.
    missingId: {
      id = R.id.layout_card;
      View layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }
      // Runs only once layout_card is known to exist, so the nested binding is always built from a
      // non-null view; the remaining ids are checked after it.
      IncludeCardMoneyBinding card = IncludeCardMoneyBinding.bind(layoutCard);

      id = R.id.ll_prize;
      LinearLayout prizeLayout = rootView.findViewById(id);
      if (prizeLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_finish_status;
      TextView finishStatus = rootView.findViewById(id);
      if (finishStatus == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView prize = rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView yuan = rootView.findViewById(id);
      if (yuan == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      return new ItemTaskAnswerPhotoBinding2((RelativeLayout) rootView, card, prizeLayout, date,
          finishStatus, prize, tag, today, yuan, topView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
