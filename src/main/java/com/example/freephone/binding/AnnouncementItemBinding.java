/*
 * Binds the announcement item layout, whose root must be a FrameLayout, to typed references for
 * its two text views. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or hand an already inflated root to bind directly. bind resolves
 * every view once, and the resulting object holds those references for its lifetime.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;

public final class AnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRedAnnouncement;

  @NonNull
  public final TextView tvTitleAnnouncement;

  private AnnouncementItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRedAnnouncement, @NonNull TextView tvTitleAnnouncement) {
    this.rootView = rootView;
    this.tvRedAnnouncement = tvRedAnnouncement;
    this.tvTitleAnnouncement = tvTitleAnnouncement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent; parent still supplies the layout parameters, and attaching is done just below
    // when asked.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_red_announcement;
      TextView tvRedAnnouncement = rootView.findViewById(id);
      if (tvRedAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_title_announcement;
      TextView tvTitleAnnouncement = rootView.findViewById(id);
      if (tvTitleAnnouncement == null) {
        break missingId;
      }

      return new AnnouncementItemBinding((FrameLayout) rootView, tvRedAnnouncement,
          tvTitleAnnouncement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
