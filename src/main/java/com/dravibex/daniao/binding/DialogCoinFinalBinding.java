/*
 * Wraps the dialog_coin_final layout, whose FrameLayout root must contain a NoDoubleClickButton
 * with id btn_know_dialog_coin_final; inflate creates the view tree and bind finds the button,
 * throwing with its resource name when it is absent.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.dravibex.daniao.R;

public final class DialogCoinFinalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnKnowDialogCoinFinal;

  private DialogCoinFinalBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnKnowDialogCoinFinal) {
    this.rootView = rootView;
    this.btnKnowDialogCoinFinal = btnKnowDialogCoinFinal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching happens through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_coin_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinFinalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_know_dialog_coin_final;
      NoDoubleClickButton btnKnowDialogCoinFinal = rootView.findViewById(id);
      if (btnKnowDialogCoinFinal == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is handed a view that is not a
      // FrameLayout.
      return new DialogCoinFinalBinding((FrameLayout) rootView, btnKnowDialogCoinFinal);
    }
    // Reached only when the button lookup returned null; getResourceName turns the numeric id into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
