/*
 * Binds the dialog_task_one_answer_status layout to a holder of image, container and text views,
 * two plain Views, and a nested CpaTuijianDataBottomBinding for ll_bottom_data. inflate builds the
 * tree and passes its root to bind, which checks sixteen IDs in a fixed order and throws a
 * NullPointerException naming the first absent one. The nested binding is built partway through,
 * so its bind runs before the later lookups. The LinearLayout root is exposed both through getRoot
 * and as contentLayout.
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
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class TaskOneAnswerStatusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView failImage;

  @NonNull
  public final ImageView successImage;

  /**
   * Holds a binding rather than a view: it is built by CpaTuijianDataBottomBinding.bind from the
   * view found under ll_bottom_data, and that view's children are reached through the nested
   * binding's fields.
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
  public final LinearLayout llPrize;

  @NonNull
  public final TextView tvAnswerDes;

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

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * viewFail and viewSuccess are typed as plain View, so any widget under view_fail or
   * view_success satisfies the lookup.
   */
  @NonNull
  public final View viewFail;

  @NonNull
  public final View viewSuccess;

  private TaskOneAnswerStatusDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView failImage,
      @NonNull ImageView successImage, @NonNull CpaTuijianDataBottomBinding llBottomData,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llCardDes,
      @NonNull LinearLayout llCardTop, @NonNull LinearLayout llPrize,
      @NonNull TextView tvAnswerDes, @NonNull TextView tvAnswerFail, @NonNull TextView tvCardDes,
      @NonNull TextView tvPrize, @NonNull TextView tvStatus, @NonNull TextView tvUrl,
      @NonNull LinearLayout contentLayout, @NonNull View viewFail, @NonNull View viewSuccess) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.failImage = failImage;
    this.successImage = successImage;
    this.llBottomData = llBottomData;
    this.llCard = llCard;
    this.llCardDes = llCardDes;
    this.llCardTop = llCardTop;
    this.llPrize = llPrize;
    this.tvAnswerDes = tvAnswerDes;
    this.tvAnswerFail = tvAnswerFail;
    this.tvCardDes = tvCardDes;
    this.tvPrize = tvPrize;
    this.tvStatus = tvStatus;
    this.tvUrl = tvUrl;
    this.contentLayout = contentLayout;
    this.viewFail = viewFail;
    this.viewSuccess = viewSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskOneAnswerStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskOneAnswerStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_one_answer_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskOneAnswerStatusDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with both img_close and tv_url absent, the message names
      // img_close.
      id = R.id.img_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView failImage = rootView.findViewById(id);
      if (failImage == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView successImage = rootView.findViewById(id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom_data;
      // Found as a plain View because it is handed to another binding's bind rather than stored
      // here.
      View llBottomData = rootView.findViewById(id);
      if (llBottomData == null) {
        break missingId;
      }
      // Runs before ll_card and the remaining IDs are checked. Any exception from the nested bind
      // leaves this method at once, so the later IDs go unchecked and this method's message is not
      // built.
      CpaTuijianDataBottomBinding binding_llBottomData = CpaTuijianDataBottomBinding.bind(llBottomData);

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

      id = R.id.tv_answer_des;
      TextView tvAnswerDes = rootView.findViewById(id);
      if (tvAnswerDes == null) {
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

      // The cast comes after fourteen lookups, so a missing ID among them is reported even for a
      // non-LinearLayout root. Past this point, a wrong root type throws ClassCastException before
      // view_fail and view_success are checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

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

      return new TaskOneAnswerStatusDialogBinding((LinearLayout) rootView, closeImage, failImage,
          successImage, binding_llBottomData, llCard, llCardDes, llCardTop, llPrize, tvAnswerDes,
          tvAnswerFail, tvCardDes, tvPrize, tvStatus, tvUrl, contentLayout, viewFail, viewSuccess);
    }
    // id holds the failed ID, e.g. R.id.view_fail when everything before it was found;
    // getResourceName expands it to the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
