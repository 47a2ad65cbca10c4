/*
 * Binds the call screen layout, rooted at a RelativeLayout, to typed references for its twelve
 * child views, among them a ViewPager, two MyDragView instances, a NoDoubleClickFrameLayout, text
 * views and three plain views. Both inflate overloads funnel into bind, so a root from either path
 * gets the same lookups and the same failure rule. bind checks the views in a fixed order and
 * builds the object only once all twelve are found. The constructor then just stores them, and
 * every field stays final and non-null afterwards.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.widget.MyDragView;
import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;

public final class CallFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickFrameLayout flEarnPhoneBill;

  @NonNull
  public final ImageView ivEarnPhoneBill;

  @NonNull
  public final MyDragView mdvNewTreasureBox;

  @NonNull
  public final MyDragView mdvWatchVideo;

  @NonNull
  public final RelativeLayout reAdBg;

  @NonNull
  public final TextView tvAdTime;

  @NonNull
  public final TextView tvCallHistory;

  @NonNull
  public final TextView tvPhoneBook;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  @NonNull
  public final View viewLineStandard;

  @NonNull
  public final ViewPager vpCall;

  private CallFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickFrameLayout flEarnPhoneBill, @NonNull ImageView ivEarnPhoneBill,
      @NonNull MyDragView mdvNewTreasureBox, @NonNull MyDragView mdvWatchVideo,
      @NonNull RelativeLayout reAdBg, @NonNull TextView tvAdTime, @NonNull TextView tvCallHistory,
      @NonNull TextView tvPhoneBook, @NonNull View viewLineLeft, @NonNull View viewLineRight,
      @NonNull View viewLineStandard, @NonNull ViewPager vpCall) {
    this.rootView = rootView;
    this.flEarnPhoneBill = flEarnPhoneBill;
    this.ivEarnPhoneBill = ivEarnPhoneBill;
    this.mdvNewTreasureBox = mdvNewTreasureBox;
    this.mdvWatchVideo = mdvWatchVideo;
    this.reAdBg = reAdBg;
    this.tvAdTime = tvAdTime;
    this.tvCallHistory = tvCallHistory;
    this.tvPhoneBook = tvPhoneBook;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
    this.viewLineStandard = viewLineStandard;
    this.vpCall = vpCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root instead of parent, which is what bind
    // requires; parent, when present, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that failed. For example, if both mdv_watch_video and vp_call are absent,
    // mdv_watch_video is checked first and is the only one reported.
    missingId: {
      id = R.id.fl_earn_phone_bill;
      NoDoubleClickFrameLayout flEarnPhoneBill = rootView.findViewById(id);
      if (flEarnPhoneBill == null) {
        break missingId;
      }

      id = R.id.iv_earn_phone_bill;
      ImageView ivEarnPhoneBill = rootView.findViewById(id);
      if (ivEarnPhoneBill == null) {
        break missingId;
      }

      id = R.id.mdv_new_treasure_box;
      MyDragView mdvNewTreasureBox = rootView.findViewById(id);
      if (mdvNewTreasureBox == null) {
        break missingId;
      }

      id = R.id.mdv_watch_video;
      MyDragView mdvWatchVideo = rootView.findViewById(id);
      if (mdvWatchVideo == null) {
        break missingId;
      }

      id = R.id.re_ad_bg;
      RelativeLayout reAdBg = rootView.findViewById(id);
      if (reAdBg == null) {
        break missingId;
      }

      id = R.id.tv_ad_time;
      TextView tvAdTime = rootView.findViewById(id);
      if (tvAdTime == null) {
        break missingId;
      }

      // The field name differs from the resource ID it is looked up by, so renaming this ID in the
      // layout requires changing this reference too.
      id = R.id.tv_call_histroy;
      TextView tvCallHistory = rootView.findViewById(id);
      if (tvCallHistory == null) {
        break missingId;
      }

      id = R.id.tv_phone_book;
      TextView tvPhoneBook = rootView.findViewById(id);
      if (tvPhoneBook == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = rootView.findViewById(id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = rootView.findViewById(id);
      if (viewLineRight == null) {
        break missingId;
      }

      id = R.id.view_line_standard;
      View viewLineStandard = rootView.findViewById(id);
      if (viewLineStandard == null) {
        break missingId;
      }

      id = R.id.vp_call;
      ViewPager vpCall = rootView.findViewById(id);
      if (vpCall == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new CallFragmentBinding((RelativeLayout) rootView, flEarnPhoneBill, ivEarnPhoneBill,
          mdvNewTreasureBox, mdvWatchVideo, reAdBg, tvAdTime, tvCallHistory, tvPhoneBook,
          viewLineLeft, viewLineRight, viewLineStandard, vpCall);
    }
    // getResourceName yields the full name in package:type/entry form, so the message names the
    // exact ID that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
