/*
 * Wraps the views of the call-phone layout in one object, so callers reach them through typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up the seven child views by id, throws on the first one absent, and
 * otherwise passes them all to the private constructor. The object holds no state beyond these
 * final references, and all of them point into the one tree that getRoot returns.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickButton;

public final class ActivityCallPhoneBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to FrameLayout. If the layout's root is some
   * other type, bind fails with ClassCastException at that cast, after every child lookup has
   * already succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView callDescribe;

  @NonNull
  public final TextView callDescribe2;

  @NonNull
  public final NoDoubleClickButton hangupButton;

  @NonNull
  public final ImageView insideCallIcon;

  @NonNull
  public final ImageView outsideCallIcon;

  @NonNull
  public final TextView phoneLocation;

  @NonNull
  public final TextView phoneNumber;

  /**
   * The parameters come in a different order from the field declarations. Arguments are matched by
   * position, so swapping two TextView or two ImageView arguments in bind would still compile but
   * would bind the wrong views.
   */
  private ActivityCallPhoneBinding(@NonNull FrameLayout rootView, @NonNull TextView callDescribe,
      @NonNull TextView callDescribe2, @NonNull TextView phoneLocation,
      @NonNull TextView phoneNumber, @NonNull NoDoubleClickButton hangupButton,
      @NonNull ImageView insideCallIcon, @NonNull ImageView outsideCallIcon) {
    this.rootView = rootView;
    this.callDescribe = callDescribe;
    this.callDescribe2 = callDescribe2;
    this.phoneLocation = phoneLocation;
    this.phoneNumber = phoneNumber;
    this.hangupButton = hangupButton;
    this.insideCallIcon = insideCallIcon;
    this.outsideCallIcon = outsideCallIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container. The caller
    // must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, if given, only supplies layout parameters, and
    // adding the view is left to the next step. If attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_call_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ac_cp_describe;
      TextView callDescribe = rootView.findViewById(id);
      if (callDescribe == null) {
        break missingId;
      }

      id = R.id.ac_cp_describe2;
      TextView callDescribe2 = rootView.findViewById(id);
      if (callDescribe2 == null) {
        break missingId;
      }

      id = R.id.ac_cp_phone_location;
      TextView phoneLocation = rootView.findViewById(id);
      if (phoneLocation == null) {
        break missingId;
      }

      id = R.id.ac_cp_phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.ac_ui_phone_hangup;
      NoDoubleClickButton hangupButton = rootView.findViewById(id);
      if (hangupButton == null) {
        break missingId;
      }

      id = R.id.iv_inside_call_phone;
      ImageView insideCallIcon = rootView.findViewById(id);
      if (insideCallIcon == null) {
        break missingId;
      }

      id = R.id.iv_outside_call_phone;
      ImageView outsideCallIcon = rootView.findViewById(id);
      if (outsideCallIcon == null) {
        break missingId;
      }

      return new ActivityCallPhoneBinding((FrameLayout) rootView, callDescribe, callDescribe2,
          phoneLocation, phoneNumber, hangupButton, insideCallIcon, outsideCallIcon);
    }
    // Execution reaches this line only through a break, so id holds the first missing view in
    // lookup order. For example, if both ac_cp_describe2 and ac_cp_phone_number are absent, the
    // message names only ac_cp_describe2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
