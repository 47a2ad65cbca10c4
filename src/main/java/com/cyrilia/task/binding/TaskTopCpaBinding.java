/*
 * Binds the top CPA task layout, a RelativeLayout root, to four text views, and exposes the root a
 * second time as container. bind casts the root before any lookup, then finds description, name,
 * price and tag by ID. It returns a complete binding or throws naming the first missing view.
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

/**
 * Instances come only from bind, as the constructor is private.
 */
public final class TaskTopCpaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, published so callers can handle the whole block.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tag;

  /**
   * Takes container and rootView as separate parameters even though bind passes the same view for
   * both.
   */
  private TaskTopCpaBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView desc, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.name = name;
    this.price = price;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTopCpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTopCpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates task_top_cpa with attachToRoot false, so the layout's root is returned for bind to
    // use.
    View root = inflater.inflate(R.layout.task_top_cpa, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTopCpaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID check, so a root of the wrong type throws ClassCastException
      // even when all four children exist.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups proceed tv_des, tv_name, tv_price, tv_tag; the first one absent is the one
      // reported.
      id = R.id.tv_des;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once already cast as container.
      return new TaskTopCpaBinding((RelativeLayout) rootView, container, desc, name, price, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message always names one of the four text-view IDs, because the cast above throws
    // instead of breaking out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
