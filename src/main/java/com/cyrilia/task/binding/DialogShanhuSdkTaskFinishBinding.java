/*
 * Binds the dialog_shanhu_sdk_task_finish layout, exposing an ImageView and two TextViews as final
 * fields on a LinearLayout root. Callers either inflate the layout through one of the inflate
 * overloads or wrap an existing view with bind, and both paths end in bind. bind fails fast with a
 * NullPointerException naming the first required id it cannot find.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

/**
 * {@link ViewBinding} for {@link R.layout#dialog_shanhu_sdk_task_finish}
 * @noinspection NullableProblems
 */
public final class DialogShanhuSdkTaskFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvPrize;

  private DialogShanhuSdkTaskFinishBinding(@NonNull LinearLayout root, @NonNull ImageView imgClose,
      @NonNull TextView tvGo, @NonNull TextView tvPrize) {
    this.root = root;
    this.imgClose = imgClose;
    this.tvGo = tvGo;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShanhuSdkTaskFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root is returned detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShanhuSdkTaskFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView after inflation, so the method can still
    // return the inflated root; true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_shanhu_sdk_task_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShanhuSdkTaskFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks img_close, tv_go and tv_prize in that order; with both tv_go and tv_prize missing,
    // only tv_go is reported.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // All three children exist at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogShanhuSdkTaskFinishBinding((LinearLayout) rootView, imgClose, tvGo, tvPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
