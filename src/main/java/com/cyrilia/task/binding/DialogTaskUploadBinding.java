/*
 * Binds the dialog_task_upload layout to an object holding its close button, top row, confirm
 * button and the root itself. inflate builds the tree and bind collects the three children by id,
 * throwing for the first one it cannot find. The root is stored twice, as rootView for getRoot and
 * as the public container field.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.NoDoubleClickImageView;
import com.cyrilia.task.widget.NoDoubleClickTextView;

public final class DialogTaskUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's NoDoubleClickImageView, so the layout must declare that class under
   * img_close.
   */
  @NonNull
  public final NoDoubleClickImageView imgClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NoDoubleClickTextView tvOk;

  /**
   * Same object as the root; it has no id lookup of its own and is taken from the bound view.
   */
  @NonNull
  public final LinearLayout container;

  private DialogTaskUploadBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickImageView imgClose, @NonNull LinearLayout llTop,
      @NonNull NoDoubleClickTextView tvOk, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llTop = llTop;
    this.tvOk = tvOk;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, lends only layout parameters here; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_task_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.img_close;
      NoDoubleClickImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      NoDoubleClickTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Cast without an instanceof check; a root of any other type throws ClassCastException
      // before the constructor runs.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogTaskUploadBinding((LinearLayout) rootView, imgClose, llTop, tvOk, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the value that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
