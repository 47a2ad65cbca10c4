/*
 * Gives typed access to the views of the dialog_task_photo layout, which is rooted in a
 * LinearLayout. The inflate overloads build the tree and pass it to bind. bind resolves six child
 * views by id, throws on the first one absent, and otherwise fills the final fields. container is
 * not looked up; it is the root view itself.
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

public final class DialogTaskPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout cardClick;

  @NonNull
  public final TextView card;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView url;

  /**
   * Same object as rootView. bind assigns it from the root without a lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout container;

  private DialogTaskPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayout cardLayout, @NonNull LinearLayout cardClick, @NonNull TextView card,
      @NonNull TextView status, @NonNull TextView url, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.cardLayout = cardLayout;
    this.cardClick = cardClick;
    this.card = card;
    this.status = status;
    this.url = url;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens on the next lines, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so a break leaves it naming the view that was null. If
    // tv_status is absent, img_close, ll_card, ll_card_click and tv_card resolve first, and the
    // message names tv_status.
    missingId: {
      id = R.id.img_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.ll_card_click;
      LinearLayout cardClick = rootView.findViewById(id);
      if (cardClick == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by findViewById. A root of another class throws
      // ClassCastException before the constructor runs.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogTaskPhotoBinding((LinearLayout) rootView, closeImage, cardLayout, cardClick,
          card, status, url, container);
    }
    // The resource name replaces the bare integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
