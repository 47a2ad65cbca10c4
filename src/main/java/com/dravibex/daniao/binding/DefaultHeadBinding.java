/*
 * Holds the views of the layout_default_head layout, whose FrameLayout root is also exposed as the
 * container field. The button and back image take their ids from the imported R class. The title
 * id comes from a different package's R class, and the layout itself from this package's R. bind
 * finds the three children, treats the root as the container, and either returns the holder or
 * throws naming the first missing view. Both inflate overloads lead to bind.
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

public final class DefaultHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton button;

  /**
   * This is the same object as rootView and as getRoot(). It is not a separate child view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private DefaultHeadBinding(@NonNull FrameLayout rootView, @NonNull NoDoubleClickButton button,
      @NonNull FrameLayout container, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is named through the fully qualified com.dravibex.daniao.R, because the
    // imported R here belongs to another package.
    View root = inflater.inflate(com.dravibex.daniao.R.layout.layout_default_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.button;
      NoDoubleClickButton button = (NoDoubleClickButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup and no update of id, and this step
      // cannot fail. An earlier failure has already left the block.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The title id comes from com.teldalin.murphy.R, not from the imported R used for the other
      // two lookups.
      id = com.teldalin.murphy.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Here the root is passed both as rootView and, by way of container, as a second field.
      return new DefaultHeadBinding((FrameLayout) rootView, button, container, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
