/*
 * Binds the task-answer photo item under a RelativeLayout root to two layouts, seven plain views
 * and one nested binding for an included card layout. bind resolves the views in a fixed order.
 * For the included card it finds the include's root by ID and hands it to
 * IncludeCardMoneyBinding.bind, storing the result instead of a raw view. Any missing ID from this
 * class's own lookups ends the sequence and throws with that ID's name.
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

public final class ItemTaskAnswerPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Holds a binding object rather than a view, so the card's inner views are reached through this
   * field's own members.
   */
  @NonNull
  public final IncludeCardMoneyBinding layoutCard;

  @NonNull
  public final LinearLayout llPrize;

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
   * Typed as plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Receives the nested card binding already built by bind; the constructor does not bind it
   * itself.
   */
  private ItemTaskAnswerPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layout, @NonNull IncludeCardMoneyBinding layoutCard,
      @NonNull LinearLayout llPrize, @NonNull TextView date, @NonNull TextView finishStatus,
      @NonNull TextView prize, @NonNull TextView tag, @NonNull TextView today,
      @NonNull TextView yuan, @NonNull View viewTop) {
    this.rootView = rootView;
    this.layout = layout;
    this.layoutCard = layoutCard;
    this.llPrize = llPrize;
    this.date = date;
    this.finishStatus = finishStatus;
    this.prize = prize;
    this.tag = tag;
    this.today = today;
    this.yuan = yuan;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAnswerPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAnswerPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the item's own root with LayoutParams from
    // that parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_task_answer_photo_item, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAnswerPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // The card lookup comes second, so the nested bind runs before the remaining views are
    // checked. A later missing view still throws after that nested binding has been created.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // layout_card is the ID on the include, so this finds the included layout's root view.
      id = R.id.layout_card;
      // Typed as View because only the included layout's root is needed here;
      // IncludeCardMoneyBinding.bind takes it from there.
      View layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind always receives a view that was
      // actually found.
      IncludeCardMoneyBinding binding_layoutCard = IncludeCardMoneyBinding.bind(layoutCard);

      id = R.id.ll_prize;
      LinearLayout llPrize = rootView.findViewById(id);
      if (llPrize == null) {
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
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Stores the nested binding in place of the raw layout_card view.
      return new ItemTaskAnswerPhotoItemBinding((RelativeLayout) rootView, layout,
          binding_layoutCard, llPrize, date, finishStatus, prize, tag, today, yuan, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
