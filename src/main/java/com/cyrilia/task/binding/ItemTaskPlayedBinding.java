/*
 * Binds the item_task_played layout, a LinearLayout root holding an image view and two text views,
 * to typed fields. inflate creates the layout and calls bind. bind looks up each id and throws
 * naming the first absent one; otherwise it builds an instance whose fields are all non-null.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemTaskPlayedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind assigns it from rootView rather than from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView title;

  private ItemTaskPlayedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SimpleDraweeView face, @NonNull TextView money, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.face = face;
    this.money = money;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true it must be non-null,
    // since the root is then added to it.
    View root = inflater.inflate(R.layout.item_task_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPlayedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_face;
      // SimpleDraweeView is the image view class of the Fresco library.
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This and the first constructor argument are the same root cast to LinearLayout, so a root
      // of another class fails here with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemTaskPlayedBinding((LinearLayout) rootView, container, face, money, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
