/*
 * Binds the dialog_ring_choose layout: a FrameLayout root with one NoDoubleClickButton and three
 * NoDoubleClickFrameLayout rows. It also holds three plain ImageViews paired with those rows by
 * name, and a NoDoubleClickImageView. Construction goes through inflate or bind; bind checks all
 * eight ids in a fixed order and throws on the first one missing. The field names are shorter than
 * their ids, so btnChoose is found under R.id.btn_dialog_ring_choose and flAlarm under
 * R.id.fl_alarm_dialog_ring_choose.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.dravibex.daniao.R;

public final class DialogRingChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnChoose;

  @NonNull
  public final NoDoubleClickFrameLayout flAlarm;

  @NonNull
  public final NoDoubleClickFrameLayout flCall;

  @NonNull
  public final NoDoubleClickFrameLayout flNotification;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  @NonNull
  public final ImageView ivNotification;

  /**
   * Private; reached only from bind after every reference was found, so none of the fields can be
   * null.
   */
  private DialogRingChooseBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnChoose, @NonNull NoDoubleClickFrameLayout flAlarm,
      @NonNull NoDoubleClickFrameLayout flCall,
      @NonNull NoDoubleClickFrameLayout flNotification, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivCall, @NonNull NoDoubleClickImageView ivClose,
      @NonNull ImageView ivNotification) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.flAlarm = flAlarm;
    this.flCall = flCall;
    this.flNotification = flNotification;
    this.ivAlarm = ivAlarm;
    this.ivCall = ivCall;
    this.ivClose = ivClose;
    this.ivNotification = ivNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRingChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; adding getRoot to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. A non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_ring_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run button, then the three frames, then the four images. For example, if only
    // iv_close_dialog_ring_choose is missing, seven lookups run before the break, and id holds
    // that id.
    missingId: {
      id = R.id.btn_dialog_ring_choose;
      NoDoubleClickButton btnChoose = rootView.findViewById(id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.fl_alarm_dialog_ring_choose;
      NoDoubleClickFrameLayout flAlarm = rootView.findViewById(id);
      if (flAlarm == null) {
        break missingId;
      }

      id = R.id.fl_call_dialog_ring_choose;
      NoDoubleClickFrameLayout flCall = rootView.findViewById(id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.fl_notification_dialog_ring_choose;
      NoDoubleClickFrameLayout flNotification = rootView.findViewById(id);
      if (flNotification == null) {
        break missingId;
      }

      id = R.id.iv_alarm_dialog_ring_choose;
      ImageView ivAlarm = rootView.findViewById(id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_call_dialog_ring_choose;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog_ring_choose;
      NoDoubleClickImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_notification_dialog_ring_choose;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new DialogRingChooseBinding((FrameLayout) rootView, btnChoose, flAlarm, flCall,
          flNotification, ivAlarm, ivCall, ivClose, ivNotification);
    }
    // The numeric id becomes its resource name so that the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
