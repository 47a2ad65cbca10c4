/*
 * Binds a single config row, whose root is a NoDoubleClickLinearLayout, to its icon, title,
 * description, count and go button. The root doubles as the container field. Both inflate
 * overloads end in bind, which resolves five child IDs. bind either returns every reference filled
 * in or throws naming the first missing view.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.NoDoubleClickLinearLayout;
import com.cyrilia.task.widget.NoDoubleClickTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A new binding is created only through bind, so each instance corresponds to one inflated or
 * existing row.
 */
public final class ItemEveryDayConfigOneBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  /**
   * The same object as rootView, exposed publicly so callers can work with the whole row.
   */
  @NonNull
  public final NoDoubleClickLinearLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView icon;

  /**
   * Typed as NoDoubleClickTextView, so the tv_go view in the layout must be of that class.
   */
  @NonNull
  public final NoDoubleClickTextView go;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow field order, not the order bind looks the views up in, so argument
   * positions must be matched by name when editing.
   */
  private ItemEveryDayConfigOneBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull NoDoubleClickLinearLayout container, @NonNull TextView desc,
      @NonNull SimpleDraweeView icon, @NonNull NoDoubleClickTextView go, @NonNull TextView num,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.icon = icon;
    this.go = go;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEveryDayConfigOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEveryDayConfigOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the given parent only so the row's root gets proper LayoutParams; attachToRoot
    // stays false so the row itself is returned.
    View root = inflater.inflate(R.layout.item_every_day_config_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEveryDayConfigOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon, description, title, go, count. This differs from field order, so the
      // first missing ID in this sequence is the one reported.
      id = R.id.img_config_icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_config_des;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_config_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_go;
      NoDoubleClickTextView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by findViewById; a row whose root is a different
      // class throws ClassCastException here.
      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;

      // Reached only after all five lookups succeed.
      return new ItemEveryDayConfigOneBinding((NoDoubleClickLinearLayout) rootView, container, desc,
          icon, go, num, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResources is called on the root view, so the name resolves against that view's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
