/*
 * Binds the call-log row layout, whose root must be a NoDoubleClickFrameLayout, to typed
 * references for an ImageView, a NoDoubleClickImageView and four text views. inflate either leaves
 * the row detached or, on request, adds it to the given parent; in both cases it passes the row's
 * root to bind. bind resolves all six children in a fixed order and constructs the object only
 * when each one is present. Holders of the object can therefore use every field without null
 * checks.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.landario.common_dealer.widget.NoDoubleClickImageView;

public final class CallLogItemBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickFrameLayout rootView;

  @NonNull
  public final ImageView ivCalltypeIcon;

  /**
   * Because this field is typed as NoDoubleClickImageView, bind fails with ClassCastException
   * rather than the missing-view error if the layout's iv_more is a plain ImageView.
   */
  @NonNull
  public final NoDoubleClickImageView ivMore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNameNumber;

  @NonNull
  public final TextView tvNumberBottom;

  @NonNull
  public final TextView tvSite;

  private CallLogItemBinding(@NonNull NoDoubleClickFrameLayout rootView,
      @NonNull ImageView ivCalltypeIcon, @NonNull NoDoubleClickImageView ivMore,
      @NonNull TextView tvDate, @NonNull TextView tvNameNumber, @NonNull TextView tvNumberBottom,
      @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.ivCalltypeIcon = ivCalltypeIcon;
    this.ivMore = ivMore;
    this.tvDate = tvDate;
    this.tvNameNumber = tvNameNumber;
    this.tvNumberBottom = tvNumberBottom;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public NoDoubleClickFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so the inflater returns the row itself; parent, when
    // given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_call_log, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLogItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // id is reassigned before each lookup so that, when a break leaves the block, it still names
    // the view that was not found. For example, if the first two lookups succeed and the third
    // fails, id holds R.id.tv_date.
    missingId: {
      id = R.id.iv_calltype_icon;
      ImageView ivCalltypeIcon = rootView.findViewById(id);
      if (ivCalltypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      NoDoubleClickImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name_number;
      TextView tvNameNumber = rootView.findViewById(id);
      if (tvNameNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_bottom;
      TextView tvNumberBottom = rootView.findViewById(id);
      if (tvNumberBottom == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = rootView.findViewById(id);
      if (tvSite == null) {
        break missingId;
      }

      return new CallLogItemBinding((NoDoubleClickFrameLayout) rootView, ivCalltypeIcon, ivMore,
          tvDate, tvNameNumber, tvNumberBottom, tvSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
