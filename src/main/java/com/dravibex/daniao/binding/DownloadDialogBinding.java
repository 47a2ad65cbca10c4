/*
 * Binds the dialog_download layout, a FrameLayout root with a single ProgressBar, to typed fields.
 * inflate creates the tree and bind checks that the progress bar exists, throwing with its
 * resource name otherwise.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravibex.daniao.R;

public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbDialogDownload;

  private DownloadDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbDialogDownload) {
    this.rootView = rootView;
    this.pbDialogDownload = pbDialogDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that the value returned by inflate is the inflated
    // root itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.pb_dialog_download;
      ProgressBar pbDialogDownload = rootView.findViewById(id);
      if (pbDialogDownload == null) {
        break missingId;
      }

      // Only reached when the progress bar was found; the root must be a FrameLayout or the cast
      // throws.
      return new DownloadDialogBinding((FrameLayout) rootView, pbDialogDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
