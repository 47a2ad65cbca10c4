/*
 * Gives typed access to the item_task_chongdingsai layout. The inflate overloads build the tree
 * and pass it to bind, which checks for the one required child, the SimpleDraweeView with id
 * img_chongdingsai, and wraps it together with the root. The root must be a RelativeLayout and
 * doubles as layoutCon.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ChongdingsaiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView chongdingsaiImage;

  @NonNull
  public final RelativeLayout layoutCon;

  private ChongdingsaiItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView chongdingsaiImage, @NonNull RelativeLayout layoutCon) {
    this.rootView = rootView;
    this.chongdingsaiImage = chongdingsaiImage;
    this.layoutCon = layoutCon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChongdingsaiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChongdingsaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_task_chongdingsai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChongdingsaiItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required child if it is missing.
    int id;
    missingId: {
      id = R.id.img_chongdingsai;
      SimpleDraweeView chongdingsaiImage = (SimpleDraweeView) rootView.findViewById(id);
      if (chongdingsaiImage == null) {
        break missingId;
      }

      // layoutCon is the root cast rather than found by id, so it and getRoot refer to the same
      // view and this step cannot report a missing id.
      RelativeLayout layoutCon = (RelativeLayout) rootView;

      return new ChongdingsaiItemBinding((RelativeLayout) rootView, chongdingsaiImage, layoutCon);
    }
    // Reached only when img_chongdingsai was not found; its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
