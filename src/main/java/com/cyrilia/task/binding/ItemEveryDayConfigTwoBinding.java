/*
 * Binds the item_every_day_config_two layout: the root is a NoDoubleClickLinearLayout, and five
 * descendant views are found by id and kept as final fields. inflate creates the tree and always
 * routes it through bind. bind checks the five ids in order, throws on the first that is absent,
 * and otherwise builds the binding through the private constructor. The root is exposed twice,
 * through getRoot() and as rootContainer.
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

public final class ItemEveryDayConfigTwoBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgConfigIcon;

  @NonNull
  public final TextView tvConfigDes;

  @NonNull
  public final TextView tvConfigTitle;

  @NonNull
  public final NoDoubleClickTextView tvGo;

  @NonNull
  public final TextView tvNum;

  /**
   * Same object as rootView, taken from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final NoDoubleClickLinearLayout rootContainer;

  private ItemEveryDayConfigTwoBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView imgConfigIcon, @NonNull TextView tvConfigDes,
      @NonNull TextView tvConfigTitle, @NonNull NoDoubleClickTextView tvGo,
      @NonNull TextView tvNum, @NonNull NoDoubleClickLinearLayout rootContainer) {
    this.rootView = rootView;
    this.imgConfigIcon = imgConfigIcon;
    this.tvConfigDes = tvConfigDes;
    this.tvConfigTitle = tvConfigTitle;
    this.tvGo = tvGo;
    this.tvNum = tvNum;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEveryDayConfigTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEveryDayConfigTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is forced to false here so the inflater returns the layout root, not the
    // parent. The optional attach below then adds that root, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_every_day_config_two, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEveryDayConfigTwoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // A null from any lookup leaves this block with id still set to the view that failed, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.img_config_icon;
      SimpleDraweeView imgConfigIcon = rootView.findViewById(id);
      if (imgConfigIcon == null) {
        break missingId;
      }

      id = R.id.tv_config_des;
      TextView tvConfigDes = rootView.findViewById(id);
      if (tvConfigDes == null) {
        break missingId;
      }

      id = R.id.tv_config_title;
      TextView tvConfigTitle = rootView.findViewById(id);
      if (tvConfigTitle == null) {
        break missingId;
      }

      id = R.id.tv_go;
      NoDoubleClickTextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NoDoubleClickLinearLayout; this is checked
      // only after all five ids are found.
      NoDoubleClickLinearLayout rootContainer = (NoDoubleClickLinearLayout) rootView;

      return new ItemEveryDayConfigTwoBinding((NoDoubleClickLinearLayout) rootView, imgConfigIcon,
          tvConfigDes, tvConfigTitle, tvGo, tvNum, rootContainer);
    }
    // Example: if tv_num is absent, id is R.id.tv_num, and the exception message ends with the
    // resource name in package:id/tv_num form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
