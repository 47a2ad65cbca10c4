/*
 * Binds the item_task_not_done layout, whose root is a NoDoubleClickLinearLayout, to typed fields
 * for its logo, title, day and prize views. inflate produces the view tree and passes its root to
 * bind, which looks up the four children by id and casts the root. It throws a
 * NullPointerException naming the first id that is missing.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.NoDoubleClickLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TaskNotDoneItemBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  /**
   * SimpleDraweeView from the Fresco library, bound from img_ad_logo.
   */
  @NonNull
  public final SimpleDraweeView adLogo;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView prize;

  @NonNull
  public final NoDoubleClickLinearLayout root;

  private TaskNotDoneItemBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull SimpleDraweeView adLogo, @NonNull TextView adTitle, @NonNull TextView day,
      @NonNull TextView prize, @NonNull NoDoubleClickLinearLayout root) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.adTitle = adTitle;
    this.day = day;
    this.prize = prize;
    this.root = root;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskNotDoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskNotDoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent sizes the layout params while false defers attaching to the addView below; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_task_not_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskNotDoneItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing child; with
    // tv_day and tv_prize both missing, tv_day is reported.
    missingId: {
      id = R.id.img_ad_logo;
      SimpleDraweeView adLogo = rootView.findViewById(id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView prize = rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      // A root that is not a NoDoubleClickLinearLayout throws ClassCastException here, after all
      // four lookups have succeeded.
      NoDoubleClickLinearLayout root = (NoDoubleClickLinearLayout) rootView;

      return new TaskNotDoneItemBinding((NoDoubleClickLinearLayout) rootView, adLogo, adTitle, day,
          prize, root);
    }
    // Reached only by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
