/*
 * Wraps the dialog_gps layout with a ConstraintLayout root holding a background view, a close
 * image, a message text and a settings text. inflate creates the tree and passes its root to bind,
 * which looks up the four views in field order. The binding is built only if none is missing;
 * otherwise bind throws NullPointerException with the resource name of the first gap. Callers use
 * the public fields and getRoot.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickTextView;

public final class DialogGpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View gpsBackground;

  @NonNull
  public final ImageView ivCloseGps;

  @NonNull
  public final TextView gpsMessage;

  @NonNull
  public final NoDoubleClickTextView tvSetGps;

  private DialogGpsBinding(@NonNull ConstraintLayout rootView, @NonNull View gpsBackground,
      @NonNull ImageView ivCloseGps, @NonNull TextView gpsMessage,
      @NonNull NoDoubleClickTextView tvSetGps) {
    this.rootView = rootView;
    this.gpsBackground = gpsBackground;
    this.ivCloseGps = ivCloseGps;
    this.gpsMessage = gpsMessage;
    this.tvSetGps = tvSetGps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root. When attachToParent is true,
    // the addView below attaches it.
    View root = inflater.inflate(R.layout.dialog_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bg_gps;
      View gpsBackground = rootView.findViewById(id);
      if (gpsBackground == null) {
        break missingId;
      }

      id = R.id.iv_close_gps;
      ImageView ivCloseGps = rootView.findViewById(id);
      if (ivCloseGps == null) {
        break missingId;
      }

      // The message text is looked up under the id textView, not an id shaped like its field name.
      // Renaming that id in the layout means changing this line too.
      id = R.id.textView;
      TextView gpsMessage = rootView.findViewById(id);
      if (gpsMessage == null) {
        break missingId;
      }

      id = R.id.tv_set_gps;
      NoDoubleClickTextView tvSetGps = rootView.findViewById(id);
      if (tvSetGps == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogGpsBinding((ConstraintLayout) rootView, gpsBackground, ivCloseGps,
          gpsMessage, tvSetGps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
