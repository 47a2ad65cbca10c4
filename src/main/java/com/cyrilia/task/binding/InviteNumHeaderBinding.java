/*
 * Binds the item_total_disciple_invite_num_header layout: a LinearLayout root holding a nested
 * LinearLayout with id layout, a plain text view tv_number and a BinTextView tv_valid. The inflate
 * methods inflate with attachToRoot false, add the root to the parent only when asked, and then
 * call bind. Bind checks the three ids in that order and throws a NullPointerException naming the
 * first one missing.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.BinTextView;

public final class InviteNumHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id layout; it is not the root unless the root itself carries that id.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvNumber;

  /**
   * Typed as BinTextView, so the view with id tv_valid must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BinTextView tvValid;

  private InviteNumHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvNumber, @NonNull BinTextView tvValid) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvNumber = tvNumber;
    this.tvValid = tvValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteNumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteNumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_total_disciple_invite_num_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteNumHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      BinTextView tvValid = rootView.findViewById(id);
      if (tvValid == null) {
        break missingId;
      }

      return new InviteNumHeaderBinding((LinearLayout) rootView, layout, tvNumber, tvValid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
