/*
 * Binds the views of the item_task_upload_item_txt_more layout, an EditText with a step label and
 * a tips label under a LinearLayout root. inflate creates the tree unattached, optionally adds it
 * to the parent, and passes it to bind. bind resolves the child ids in order and throws with the
 * name of the first one it cannot find. The root itself is exposed twice, through getRoot and as
 * container.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ItemTaskUploadItemTxtMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  /**
   * The name of this field differs from its id: bind finds it under R.id.layout, not under an id
   * called content_layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvTaskStep;

  @NonNull
  public final TextView tvTips;

  /**
   * This is the same object as rootView. It comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  private ItemTaskUploadItemTxtMoreBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etText, @NonNull LinearLayout contentLayout, @NonNull TextView tvTaskStep,
      @NonNull TextView tvTips, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.etText = etText;
    this.contentLayout = contentLayout;
    this.tvTaskStep = tvTaskStep;
    this.tvTips = tvTips;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskUploadItemTxtMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskUploadItemTxtMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root, and attaching happens
    // by hand below. Passing a parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.item_task_upload_item_txt_more, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskUploadItemTxtMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before every lookup, so when a break leaves the block id names the missing
    // view. For example, if tv_task_step is absent, tv_tips is never searched and tv_task_step is
    // reported.
    missingId: {
      id = R.id.et_text;
      EditText etText = (EditText) rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      // R.id.layout is looked up under the root, and findViewById also tests the root itself, so
      // the match may be the root if the root carries this id.
      id = R.id.layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_task_step;
      TextView tvTaskStep = (TextView) rootView.findViewById(id);
      if (tvTaskStep == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // This cast has no id and never breaks the block, but a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemTaskUploadItemTxtMoreBinding((LinearLayout) rootView, etText, contentLayout,
          tvTaskStep, tvTips, container);
    }
    // This point is reached only via a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
