/*
 * Binds the xianwan_card_activity layout, a LinearLayout root with an image, an inner
 * LinearLayout, a RelativeLayout, five TextViews and three plain Views. bind looks up eleven
 * children by id, stops at the first one absent and throws with its resource name; otherwise it
 * builds the binding with every field set. The root is cast once and passed twice, so rootView and
 * rootLayout hold the same object. Several field names differ from their ids, so check bind before
 * renaming either.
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

public final class XianwanCardActivityBinding implements ViewBinding {

  /**
   * Bound from the id img2.
   */
  @NonNull public final ImageView image;

  /**
   * Same object as rootView; it is filled from the root cast, not from a lookup.
   */
  @NonNull public final LinearLayout rootLayout;

  /**
   * Bound from the id layout1.
   */
  @NonNull public final LinearLayout layout;

  @NonNull private final LinearLayout rootView;

  @NonNull public final View line;

  @NonNull public final RelativeLayout successLayout;

  /**
   * Bound from the id tv_more.
   */
  @NonNull public final TextView moreText1;

  @NonNull public final TextView nameText;

  @NonNull public final TextView priceText;

  @NonNull public final TextView statusText;

  @NonNull public final TextView tagTipsText;

  @NonNull public final View leftView;

  /**
   * Filled from the constructor parameter named right, which bind takes from view_right.
   */
  @NonNull public final View rightView;

  private XianwanCardActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout layout, @NonNull View line,
      @NonNull RelativeLayout successLayout, @NonNull TextView moreText1,
      @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull TextView tagTipsText, @NonNull View leftView,
      @NonNull View right) {
    this.rootView = rootView;
    this.image = image;
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.line = line;
    this.successLayout = successLayout;
    this.moreText1 = moreText1;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.tagTipsText = tagTipsText;
    this.leftView = leftView;
    this.rightView = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XianwanCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XianwanCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached below when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.xianwan_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XianwanCardActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img2;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      // The cast comes after the first lookup. If img2 is missing, the missing-view exception is
      // thrown first. A root of the wrong type surfaces as ClassCastException only once img2 has
      // been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.layout1;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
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
      TextView moreText1 = rootView.findViewById(id);
      if (moreText1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_tag_tips;
      TextView tagTipsText = rootView.findViewById(id);
      if (tagTipsText == null) {
        break missingId;
      }

      id = R.id.view_left;
      View left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.view_right;
      View right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // root fills both the rootView and rootLayout slots, and left and right become leftView and
      // rightView.
      return new XianwanCardActivityBinding(root, image, root, layout, line, successLayout,
          moreText1, nameText, priceText, statusText, tagTipsText, left, right);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
