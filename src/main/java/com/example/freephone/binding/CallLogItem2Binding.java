/*
 * Binds the second call-log row layout, whose root must be a NoDoubleClickFrameLayout, to typed
 * references for an ImageView and three text views. Callers obtain an instance through inflate,
 * which delegates to bind, or by calling bind on an existing root. bind either returns a fully
 * populated object or throws, so no field is ever left null.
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

public final class CallLogItem2Binding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete type, so code using the row can reach the root's own
   * methods without casting.
   */
  @NonNull
  private final NoDoubleClickFrameLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvNameNumber;

  @NonNull
  public final TextView tvNumberBottom;

  @NonNull
  public final TextView tvSite;

  private CallLogItem2Binding(@NonNull NoDoubleClickFrameLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvNameNumber, @NonNull TextView tvNumberBottom,
      @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.ivMore = ivMore;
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
  public static CallLogItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent from becoming the returned view; bind needs the row's own root, and
    // attachment is handled separately below.
    View root = inflater.inflate(R.layout.item_call_log2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLogItem2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // If both tv_number_bottom and tv_site are absent, the break at tv_number_bottom comes first
    // and leaves id on that resource, so only it is reported.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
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

      return new CallLogItem2Binding((NoDoubleClickFrameLayout) rootView, ivMore, tvNameNumber,
          tvNumberBottom, tvSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
