/*
 * Binds the view_xuanfu_two layout, a LinearLayout root with an icon, a fourth image, a title and
 * a RecyclerView list. The inflate overloads build the tree and pass it to bind. bind finds each
 * child in a fixed order and returns the holder, or throws a NullPointerException naming the first
 * ID not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class XuanfuTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root. Both come from the cast root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView icon;

  /**
   * Taken from R.id.img4. It is a plain ImageView, unlike icon, which is a SimpleDraweeView.
   */
  @NonNull
  public final ImageView imageFour;

  /**
   * Taken from R.id.xuanfu_rv. The adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView xuanfuList;

  @NonNull
  public final TextView title;

  private XuanfuTwoBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull SimpleDraweeView icon, @NonNull ImageView imageFour,
      @NonNull RecyclerView xuanfuList, @NonNull TextView title) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.imageFour = imageFour;
    this.xuanfuList = xuanfuList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static XuanfuTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanfuTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params at inflation. Attaching is decided by the flag.
    View root = inflater.inflate(R.layout.view_xuanfu_two, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuanfuTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order: img4, img_icon, tv_title, then xuanfu_rv after the root cast. This order decides
      // which missing ID is reported.
      id = R.id.img4;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.img_icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Placed before the xuanfu_rv check, so a root that is not a LinearLayout throws
      // ClassCastException before the list is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.xuanfu_rv;
      RecyclerView xuanfuList = rootView.findViewById(id);
      if (xuanfuList == null) {
        break missingId;
      }

      return new XuanfuTwoBinding((LinearLayout) rootView, container, icon, imageFour, xuanfuList,
          title);
    }
    // Example: if only xuanfu_rv is absent, the cast succeeds, the last check breaks, and the
    // message names xuanfu_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
