/*
 * Binds the item_task_shangjingsai layout: a RelativeLayout root holding one required
 * SimpleDraweeView. inflate produces the tree and hands the root to bind. bind finds that view by
 * id and throws with its resource name if it is absent. Otherwise it stores the view with the
 * root, which is kept both as rootView and as rootContainer.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemTaskShangjingsaiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imgJingcaibang;

  @NonNull
  public final RelativeLayout rootContainer;

  private ItemTaskShangjingsaiBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView imgJingcaibang, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.imgJingcaibang = imgJingcaibang;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskShangjingsaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskShangjingsaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_task_shangjingsai, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskShangjingsaiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // With a single lookup, the only id that can reach the throw below is img_jingcaibang.
    missingId: {
      id = R.id.img_jingcaibang;
      SimpleDraweeView imgJingcaibang = rootView.findViewById(id);
      if (imgJingcaibang == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException; the cast runs
      // only after the image view is found.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ItemTaskShangjingsaiBinding((RelativeLayout) rootView, imgJingcaibang,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
