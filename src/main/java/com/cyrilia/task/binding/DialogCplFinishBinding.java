/*
 * Loads the dialog_cpl_finish layout and gives typed access to its parts. inflate builds the view
 * tree and passes the root to bind, which looks up each required child by id, binds the
 * include_card_money child through IncludeCardMoneyBinding and returns one instance holding all
 * the references. If any required id is absent, bind throws a NullPointerException naming that id,
 * so a caller never gets a partly filled binding. The root must be a LinearLayout, and it is
 * exposed both by getRoot and as rootLayout.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class DialogCplFinishBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgClose;

  /**
   * Bound from the include_card_money view, so its own children are checked by
   * IncludeCardMoneyBinding.bind.
   */
  @NonNull
  public final IncludeCardMoneyBinding includeCardMoney;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Filled from R.id.layout1, not from an id that matches the field name.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout llGone;

  @NonNull
  public final RelativeLayout reSuccess;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOk;

  private DialogCplFinishBinding(@NonNull LinearLayout root, @NonNull ImageView imgClose,
      @NonNull IncludeCardMoneyBinding includeCardMoney, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout llGone,
      @NonNull RelativeLayout reSuccess, @NonNull TextView tvDes, @NonNull TextView tvLook,
      @NonNull TextView tvMoney, @NonNull TextView tvOk) {
    this.root = root;
    this.imgClose = imgClose;
    this.includeCardMoney = includeCardMoney;
    this.rootLayout = rootLayout;
    this.layoutMain = layoutMain;
    this.llGone = llGone;
    this.reSuccess = reSuccess;
    this.tvDes = tvDes;
    this.tvLook = tvLook;
    this.tvMoney = tvMoney;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCplFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCplFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent's type, and
    // false keeps the returned view as the layout root rather than parent. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cpl_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCplFinishBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves the id that
    // failed. For example, if tv_des is absent, the checks from img_close through re_success pass,
    // id holds R.id.tv_des, and the message names tv_des.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.include_card_money;
      View includeCardMoney = rootView.findViewById(id);
      if (includeCardMoney == null) {
        break missingId;
      }
      // A view missing inside the include fails here, inside the nested bind, before the later ids
      // of this layout are checked.
      IncludeCardMoneyBinding binding_includeCardMoney = IncludeCardMoneyBinding.bind(includeCardMoney);

      // The root needs no lookup; this cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout1;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.ll_gone;
      LinearLayout llGone = rootView.findViewById(id);
      if (llGone == null) {
        break missingId;
      }

      id = R.id.re_success;
      RelativeLayout reSuccess = rootView.findViewById(id);
      if (reSuccess == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogCplFinishBinding((LinearLayout) rootView, imgClose, binding_includeCardMoney,
          rootLayout, layoutMain, llGone, reSuccess, tvDes, tvLook, tvMoney, tvOk);
    }
    // Turns the numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
