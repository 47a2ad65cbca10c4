/*
 * Binds item_task_many_steps, a LinearLayout-rooted tree. It contains an included card layout, a
 * top row, five text views, an inner v_root layout and a left view. The inflate overloads build
 * the tree and call bind. bind looks up each part by ID in a fixed order and either constructs the
 * binding from all of them or throws naming the first missing ID. The included card is wrapped in
 * an IncludeCardMoneyBinding, so its children are reached through cardLayout.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class TaskManyStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the layout_card include. Callers reach the card's inner views through this object, not
   * through this binding's own fields.
   */
  @NonNull
  public final IncludeCardMoneyBinding cardLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagText;

  /**
   * Looked up by R.id.v_root and kept apart from the private rootView. If the root itself carried
   * that ID, findViewById would return the root, and both fields would be the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View leftView;

  private TaskManyStepsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCardMoneyBinding cardLayout, @NonNull LinearLayout topLayout,
      @NonNull TextView dateText, @NonNull TextView descText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull TextView tagText, @NonNull LinearLayout rootLayout,
      @NonNull View leftView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.topLayout = topLayout;
    this.dateText = dateText;
    this.descText = descText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.rootLayout = rootLayout;
    this.leftView = leftView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskManyStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskManyStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root layout params from the parent's type without attaching
    // it. Attaching is left to the holder, or to the addView below.
    View root = inflater.inflate(R.layout.item_task_many_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskManyStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the include's root view must exist here. It is then handed to
      // IncludeCardMoneyBinding.bind.
      id = R.id.layout_card;
      View layout_card = rootView.findViewById(id);
      if (layout_card == null) {
        break missingId;
      }
      IncludeCardMoneyBinding cardLayout = IncludeCardMoneyBinding.bind(layout_card);

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // tv_des maps to descText. Other IDs map the same way, for example view_left to leftView.
      id = R.id.tv_des;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.v_root;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, because five TextView
      // parameters in a row would still compile if two were swapped.
      return new TaskManyStepsBinding((LinearLayout) rootView, cardLayout, topLayout, dateText,
          descText, priceText, statusText, tagText, rootLayout, viewLeft);
    }
    // The message carries the full resource name of the ID set last, for example v_root if the
    // inner layout is absent while the earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
