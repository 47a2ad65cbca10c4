/*
 * Gives typed access to the views of the task_top layout, which is rooted in a LinearLayout. The
 * inflate overloads build the tree and pass its root to bind. bind resolves seven ids in order,
 * throws on the first absent one, and otherwise fills final fields.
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

public final class TaskTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView yuan;

  private TaskTopBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView face,
      @NonNull LinearLayout tagLayout, @NonNull TextView description, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView tag, @NonNull TextView yuan) {
    this.rootView = rootView;
    this.face = face;
    this.tagLayout = tagLayout;
    this.description = description;
    this.name = name;
    this.price = price;
    this.tag = tag;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs the layout parameters. Attaching is done by hand below, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.task_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so a break leaves it on the failing view. If tv_name is
    // missing, iv_face, ll_tag and tv_des resolve, name is null, and the message names tv_name.
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView yuan = rootView.findViewById(id);
      if (yuan == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast then throws
      // ClassCastException for a root that is not a LinearLayout.
      return new TaskTopBinding((LinearLayout) rootView, face, tagLayout, description, name, price,
          tag, yuan);
    }
    // Only the first missing id reaches this message; later ids were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
