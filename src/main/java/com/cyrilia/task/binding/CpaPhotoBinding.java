/*
 * Binds the views of one layout whose root is a LinearLayout into final public fields, giving
 * callers typed references in place of findViewById calls. The inflate overloads create the tree
 * and hand it to bind. bind looks up thirteen children by ID, stops at the first that is missing
 * and throws with its resource name; otherwise it builds the holder. rootLayout is not looked up:
 * it is the root view itself, so it and getRoot return the same object.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

/**
 * {@link ViewBinding} class for layout file cpa_photo_activity.xml.
 */
public final class CpaPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView closeImage;

  /**
   * Same object as root, taken from the root view without an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tagTips;

  @NonNull
  public final TextView tomorrow;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  /**
   * Private, so only bind creates instances, after every child has been resolved.
   */
  private CpaPhotoBinding(@NonNull LinearLayout root, @NonNull ImageView image2,
      @NonNull ImageView closeImage, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout content, @NonNull View line, @NonNull RelativeLayout successLayout,
      @NonNull TextView more, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView status, @NonNull TextView tagTips, @NonNull TextView tomorrow,
      @NonNull View leftView, @NonNull View rightView) {
    this.root = root;
    this.image2 = image2;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.content = content;
    this.line = line;
    this.successLayout = successLayout;
    this.more = more;
    this.name = name;
    this.price = price;
    this.status = status;
    this.tagTips = tagTips;
    this.tomorrow = tomorrow;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CpaPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout attributes are inflated without a container to resolve
    // them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpaPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent, which bind
    // relies on; parent still shapes the generated layout params.
    View root = inflater.inflate(R.layout.cpa_photo_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpaPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the error path with id left at the ID tried. For example, if
    // img_close is missing, img2 resolves, id becomes R.id.img_close, and the exception names that
    // resource.
    missingId: {
      id = R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // This cast sits between lookups: a missing img2 or img_close is reported first, but a root
      // that is not a LinearLayout throws ClassCastException here before any later child is
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout1;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.re_success;
      RelativeLayout successLayout = rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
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

      id = R.id.tv_status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_tag_tips;
      TextView tagTips = rootView.findViewById(id);
      if (tagTips == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tomorrow = rootView.findViewById(id);
      if (tomorrow == null) {
        break missingId;
      }

      id = R.id.view_left;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.view_right;
      View rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      // The first and fourth arguments are the same view.
      return new CpaPhotoBinding((LinearLayout) rootView, image2, closeImage, rootLayout, content,
          line, successLayout, more, name, price, status, tagTips, tomorrow, leftView, rightView);
    }
    // Only reached through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
