/*
 * Binds the dialog_task_step layout, whose LinearLayout root is exposed both as the root and as
 * the container field. inflate builds the view tree and hands it to bind, which looks up eleven
 * children by id in order and throws if any is absent. Four row layouts and four text views share
 * plain numeric suffixes, so the matching suffixes link each pair only through the names.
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

public final class DialogTaskStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFace;

  /**
   * Holds the same object as rootView; it is the root cast to LinearLayout, not a separate child
   * found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvLeft1;

  private DialogTaskStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFace,
      @NonNull LinearLayout container, @NonNull LinearLayout layout1, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvLeft1) {
    // Assigns every view exactly as bind supplies it, with no checks; bind is the only caller.
    this.rootView = rootView;
    this.imgFace = imgFace;
    this.container = container;
    this.layout1 = layout1;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvLeft1 = tvLeft1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; passing true with a null
    // parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_task_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers rootView and its descendants; with duplicate ids, findViewById returns the
   * first match it meets.
   */
  @NonNull
  public static DialogTaskStepBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.img_face;
      ImageView imgFace = rootView.findViewById(id);
      if (imgFace == null) {
        break missingId;
      }

      // No id is set before this step, so container can never be the reported missing view; the
      // cast throws ClassCastException right away if the root is not a LinearLayout, even before
      // the remaining lookups.
      LinearLayout container = (LinearLayout) rootView;

      // From here on, a missing view reports its own id, because id is overwritten before each
      // lookup.
      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_left1;
      TextView tvLeft1 = rootView.findViewById(id);
      if (tvLeft1 == null) {
        break missingId;
      }

      // Reached only when img_face and all nine later lookups succeeded; rootView is cast again
      // here, and the result is the same object as container.
      return new DialogTaskStepBinding((LinearLayout) rootView, imgFace, container, layout1, ll1,
          ll2, ll3, ll4, tv1, tv2, tv3, tv4, tvLeft1);
    }
    // Builds the error message from the last id assigned, which is always the id of the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
