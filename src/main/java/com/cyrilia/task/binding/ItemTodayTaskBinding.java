/*
 * Gives typed access to the views of the item_today_task layout, which is rooted in a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind resolves nine
 * ids in a fixed order, throws on the first one absent, and otherwise stores every view in a final
 * field.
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
import com.cyrilia.task.widget.MyProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemTodayTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout prizeLayout;

  @NonNull
  public final MyProgressView progressView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rightPrice;

  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.v_root. findViewById also matches the root itself, so if the root carries that
   * id, this field is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemTodayTaskBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView face,
      @NonNull ImageView rightImage, @NonNull LinearLayout prizeLayout,
      @NonNull MyProgressView progressView, @NonNull TextView description, @NonNull TextView price,
      @NonNull TextView rightPrice, @NonNull TextView title, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.face = face;
    this.rightImage = rightImage;
    this.prizeLayout = prizeLayout;
    this.progressView = progressView;
    this.description = description;
    this.price = price;
    this.rightPrice = rightPrice;
    this.title = title;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters suited to that
    // parent while still returning the root. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is stored before each lookup, so after a break it names the view that was null. If
    // tv_right_price is missing, the six earlier lookups succeed, rightPrice is null, and tv_title
    // and v_root are never checked.
    missingId: {
      id = R.id.img_face;
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.ll_prize;
      LinearLayout prizeLayout = rootView.findViewById(id);
      if (prizeLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      // The generic findViewById result is cast to MyProgressView at this assignment. A view of
      // another class under this id therefore throws ClassCastException rather than breaking out.
      MyProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_right_price;
      TextView rightPrice = rootView.findViewById(id);
      if (rightPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_root;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ItemTodayTaskBinding((LinearLayout) rootView, face, rightImage, prizeLayout,
          progressView, description, price, rightPrice, title, contentLayout);
    }
    // getResourceName maps the numeric id to its package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
