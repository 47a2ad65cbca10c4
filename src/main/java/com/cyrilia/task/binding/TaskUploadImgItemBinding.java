/*
 * Binds the item_task_upload_img layout, a LinearLayout root with two SimpleDraweeView images and
 * two text views. The inflate overloads produce an unattached root, add it to a parent when asked,
 * and pass it to bind. bind resolves the four children in order and either returns the binding or
 * throws for the first missing one.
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

public final class TaskUploadImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both image fields are Fresco SimpleDraweeViews, so the layout must declare that class or a
   * subclass for these ids, or the cast in bind fails.
   */
  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final SimpleDraweeView newIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Same object as rootView, offered as a public field.
   */
  @NonNull
  public final LinearLayout container;

  private TaskUploadImgItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView face,
      @NonNull SimpleDraweeView newIcon, @NonNull TextView title, @NonNull TextView total,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.face = face;
    this.newIcon = newIcon;
    this.title = title;
    this.total = total;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskUploadImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the returned view is the layout root that bind casts; an attached
   * result would be the parent instead. addView on a null parent throws, so attachToParent true
   * needs a parent.
   */
  @NonNull
  public static TaskUploadImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUploadImgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView face = (SimpleDraweeView) rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.iv_new;
      SimpleDraweeView newIcon = (SimpleDraweeView) rootView.findViewById(id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView total = (TextView) rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so no id is checked for it.
      LinearLayout container = (LinearLayout) rootView;

      return new TaskUploadImgItemBinding((LinearLayout) rootView, face, newIcon, title, total,
          container);
    }
    // Reached only on a break. For example, a layout without tv_total passes the first three
    // lookups and then fails with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
