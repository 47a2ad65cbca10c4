/*
 * Binds the dialog_sign_video layout, a FrameLayout root with two NoDoubleClickImageViews and two
 * TextViews. inflate builds the tree, and bind looks up the four ids in order. The first id
 * missing is thrown by resource name as a NullPointerException.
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

import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.dravibex.daniao.R;

public final class DialogSignVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field names are shorter than their ids. cancelIcon comes from iv_cancel_dialog_sign_video,
   * and the other three fields follow the same pattern of suffixed ids.
   */
  @NonNull
  public final NoDoubleClickImageView cancelIcon;

  @NonNull
  public final NoDoubleClickImageView videoIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timesText;

  private DialogSignVideoBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickImageView cancelIcon, @NonNull NoDoubleClickImageView videoIcon,
      @NonNull TextView timeText, @NonNull TextView timesText) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.videoIcon = videoIcon;
    this.timeText = timeText;
    this.timesText = timesText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the view by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignVideoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run cancel, video, time, times; the first one missing breaks out with id naming it.
    missingId: {
      id = R.id.iv_cancel_dialog_sign_video;
      NoDoubleClickImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_dialog_sign_video;
      NoDoubleClickImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.tv_time_dialog_sign_video;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_times_dialog_sign_video;
      TextView timesText = rootView.findViewById(id);
      if (timesText == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new DialogSignVideoBinding((FrameLayout) rootView, cancelIcon, videoIcon, timeText,
          timesText);
    }
    // If only tv_times_dialog_sign_video is absent, the three earlier lookups pass and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
