/*
 * Binds the dialog_task_more_cap layout: a LinearLayout root, a close image, three card
 * containers, a RecyclerView, four text views, and a nested binding for the ll_bottom_data view.
 * bind walks the ids in a fixed order and wraps ll_bottom_data with
 * CpaTuijianDataBottomBinding.bind as soon as it is found. It builds this binding only after every
 * lookup succeeds. The first missing id ends the walk with a NullPointerException naming it.
 * rootContainer and getRoot() both give the root.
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

public final class TaskMoreCapDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Holds the nested binding built over the ll_bottom_data view, not the view itself.
   */
  @NonNull
  public final CpaTuijianDataBottomBinding llBottomData;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCardDes;

  @NonNull
  public final LinearLayout llCardTop;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView tvCardDes;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * The parameters follow the lookup order. Several share the same widget type, so two swapped
   * arguments would still compile; keep the call in bind aligned with this signature.
   */
  private TaskMoreCapDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull CpaTuijianDataBottomBinding llBottomData, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llCardDes, @NonNull LinearLayout llCardTop,
      @NonNull RecyclerView taskRv, @NonNull TextView tvCardDes, @NonNull TextView tvPrize,
      @NonNull TextView tvStatus, @NonNull TextView tvUrl, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llBottomData = llBottomData;
    this.llCard = llCard;
    this.llCardDes = llCardDes;
    this.llCardTop = llCardTop;
    this.taskRv = taskRv;
    this.tvCardDes = tvCardDes;
    this.tvPrize = tvPrize;
    this.tvStatus = tvStatus;
    this.tvUrl = tvUrl;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskMoreCapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMoreCapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout parameters only. attachToParent
    // true then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_more_cap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskMoreCapDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_data;
      // Typed as a plain View, since only the nested binding's bind consumes it.
      View llBottomData = rootView.findViewById(id);
      if (llBottomData == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything the nested bind throws surfaces ahead
      // of a missing ll_card or any later id.
      CpaTuijianDataBottomBinding binding_llBottomData = CpaTuijianDataBottomBinding.bind(llBottomData);

      // If ll_bottom_data is present but ll_card is absent, the nested binding is built and then
      // dropped when the walk breaks out.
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

      id = R.id.task_rv;
      RecyclerView taskRv = rootView.findViewById(id);
      if (taskRv == null) {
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

      // This is reached only after all ten lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new TaskMoreCapDialogBinding((LinearLayout) rootView, imgClose, binding_llBottomData,
          llCard, llCardDes, llCardTop, taskRv, tvCardDes, tvPrize, tvStatus, tvUrl, rootContainer);
    }
    // The reported name is the full package:id/entry form of whichever id was being checked when
    // the walk broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
