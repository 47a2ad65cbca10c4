/*
 * Binds the include_task_detail_money layout, whose LinearLayout root holds a single required
 * TextView, tv_card. inflate builds the tree and passes it to bind, which looks up that one child
 * and wraps both in a binding with final fields.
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

public final class IncludeTaskDetailMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCard;

  private IncludeTaskDetailMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCard) {
    this.rootView = rootView;
    this.tvCard = tvCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTaskDetailMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTaskDetailMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only resolves layout params; attaching happens below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_task_detail_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTaskDetailMoneyBinding bind(@NonNull View rootView) {
    // With one child no labeled block is needed: a failed lookup throws right away, naming tv_card
    // by its resource name.
    int id = R.id.tv_card;
    TextView tvCard = rootView.findViewById(id);
    if (tvCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new IncludeTaskDetailMoneyBinding((LinearLayout) rootView, tvCard);
  }
}
