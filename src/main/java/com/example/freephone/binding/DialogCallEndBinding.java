/*
 * Binds the call-end dialog layout: a FrameLayout root holding a clickable text view, a nested
 * FrameLayout, a time label and a divider view. Either inflate path ends in bind. bind finds the
 * four children by id, and one missing child aborts the whole binding with an exception naming it.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickTextView;

public final class DialogCallEndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickTextView btnEarnCallEnd;

  /**
   * This nested FrameLayout is a separate child from the root, found by its own id. Views the
   * caller adds here are not tracked by this binding.
   */
  @NonNull
  public final FrameLayout advLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View lineView;

  private DialogCallEndBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickTextView btnEarnCallEnd, @NonNull FrameLayout advLayout,
      @NonNull TextView timeText, @NonNull View lineView) {
    this.rootView = rootView;
    this.btnEarnCallEnd = btnEarnCallEnd;
    this.advLayout = advLayout;
    this.timeText = timeText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters. Adding the view happens only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups go in this order, so with both tv_time_call_end and v_line_call_end missing,
      // the exception names tv_time_call_end.
      id = R.id.btn_earn_call_end;
      NoDoubleClickTextView btnEarnCallEnd = rootView.findViewById(id);
      if (btnEarnCallEnd == null) {
        break missingId;
      }

      id = R.id.fl_adv_call_end;
      FrameLayout advLayout = rootView.findViewById(id);
      if (advLayout == null) {
        break missingId;
      }

      id = R.id.tv_time_call_end;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.v_line_call_end;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root class throws ClassCastException even
      // though every child was found.
      return new DialogCallEndBinding((FrameLayout) rootView, btnEarnCallEnd, advLayout, timeText,
          lineView);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
