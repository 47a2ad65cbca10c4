/*
 * Binds the fragment_task_upload_step layout, a LinearLayout root with five text views and a
 * MyProgressView, to typed fields. inflate builds the layout and hands the root to bind. bind
 * looks up the six ids in turn and throws a NullPointerException naming the first missing one;
 * otherwise it builds an instance with all fields set.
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
import com.cyrilia.task.widget.MyProgressView;

public final class TaskUploadStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goSimple;

  @NonNull
  public final TextView money;

  /**
   * Found under the id tv_open but typed as MyProgressView; the view in the layout must be of that
   * class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MyProgressView open;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView upload;

  private TaskUploadStepBinding(@NonNull LinearLayout rootView, @NonNull TextView goSimple,
      @NonNull TextView money, @NonNull MyProgressView open, @NonNull TextView status,
      @NonNull TextView tips, @NonNull TextView upload) {
    this.rootView = rootView;
    this.goSimple = goSimple;
    this.money = money;
    this.open = open;
    this.status = status;
    this.tips = tips;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskUploadStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskUploadStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters here; attachToParent true requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_task_upload_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUploadStepBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_go_simple;
      TextView goSimple = rootView.findViewById(id);
      if (goSimple == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_open;
      MyProgressView open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // Arguments are positional and five are TextViews, so their order must match the
      // constructor's exactly.
      return new TaskUploadStepBinding((LinearLayout) rootView, goSimple, money, open, status,
          tips, upload);
    }
    // getResourceName maps the id of the failed lookup, for example tv_upload, to its name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
