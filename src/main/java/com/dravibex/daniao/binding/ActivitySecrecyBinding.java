/*
 * Gives typed access to the three Switch views of the activity_secrecy layout, whose root is a
 * LinearLayout. Both inflate overloads create the tree and route it through bind. bind resolves
 * the switches in order and throws on the first one missing, so a built instance holds only
 * non-null references.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravibex.daniao.R;

public final class ActivitySecrecyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchOne;

  @NonNull
  public final Switch switchTwo;

  @NonNull
  public final Switch switchThree;

  private ActivitySecrecyBinding(@NonNull LinearLayout rootView, @NonNull Switch switchOne,
      @NonNull Switch switchTwo, @NonNull Switch switchThree) {
    this.rootView = rootView;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecrecyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; adding getRoot to a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecrecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so the returned view is the layout root
    // that bind casts. Attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.activity_secrecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecrecyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run as one, two, three. The first missing id ends the search, and later switches
    // are not looked up.
    missingId: {
      id = R.id.switch_one;
      Switch switchOne = rootView.findViewById(id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switch_two;
      Switch switchTwo = rootView.findViewById(id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.switch_three;
      Switch switchThree = rootView.findViewById(id);
      if (switchThree == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivitySecrecyBinding((LinearLayout) rootView, switchOne, switchTwo, switchThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries that view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
