/*
 * Binds the item_disciple_children layout, rooted in a LinearLayout, to a holder of one bottom
 * view and four text views. Either inflate overload builds the tree and forwards it to bind. bind
 * resolves the children in a fixed order and throws a NullPointerException naming the first absent
 * ID, so a returned binding has every field set.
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

public final class DiscipleChildrenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so bottom_view may be any widget, and callers get only View methods on it.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView tagText;

  private DiscipleChildrenItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull TextView dateText, @NonNull TextView desText, @NonNull TextView moneyText,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.dateText = dateText;
    this.desText = desText;
    this.moneyText = moneyText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscipleChildrenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscipleChildrenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets a caller size the root for that parent
    // and attach it later, or not at all.
    View root = inflater.inflate(R.layout.item_disciple_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscipleChildrenItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      // Checks run in this order, so a layout lacking both tv_date and tv_tag reports tv_date.
      // findViewById also matches the root itself if it carries the ID.
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // The root is cast only once all five children are found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than producing the missing-view
      // message.
      return new DiscipleChildrenItemBinding((LinearLayout) rootView, bottomView, dateText, desText,
          moneyText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
