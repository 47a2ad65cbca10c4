/*
 * Binds the item_task_cate layout, whose root is a RelativeLayout, exposing a text view, the view
 * found as v_sel, and the root itself. inflate builds the tree and passes its root to bind. bind
 * finds each child by id and throws an exception naming the first missing one.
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

public final class ItemTaskCateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final View vSel;

  private ItemTaskCateBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvText,
      @NonNull RelativeLayout rootContainer, @NonNull View vSel) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.rootContainer = rootContainer;
    this.vSel = vSel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the inflater returning the layout root, which bind needs. Attaching, if
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_cate, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast before v_sel is looked up. A root that is not a RelativeLayout therefore
      // throws ClassCastException before a missing v_sel would be reported.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.v_sel;
      View vSel = rootView.findViewById(id);
      if (vSel == null) {
        break missingId;
      }

      return new ItemTaskCateBinding((RelativeLayout) rootView, tvText, rootContainer, vSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
