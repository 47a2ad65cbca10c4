/*
 * Holds typed references to the three views of the item_task_answer_choice_item layout, found by
 * bind and fixed in an object that does not change; both inflate overloads end in bind, which
 * throws naming the first id it cannot find.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ItemTaskAnswerChoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Unlike the root, this comes from a lookup of R.id.root, which findViewById also checks against
   * rootView itself, so it may be the root or a descendant depending on the layout.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvTimu;

  private ItemTaskAnswerChoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelect, @NonNull LinearLayout itemRoot, @NonNull TextView tvTimu) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.itemRoot = itemRoot;
    this.tvTimu = tvTimu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAnswerChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is then added through
   * parent.addView.
   */
  @NonNull
  public static ItemTaskAnswerChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_answer_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAnswerChoiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = (ImageView) rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout itemRoot = (LinearLayout) rootView.findViewById(id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.tv_timu;
      TextView tvTimu = (TextView) rootView.findViewById(id);
      if (tvTimu == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all three lookups, so a missing child is
      // reported before a wrong root type.
      return new ItemTaskAnswerChoiceItemBinding((LinearLayout) rootView, imgSelect, itemRoot,
          tvTimu);
    }
    // Only the first missing of the three ids is named, as the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
