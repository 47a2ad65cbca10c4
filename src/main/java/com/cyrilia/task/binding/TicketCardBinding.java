/*
 * Binds the item_new_card_ticket layout, a FrameLayout root with money, status, tag and title
 * texts plus an image. inflate builds the view and hands it to bind. bind looks the children up in
 * order, casts the root as contentFrame, and returns the holder. If a child is missing, it throws
 * a NullPointerException naming that child's ID.
 */
package com.cyrilia.task.binding;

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

public final class TicketCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root. bind assigns both from the cast root view.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Taken from R.id.view_img, and this is the last lookup in bind.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private TicketCardBinding(@NonNull FrameLayout root, @NonNull TextView money,
      @NonNull TextView status, @NonNull TextView tag, @NonNull TextView title,
      @NonNull FrameLayout contentFrame, @NonNull ImageView image) {
    this.root = root;
    this.money = money;
    this.status = status;
    this.tag = tag;
    this.title = title;
    this.contentFrame = contentFrame;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TicketCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the FrameLayout's layout params, while attachToRoot false defers
    // adding it.
    View root = inflater.inflate(R.layout.item_new_card_ticket, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the exception below. A complete
    // lookup returns from inside it.
    missingId: {
      // Order: tv_money, tv_status, tv_tag, tv_title, then view_img. The first one missing is the
      // one reported.
      id = R.id.tv_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs before the view_img lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when view_img is also missing.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.view_img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The constructor order, money through image, differs from the field declaration order.
      // Arguments follow the signature.
      return new TicketCardBinding((FrameLayout) rootView, money, status, tag, title, contentFrame,
          image);
    }
    // Example: with tv_status missing, tv_money passes, the break happens at tv_status, and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
