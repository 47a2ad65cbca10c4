/*
 * Holds typed references to the views of the item_cpl_game_banner_task layout, a LinearLayout root
 * with four numbered groups, each made of a SimpleDraweeView, a NoDoubleClickLinearLayout and a
 * NoDoubleClickTextView. Callers either call inflate, which creates the root and hands it to bind,
 * or pass an already inflated root straight to bind. bind resolves all twelve children once. After
 * construction every field is final and non-null, so callers read views from the fields instead of
 * searching the tree again.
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
import com.cyrilia.task.widget.NoDoubleClickLinearLayout;
import com.cyrilia.task.widget.NoDoubleClickTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class GameBannerTaskBinding implements ViewBinding {

  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * Fields with the same digit come from ids with the same digit; for example image2 comes from
   * img2, layout2 from ll2 and text2 from tv2.
   */
  @NonNull public final SimpleDraweeView image1;

  @NonNull public final SimpleDraweeView image2;

  @NonNull public final SimpleDraweeView image3;

  @NonNull public final SimpleDraweeView image4;

  @NonNull public final NoDoubleClickLinearLayout layout1;

  @NonNull public final NoDoubleClickLinearLayout layout2;

  @NonNull public final NoDoubleClickLinearLayout layout3;

  @NonNull public final NoDoubleClickLinearLayout layout4;

  @NonNull public final NoDoubleClickTextView text1;

  @NonNull public final NoDoubleClickTextView text2;

  @NonNull public final NoDoubleClickTextView text3;

  @NonNull public final NoDoubleClickTextView text4;

  private GameBannerTaskBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView image1,
      @NonNull SimpleDraweeView image2, @NonNull SimpleDraweeView image3,
      @NonNull SimpleDraweeView image4, @NonNull NoDoubleClickLinearLayout layout1,
      @NonNull NoDoubleClickLinearLayout layout2, @NonNull NoDoubleClickLinearLayout layout3,
      @NonNull NoDoubleClickLinearLayout layout4, @NonNull NoDoubleClickTextView text1,
      @NonNull NoDoubleClickTextView text2, @NonNull NoDoubleClickTextView text3,
      @NonNull NoDoubleClickTextView text4) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBannerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container, and the
    // caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameBannerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attachment
    // stays false here and is done below with addView, so one path serves both modes. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cpl_game_banner_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBannerTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order: images first, then layouts, then texts. When several views are
    // missing, the one reported is the first in that order, for example img3 before ll1.
    missingId: {
      id = R.id.img1;
      SimpleDraweeView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      SimpleDraweeView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      SimpleDraweeView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.img4;
      SimpleDraweeView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.ll1;
      NoDoubleClickLinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      NoDoubleClickLinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      NoDoubleClickLinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      NoDoubleClickLinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.tv1;
      NoDoubleClickTextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      NoDoubleClickTextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      NoDoubleClickTextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      NoDoubleClickTextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      // Every child has been checked non-null by this point. The cast throws ClassCastException if
      // bind is given a root that is not a LinearLayout.
      return new GameBannerTaskBinding((LinearLayout) rootView, image1, image2, image3, image4,
          layout1, layout2, layout3, layout4, text1, text2, text3, text4);
    }
    // This is reached only through a break, with id still holding the id whose lookup failed.
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
