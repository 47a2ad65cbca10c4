/*
 * Binds the call-selection dialog layout: a FrameLayout root with two clickable text views, two
 * text labels, two images and a LinearLayout. Both inflate overloads create the tree and hand it
 * to bind. bind finds the seven children by id and passes them to the private constructor,
 * throwing for the first id that has no view. Fields are final and set once, so an instance always
 * refers to the single tree given to bind.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickTextView;

public final class DialogCallSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickTextView selectCallFree;

  @NonNull
  public final NoDoubleClickTextView selectCallMoney;

  @NonNull
  public final TextView selectIdText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final TextView userinfoText;

  @NonNull
  public final LinearLayout numLayout;

  /**
   * Parameter order differs from the lookup order in bind; for example, userinfoText is found
   * third but passed sixth. Several parameters share a type, so a positional mix-up in bind would
   * compile and bind the wrong view.
   */
  private DialogCallSelectBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickTextView selectCallFree,
      @NonNull NoDoubleClickTextView selectCallMoney, @NonNull TextView selectIdText,
      @NonNull ImageView statusIcon, @NonNull ImageView tipIcon, @NonNull TextView userinfoText,
      @NonNull LinearLayout numLayout) {
    this.rootView = rootView;
    this.selectCallFree = selectCallFree;
    this.selectCallMoney = selectCallMoney;
    this.selectIdText = selectIdText;
    this.statusIcon = statusIcon;
    this.tipIcon = tipIcon;
    this.userinfoText = userinfoText;
    this.numLayout = numLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, because attach is false. The addView step
    // below runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_call_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups follow alphabetical order of the id names, which is why
      // dialog_select_call_userinfo is checked before dialog_select_id. That order decides which
      // missing view the exception reports.
      id = R.id.dialog_select_call_free;
      NoDoubleClickTextView selectCallFree = rootView.findViewById(id);
      if (selectCallFree == null) {
        break missingId;
      }

      id = R.id.dialog_select_call_money;
      NoDoubleClickTextView selectCallMoney = rootView.findViewById(id);
      if (selectCallMoney == null) {
        break missingId;
      }

      id = R.id.dialog_select_call_userinfo;
      TextView userinfoText = rootView.findViewById(id);
      if (userinfoText == null) {
        break missingId;
      }

      id = R.id.dialog_select_id;
      TextView selectIdText = rootView.findViewById(id);
      if (selectIdText == null) {
        break missingId;
      }

      id = R.id.iv_status_call_select;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip_call_select;
      ImageView tipIcon = rootView.findViewById(id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.ll_num_call_select;
      LinearLayout numLayout = rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new DialogCallSelectBinding((FrameLayout) rootView, selectCallFree, selectCallMoney,
          selectIdText, statusIcon, tipIcon, userinfoText, numLayout);
    }
    // Entered only by a break, so id names exactly one missing view. For example, with both
    // iv_tip_call_select and ll_num_call_select absent, the message names iv_tip_call_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
