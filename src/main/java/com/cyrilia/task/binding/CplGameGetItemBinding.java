/*
 * Caches typed references to the children of one layout whose root is a
 * NoDoubleClickRelativeLayout. The inflate overloads produce the tree and pass it to bind. bind
 * resolves eight children by ID in order and throws naming the first one it cannot find; otherwise
 * it builds the holder. container is not a looked-up child: it is the root itself under a second
 * name.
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
import com.cyrilia.task.widget.NoDoubleClickImageView;
import com.cyrilia.task.widget.NoDoubleClickRelativeLayout;
import com.landario.common_dealer.widget.BinTextView;

/**
 * {@link ViewBinding} class for layout file item_cpl_game_get_item.xml.
 */
public final class CplGameGetItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot for the ViewBinding interface.
   */
  @NonNull
  private final NoDoubleClickRelativeLayout root;

  @NonNull
  public final NoDoubleClickImageView statusImage;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tag;

  @NonNull
  public final BinTextView badge;

  /**
   * Same object as root; bind takes it from the root view rather than by ID.
   */
  @NonNull
  public final NoDoubleClickRelativeLayout container;

  @NonNull
  public final View progressView;

  /**
   * Private, so only bind constructs instances, after every lookup has succeeded.
   */
  private CplGameGetItemBinding(@NonNull NoDoubleClickRelativeLayout root,
      @NonNull NoDoubleClickImageView statusImage, @NonNull LinearLayout progressLayout,
      @NonNull TextView description, @NonNull TextView progress, @NonNull TextView score,
      @NonNull TextView tag, @NonNull BinTextView badge,
      @NonNull NoDoubleClickRelativeLayout container, @NonNull View progressView) {
    this.root = root;
    this.statusImage = statusImage;
    this.progressLayout = progressLayout;
    this.description = description;
    this.progress = progress;
    this.score = score;
    this.tag = tag;
    this.badge = badge;
    this.container = container;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public NoDoubleClickRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CplGameGetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CplGameGetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_cpl_game_get_item, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CplGameGetItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks to the error path while id still holds that ID. For example, if tv_xin
    // is absent, the six lookups before it succeed, id is R.id.tv_xin, and the message names it.
    missingId: {
      id = R.id.img_status;
      NoDoubleClickImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_xianlaing_fenshu;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_xianlaing_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_xin;
      BinTextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // The cast runs after seven lookups but before view_progress, so a root of another type
      // throws ClassCastException here and a missing view_progress would not be reported.
      NoDoubleClickRelativeLayout container = (NoDoubleClickRelativeLayout) rootView;

      id = R.id.view_progress;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // root and container are passed the same view.
      return new CplGameGetItemBinding((NoDoubleClickRelativeLayout) rootView, statusImage,
          progressLayout, description, progress, score, tag, badge, container, progressView);
    }
    // getResourceName converts the stored numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
