/*
 * Holds typed references to the views of the item_everyday_chaihongbao layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind finds each required child by id in a fixed order, checks it is non-null and passes
 * them all to the private constructor; callers that already have a tree may call bind directly.
 * The root must be a NoDoubleClickRelativeLayout, and it is exposed both through getRoot and
 * through itemLayout. A missing child ends the lookup with a NullPointerException naming that id.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.NoDoubleClickRelativeLayout;

public final class ChaihongbaoItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind also stores it as itemLayout.
   */
  @NonNull
  private final NoDoubleClickRelativeLayout rootView;

  @NonNull
  public final FrameLayout fram1;

  @NonNull
  public final FrameLayout fram2;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvFinishPrize;

  @NonNull
  public final TextView tvNoFinishPrize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final NoDoubleClickRelativeLayout itemLayout;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChaihongbaoItemBinding(@NonNull NoDoubleClickRelativeLayout rootView,
      @NonNull FrameLayout fram1, @NonNull FrameLayout fram2, @NonNull LinearLayout llStatus,
      @NonNull TextView tvFinishPrize, @NonNull TextView tvNoFinishPrize,
      @NonNull TextView tvStatus, @NonNull NoDoubleClickRelativeLayout itemLayout,
      @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.fram1 = fram1;
    this.fram2 = fram2;
    this.llStatus = llStatus;
    this.tvFinishPrize = tvFinishPrize;
    this.tvNoFinishPrize = tvNoFinishPrize;
    this.tvStatus = tvStatus;
    this.itemLayout = itemLayout;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public NoDoubleClickRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaihongbaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the root gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaihongbaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while leaving the attaching to the next step; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_everyday_chaihongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaihongbaoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The order of lookups decides which id is reported: if both fram1 and tv_status are absent,
    // id still holds R.id.fram1 at the break, so fram1 is named.
    missingId: {
      id = R.id.fram1;
      FrameLayout fram1 = (FrameLayout) rootView.findViewById(id);
      if (fram1 == null) {
        break missingId;
      }

      id = R.id.fram2;
      FrameLayout fram2 = (FrameLayout) rootView.findViewById(id);
      if (fram2 == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = (LinearLayout) rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_finish_prize;
      TextView tvFinishPrize = (TextView) rootView.findViewById(id);
      if (tvFinishPrize == null) {
        break missingId;
      }

      id = R.id.tv_no_finish_prize;
      TextView tvNoFinishPrize = (TextView) rootView.findViewById(id);
      if (tvNoFinishPrize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // No lookup here: itemLayout is the root itself, cast, so it is the same object getRoot
      // returns; a root of another type throws ClassCastException.
      NoDoubleClickRelativeLayout itemLayout = (NoDoubleClickRelativeLayout) rootView;

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      return new ChaihongbaoItemBinding((NoDoubleClickRelativeLayout) rootView, fram1, fram2,
          llStatus, tvFinishPrize, tvNoFinishPrize, tvStatus, itemLayout, viewLeft, viewRight);
    }
    // getResourceName gives the full name in package:type/entry form, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
