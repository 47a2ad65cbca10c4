/*
 * Holds typed references to the item_task_wall layout, whose root is a NoDoubleClickLinearLayout,
 * and to its image view and two text views. bind looks up the three children by id and builds the
 * binding, or throws naming the first missing id; both inflate overloads end in bind.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTaskWallBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  /**
   * Same object as the root: bind assigns it from rootView rather than by id.
   */
  @NonNull
  public final NoDoubleClickLinearLayout container;

  @NonNull
  public final RoundedImageView ivFace;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * container comes last here, unlike the field order, so bind passes it after tvTitle; rootView
   * and container receive the same reference.
   */
  private ItemTaskWallBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull RoundedImageView ivFace, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull NoDoubleClickLinearLayout container) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is then added through
   * parent.addView.
   */
  @NonNull
  public static ItemTaskWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_face;
      RoundedImageView ivFace = (RoundedImageView) rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both casts of rootView happen after all lookups, so a root of another class surfaces as
      // ClassCastException only when every child is present.
      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;
      return new ItemTaskWallBinding((NoDoubleClickLinearLayout) rootView, ivFace, tvTips, tvTitle,
          container);
    }
    // Only the first of the three ids that fails its lookup is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
