/*
 * Holds final references to six children of a layout rooted at a NoDoubleClickLinearLayout, plus
 * the root itself under two names. The inflate overloads only create the tree and defer to bind.
 * bind resolves the children by ID in a fixed order and throws naming the first one that is
 * missing.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.NoDoubleClickLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * {@link ViewBinding} class for layout file item_onecash.xml.
 */
public final class OneCashItemBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout root;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView status;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  /**
   * Same object as root; it is assigned from the root view, not found by ID.
   */
  @NonNull
  public final NoDoubleClickLinearLayout container;

  /**
   * Private, so instances exist only after bind has resolved every child.
   */
  private OneCashItemBinding(@NonNull NoDoubleClickLinearLayout root, @NonNull ImageView dot,
      @NonNull SimpleDraweeView image, @NonNull TextView money, @NonNull TextView status,
      @NonNull View leftLine, @NonNull View rightLine,
      @NonNull NoDoubleClickLinearLayout container) {
    this.root = root;
    this.dot = dot;
    this.image = image;
    this.money = money;
    this.status = status;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.container = container;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OneCashItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneCashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself reaches bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_onecash, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneCashItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id still at the ID tried. For example, if v_line_left is
    // absent, iv_dot, iv_img, tv_money and tv_status resolve, and the exception names v_line_left.
    missingId: {
      id = R.id.iv_dot;
      ImageView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_img;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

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

      id = R.id.v_line_left;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.v_line_right;
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a missing child is reported before a wrong root
      // type raises ClassCastException.
      NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) rootView;

      return new OneCashItemBinding((NoDoubleClickLinearLayout) rootView, dot, image, money, status,
          leftLine, rightLine, container);
    }
    // Only reached by a break; id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
