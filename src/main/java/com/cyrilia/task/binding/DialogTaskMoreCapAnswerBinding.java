/*
 * Loads the dialog_task_more_cap_answer layout and holds typed references to sixteen of its
 * children plus the root. inflate builds the tree and hands the root to bind. bind checks each id
 * in turn, binds ll_bottom_data through CpaTuijianDataBottomBinding, and returns one instance only
 * when every view is found. The first missing id makes bind throw a NullPointerException that
 * names it. The root must be a LinearLayout, and it is exposed as rootLayout as well as through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class DialogTaskMoreCapAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFail;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * Bound from the view with id ll_bottom_data; the field name differs from the id.
   */
  @NonNull
  public final CpaTuijianDataBottomBinding bottomData;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCardDes;

  @NonNull
  public final LinearLayout llCardTop;

  @NonNull
  public final LinearLayout llPrize;

  /**
   * The list inside the layout; bind only finds it and sets nothing on it, such as an adapter.
   */
  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView tvAnswerFail;

  @NonNull
  public final TextView tvCardDes;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUrl;

  /**
   * Same object as root; no lookup is done for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as plain View, so any view class under view_fail satisfies bind.
   */
  @NonNull
  public final View viewFail;

  @NonNull
  public final View viewSuccess;

  private DialogTaskMoreCapAnswerBinding(@NonNull LinearLayout root, @NonNull ImageView imgClose,
      @NonNull ImageView imgFail, @NonNull ImageView imgSuccess,
      @NonNull CpaTuijianDataBottomBinding bottomData, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llCardDes, @NonNull LinearLayout llCardTop,
      @NonNull LinearLayout llPrize, @NonNull RecyclerView taskRv, @NonNull TextView tvAnswerFail,
      @NonNull TextView tvCardDes, @NonNull TextView tvPrize, @NonNull TextView tvStatus,
      @NonNull TextView tvUrl, @NonNull LinearLayout rootLayout, @NonNull View viewFail,
      @NonNull View viewSuccess) {
    this.root = root;
    this.imgClose = imgClose;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.bottomData = bottomData;
    this.llCard = llCard;
    this.llCardDes = llCardDes;
    this.llCardTop = llCardTop;
    this.llPrize = llPrize;
    this.taskRv = taskRv;
    this.tvAnswerFail = tvAnswerFail;
    this.tvCardDes = tvCardDes;
    this.tvPrize = tvPrize;
    this.tvStatus = tvStatus;
    this.tvUrl = tvUrl;
    this.rootLayout = rootLayout;
    this.viewFail = viewFail;
    this.viewSuccess = viewSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTaskMoreCapAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskMoreCapAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent's type, and false makes inflate return the layout
    // root itself. Attaching then happens here only on request, and a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_task_more_cap_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskMoreCapAnswerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup first stores its id, so a break leaves the failing id for the message after the
    // block. For example, if only view_success is missing, all fifteen earlier checks pass and the
    // exception names view_success.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.ll_bottom_data;
      View llBottomData = rootView.findViewById(id);
      if (llBottomData == null) {
        break missingId;
      }
      // A view missing inside the bottom-data layout makes this nested bind throw, before
      // img_close's siblings from ll_card onward are checked.
      CpaTuijianDataBottomBinding binding_bottomData = CpaTuijianDataBottomBinding.bind(llBottomData);

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_card_des;
      LinearLayout llCardDes = rootView.findViewById(id);
      if (llCardDes == null) {
        break missingId;
      }

      id = R.id.ll_card_top;
      LinearLayout llCardTop = rootView.findViewById(id);
      if (llCardTop == null) {
        break missingId;
      }

      id = R.id.ll_prize;
      LinearLayout llPrize = rootView.findViewById(id);
      if (llPrize == null) {
        break missingId;
      }

      id = R.id.task_rv;
      RecyclerView taskRv = rootView.findViewById(id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.tv_answer_fail;
      TextView tvAnswerFail = rootView.findViewById(id);
      if (tvAnswerFail == null) {
        break missingId;
      }

      id = R.id.tv_card_des;
      TextView tvCardDes = rootView.findViewById(id);
      if (tvCardDes == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // This cast sits between the tv_url and view_fail checks and assigns no id. A root that is
      // not a LinearLayout throws ClassCastException here, not the missing-view message, and only
      // after every earlier id has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.view_fail;
      View viewFail = rootView.findViewById(id);
      if (viewFail == null) {
        break missingId;
      }

      id = R.id.view_success;
      View viewSuccess = rootView.findViewById(id);
      if (viewSuccess == null) {
        break missingId;
      }

      return new DialogTaskMoreCapAnswerBinding((LinearLayout) rootView, imgClose, imgFail,
          imgSuccess, binding_bottomData, llCard, llCardDes, llCardTop, llPrize, taskRv,
          tvAnswerFail, tvCardDes, tvPrize, tvStatus, tvUrl, rootLayout, viewFail, viewSuccess);
    }
    // getResourceName gives the package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
