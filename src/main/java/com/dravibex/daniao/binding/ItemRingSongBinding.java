/*
 * Holds the fifteen child views of one item_ring_song layout: five images, one of them a
 * RoundedImageView; five linear layouts, four of them NoDoubleClickLinearLayout; and five text
 * views. Each inflate overload builds the layout and passes its root to bind. bind looks up all
 * children by ID in alphabetical order of their IDs and returns a binding only if every one
 * exists. Keeping the binding lets the same layout be refilled without searching its tree again.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravibex.daniao.R;

public final class ItemRingSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHotItemRingSong;

  @NonNull
  public final ImageView ivMoreItemRingSong;

  /**
   * Typed as RoundedImageView, so the view with this ID must be that class or a subclass;
   * otherwise the implicit cast of findViewById's result throws ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView ivPicItemRingSong;

  @NonNull
  public final ImageView ivSaveItemRingSong;

  @NonNull
  public final ImageView ivStateItemRingSong;

  @NonNull
  public final NoDoubleClickLinearLayout llCrbtItemRingSong;

  /**
   * Declared as a plain LinearLayout while its four sibling layouts use NoDoubleClickLinearLayout.
   * The field type and the XML element must stay compatible, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llMoreItemRingSong;

  @NonNull
  public final NoDoubleClickLinearLayout llSaveItemRingSong;

  @NonNull
  public final NoDoubleClickLinearLayout llSetItemRingSong;

  @NonNull
  public final NoDoubleClickLinearLayout llShareItemRingSong;

  @NonNull
  public final TextView tvContentItemRingSong;

  @NonNull
  public final TextView tvNameItemRingSong;

  @NonNull
  public final TextView tvPersonItemRingSong;

  @NonNull
  public final TextView tvSalesItemRingSong;

  @NonNull
  public final TextView tvTimeItemRingSong;

  private ItemRingSongBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHotItemRingSong, @NonNull ImageView ivMoreItemRingSong,
      @NonNull RoundedImageView ivPicItemRingSong, @NonNull ImageView ivSaveItemRingSong,
      @NonNull ImageView ivStateItemRingSong, @NonNull NoDoubleClickLinearLayout llCrbtItemRingSong,
      @NonNull LinearLayout llMoreItemRingSong, @NonNull NoDoubleClickLinearLayout llSaveItemRingSong,
      @NonNull NoDoubleClickLinearLayout llSetItemRingSong,
      @NonNull NoDoubleClickLinearLayout llShareItemRingSong,
      @NonNull TextView tvContentItemRingSong, @NonNull TextView tvNameItemRingSong,
      @NonNull TextView tvPersonItemRingSong, @NonNull TextView tvSalesItemRingSong,
      @NonNull TextView tvTimeItemRingSong) {
    this.rootView = rootView;
    this.ivHotItemRingSong = ivHotItemRingSong;
    this.ivMoreItemRingSong = ivMoreItemRingSong;
    this.ivPicItemRingSong = ivPicItemRingSong;
    this.ivSaveItemRingSong = ivSaveItemRingSong;
    this.ivStateItemRingSong = ivStateItemRingSong;
    this.llCrbtItemRingSong = llCrbtItemRingSong;
    this.llMoreItemRingSong = llMoreItemRingSong;
    this.llSaveItemRingSong = llSaveItemRingSong;
    this.llSetItemRingSong = llSetItemRingSong;
    this.llShareItemRingSong = llShareItemRingSong;
    this.tvContentItemRingSong = tvContentItemRingSong;
    this.tvNameItemRingSong = tvNameItemRingSong;
    this.tvPersonItemRingSong = tvPersonItemRingSong;
    this.tvSalesItemRingSong = tvSalesItemRingSong;
    this.tvTimeItemRingSong = tvTimeItemRingSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes have no parent params to apply to, so this
    // overload suits cases where the caller sizes or attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a list parent and false, the inflated layout gets params from that parent while staying
    // detached, which suits containers that attach children themselves. Passing true with a null
    // parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_ring_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingSongBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Fifteen lookups share one exit. If only tv_sales_item_ring_song were absent, the first
    // thirteen succeed, the fourteenth breaks with id on that entry, and tv_time_item_ring_song is
    // never searched.
    missingId: {
      id = R.id.iv_hot_item_ring_song;
      ImageView ivHotItemRingSong = rootView.findViewById(id);
      if (ivHotItemRingSong == null) {
        break missingId;
      }

      id = R.id.iv_more_item_ring_song;
      ImageView ivMoreItemRingSong = rootView.findViewById(id);
      if (ivMoreItemRingSong == null) {
        break missingId;
      }

      id = R.id.iv_pic_item_ring_song;
      RoundedImageView ivPicItemRingSong = rootView.findViewById(id);
      if (ivPicItemRingSong == null) {
        break missingId;
      }

      id = R.id.iv_save_item_ring_song;
      ImageView ivSaveItemRingSong = rootView.findViewById(id);
      if (ivSaveItemRingSong == null) {
        break missingId;
      }

      id = R.id.iv_state_item_ring_song;
      ImageView ivStateItemRingSong = rootView.findViewById(id);
      if (ivStateItemRingSong == null) {
        break missingId;
      }

      id = R.id.ll_crbt_item_ring_song;
      NoDoubleClickLinearLayout llCrbtItemRingSong = rootView.findViewById(id);
      if (llCrbtItemRingSong == null) {
        break missingId;
      }

      id = R.id.ll_more_item_ring_song;
      LinearLayout llMoreItemRingSong = rootView.findViewById(id);
      if (llMoreItemRingSong == null) {
        break missingId;
      }

      id = R.id.ll_save_item_ring_song;
      NoDoubleClickLinearLayout llSaveItemRingSong = rootView.findViewById(id);
      if (llSaveItemRingSong == null) {
        break missingId;
      }

      id = R.id.ll_set_item_ring_song;
      NoDoubleClickLinearLayout llSetItemRingSong = rootView.findViewById(id);
      if (llSetItemRingSong == null) {
        break missingId;
      }

      id = R.id.ll_share_item_ring_song;
      NoDoubleClickLinearLayout llShareItemRingSong = rootView.findViewById(id);
      if (llShareItemRingSong == null) {
        break missingId;
      }

      id = R.id.tv_content_item_ring_song;
      TextView tvContentItemRingSong = rootView.findViewById(id);
      if (tvContentItemRingSong == null) {
        break missingId;
      }

      id = R.id.tv_name_item_ring_song;
      TextView tvNameItemRingSong = rootView.findViewById(id);
      if (tvNameItemRingSong == null) {
        break missingId;
      }

      id = R.id.tv_person_item_ring_song;
      TextView tvPersonItemRingSong = rootView.findViewById(id);
      if (tvPersonItemRingSong == null) {
        break missingId;
      }

      id = R.id.tv_sales_item_ring_song;
      TextView tvSalesItemRingSong = rootView.findViewById(id);
      if (tvSalesItemRingSong == null) {
        break missingId;
      }

      id = R.id.tv_time_item_ring_song;
      TextView tvTimeItemRingSong = rootView.findViewById(id);
      if (tvTimeItemRingSong == null) {
        break missingId;
      }

      // All fifteen were found; only the root cast to LinearLayout can still fail at this point.
      return new ItemRingSongBinding((LinearLayout) rootView, ivHotItemRingSong, ivMoreItemRingSong,
          ivPicItemRingSong, ivSaveItemRingSong, ivStateItemRingSong, llCrbtItemRingSong,
          llMoreItemRingSong, llSaveItemRingSong, llSetItemRingSong, llShareItemRingSong,
          tvContentItemRingSong, tvNameItemRingSong, tvPersonItemRingSong, tvSalesItemRingSong,
          tvTimeItemRingSong);
    }
    // getResourceName gives the package:id/entry form of the ID stored just before the break, so
    // the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
