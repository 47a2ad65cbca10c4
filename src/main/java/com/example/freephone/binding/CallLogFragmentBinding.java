/*
 * Binds the call-log screen layout, rooted at a ConstraintLayout, to typed references for a
 * KeyboardView, a LinearLayout, a RecyclerView and a ViewFlipper. The two inflate overloads
 * inflate the layout and pass its root to bind, which finds all four views before building the
 * object. If any view is absent, nothing is constructed and an exception names the missing ID.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.example.freephone.keyboard.KeyboardView;

public final class CallLogFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout, so callers can use it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyboardView keyBoard;

  @NonNull
  public final LinearLayout llAnnouncement;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final ViewFlipper vfCallLog;

  private CallLogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardView keyBoard, @NonNull LinearLayout llAnnouncement,
      @NonNull RecyclerView recycleList, @NonNull ViewFlipper vfCallLog) {
    this.rootView = rootView;
    this.keyBoard = keyBoard;
    this.llAnnouncement = llAnnouncement;
    this.recycleList = recycleList;
    this.vfCallLog = vfCallLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which is what
    // bind expects; attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookups run in field order, key_board first and vf_call_log last, so when several views are
    // absent only the earliest in this order appears in the error.
    missingId: {
      id = R.id.key_board;
      KeyboardView keyBoard = rootView.findViewById(id);
      if (keyBoard == null) {
        break missingId;
      }

      id = R.id.ll_announcement;
      LinearLayout llAnnouncement = rootView.findViewById(id);
      if (llAnnouncement == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.vf_call_log;
      ViewFlipper vfCallLog = rootView.findViewById(id);
      if (vfCallLog == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a wrongly typed root surfaces as
      // ClassCastException only once every child was found.
      return new CallLogFragmentBinding((ConstraintLayout) rootView, keyBoard, llAnnouncement,
          recycleList, vfCallLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
