/*
 * Holds the views of the layout_full_head layout: its FrameLayout root, which is also exposed as
 * container, a click-guarded button, a back ImageView and two TextViews. The exchange and
 * earn-phone-bill bindings build it from their header view through bind, and it can also be
 * inflated alone through the inflate overloads. bind finds the button, back image and both text
 * views by ids from the imported R class, and throws a NullPointerException naming the first one
 * missing.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.NoDoubleClickButton;

public final class LayoutFullHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton button;

  /**
   * The root FrameLayout again under another name, so container and getRoot() return the same
   * view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Holds six references, and two of them, rootView and container, point to the same object.
   */
  private LayoutFullHeadBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton button, @NonNull FrameLayout container,
      @NonNull ImageView ivBack, @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.ivBack = ivBack;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached header with no parent layout params. When the header is included in
    // another layout, bind is used instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from com.dravibex.daniao.R, while the imported R from another package
    // supplies the child ids in bind.
    View root = inflater.inflate(com.dravibex.daniao.R.layout.layout_full_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // When a host binding calls this bind, a failure here throws from inside the host's bind and
    // names a header child, not the header.
    missingId: {
      id = R.id.button;
      NoDoubleClickButton button = (NoDoubleClickButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Taking the root as the container needs no lookup, so id stays at the button's id and this
      // step cannot trigger the error path.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = (TextView) rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = (TextView) rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root must be a FrameLayout, both for rootView and for container, or the cast throws
      // ClassCastException.
      return new LayoutFullHeadBinding((FrameLayout) rootView, button, container, ivBack, tvFirst,
          tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
