/*
 * Holds the views of the activity_dream_detail layout: the FrameLayout root, a NoDoubleClickButton
 * and three TextViews. Both inflate overloads create the view tree and pass its root to bind, and
 * bind can also be called on a root the caller already has. bind finds each child before it builds
 * the holder and throws if any child is missing, so no field of a returned instance is ever null.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.dravibex.daniao.R;

public final class ActivityDreamDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton button;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ActivityDreamDetailBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton button, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.button = button;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, and bind can cast that root. The parent is joined by the addView call below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dream_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDreamDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id that failed.
    // The success path returns from inside the block, so the throw below runs only when a view is
    // missing.
    missingId: {
      // This lookup uses a literal integer id rather than an R constant, and the error path still
      // names it through the resources.
      id = 2131230929;
      NoDoubleClickButton button = (NoDoubleClickButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = (TextView) rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = (TextView) rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = (TextView) rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout, and any other root type throws
      // ClassCastException.
      return new ActivityDreamDetailBinding((FrameLayout) rootView, button, textFirst, textSecond,
          textThird);
    }
    // getResourceName turns the failing id back into its resource name for the message. An id with
    // no name there makes this call throw Resources.NotFoundException in place of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
