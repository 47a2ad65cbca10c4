/*
 * Binds the daily red-envelope claim dialog layout to four typed text views under a RelativeLayout
 * root. The two inflate overloads feed their result into bind, which finds each view by ID. bind
 * either returns a complete binding or throws with the name of the first view it could not find.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.BinTextView;

public final class DialogEverydayHongbaoLingquBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 继续
   */
  @NonNull
  public final TextView continueView;

  /**
   * Found under the ID tv_lingqu. The field names differ from the layout IDs, so search by ID when
   * tracing this view in the XML.
   */
  @NonNull
  public final TextView claimView;

  /**
   * Typed as BinTextView rather than TextView, so the view in the layout must be that class for
   * the assignment in bind to hold.
   */
  @NonNull
  public final BinTextView prizeView;

  @NonNull
  public final TextView yuanView;

  /**
   * Fills the fields straight from bind's lookups; the constructor does no checks of its own.
   */
  private DialogEverydayHongbaoLingquBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueView, @NonNull TextView claimView, @NonNull BinTextView prizeView,
      @NonNull TextView yuanView) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.claimView = claimView;
    this.prizeView = prizeView;
    this.yuanView = yuanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEverydayHongbaoLingquBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEverydayHongbaoLingquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent, because attachToRoot is false; attaching,
    // if asked for, happens separately on the next lines.
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_lingqu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEverydayHongbaoLingquBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_jixu, tv_lingqu, tv_prize, tv_yuan, so with several views missing, the
    // earliest in that order is the one reported.
    missingId: {
      id = R.id.tv_jixu;
      TextView continueView = rootView.findViewById(id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.tv_lingqu;
      TextView claimView = rootView.findViewById(id);
      if (claimView == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      BinTextView prizeView = rootView.findViewById(id);
      if (prizeView == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView yuanView = rootView.findViewById(id);
      if (yuanView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the dialog layout's root is not a
      // RelativeLayout.
      return new DialogEverydayHongbaoLingquBinding((RelativeLayout) rootView, continueView,
          claimView, prizeView, yuanView);
    }
    // Reached only by a break, with id still holding the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
