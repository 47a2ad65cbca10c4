/*
 * Binds the task_type_more_top layout: a LinearLayout root plus one image view and four text views
 * found by id. inflate builds the tree and passes the root to bind. bind checks img_top, tv_des,
 * tv_prize, tv_tag and tv_title in that order, throws on the first missing one, and otherwise
 * builds the binding. Only getRoot() exposes the root; there is no rootContainer field.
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

public final class TaskTypeMoreTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgTop;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes it only views that it has already checked are non-null.
   */
  private TaskTypeMoreTopBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgTop, @NonNull TextView tvDes, @NonNull TextView tvPrize,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.tvDes = tvDes;
    this.tvPrize = tvPrize;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTypeMoreTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTypeMoreTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the return value as the layout root. With attachToRoot true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.task_type_more_top, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTypeMoreTopBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.img_top;
      SimpleDraweeView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is checked last, so a wrong root type surfaces only when every child
      // view was found.
      return new TaskTypeMoreTopBinding((LinearLayout) rootView, imgTop, tvDes, tvPrize, tvTag,
          tvTitle);
    }
    // Example: if tv_tag is absent, id holds R.id.tv_tag, and the message gives its full name in
    // package:id/tv_tag form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
