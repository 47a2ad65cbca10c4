/*
 * Binds the person-detail layout: a ConstraintLayout root plus eighteen child views, among them
 * clickable layouts, a RoundedImageView, a RecyclerView and a LinearLayout. The inflate overloads
 * create the tree and delegate to bind. bind finds each child by id, stops at the first id with no
 * view, and otherwise builds the instance through the private constructor. Every field is final
 * and set once, so an instance always reflects the one tree it was bound to. No listeners,
 * adapters or text are set here.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickConstrainLayout;
import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityFPersonBinding implements ViewBinding {
  /**
   * This holds the view passed to bind, cast to ConstraintLayout, and getRoot returns it. A root
   * of another class makes that cast throw ClassCastException once all eighteen lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDoubleClickConstrainLayout btnAdd;

  @NonNull
  public final NoDoubleClickConstrainLayout btnAddExit;

  @NonNull
  public final NoDoubleClickLinearLayout btnBack;

  @NonNull
  public final NoDoubleClickConstrainLayout btnCallFree;

  @NonNull
  public final NoDoubleClickConstrainLayout btnCallLocal;

  @NonNull
  public final NoDoubleClickButton btnEdit;

  @NonNull
  public final NoDoubleClickConstrainLayout btnSms;

  @NonNull
  public final ImageView freecallImg;

  @NonNull
  public final TextView freecallTx;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final TextView messageTx;

  @NonNull
  public final TextView moneycallTx;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout noLayout;

  /**
   * bind only locates this list. No adapter or layout manager is attached, so the caller must
   * supply both before the list can show rows.
   */
  @NonNull
  public final RecyclerView personList;

  /**
   * The field is typed as plain View, so any view class at v_bg is accepted and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final ImageView messageImg;

  @NonNull
  public final ImageView moneycallImg;

  /**
   * The argument order differs from the field order; for example, messageImg and moneycallImg come
   * last here but sit among the message and money fields in bind. The call in bind must list all
   * nineteen arguments in exactly this order, since several share a type and a swap would not fail
   * to compile.
   */
  private ActivityFPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickConstrainLayout btnAdd, @NonNull NoDoubleClickConstrainLayout btnAddExit,
      @NonNull NoDoubleClickLinearLayout btnBack, @NonNull NoDoubleClickConstrainLayout btnCallFree,
      @NonNull NoDoubleClickConstrainLayout btnCallLocal, @NonNull NoDoubleClickButton btnEdit,
      @NonNull NoDoubleClickConstrainLayout btnSms, @NonNull ImageView freecallImg,
      @NonNull TextView freecallTx, @NonNull RoundedImageView headImage,
      @NonNull TextView messageTx, @NonNull TextView moneycallTx, @NonNull TextView nameText,
      @NonNull LinearLayout noLayout, @NonNull RecyclerView personList, @NonNull View vBg,
      @NonNull ImageView messageImg, @NonNull ImageView moneycallImg) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddExit = btnAddExit;
    this.btnBack = btnBack;
    this.btnCallFree = btnCallFree;
    this.btnCallLocal = btnCallLocal;
    this.btnEdit = btnEdit;
    this.btnSms = btnSms;
    this.freecallImg = freecallImg;
    this.freecallTx = freecallTx;
    this.headImage = headImage;
    this.messageTx = messageTx;
    this.moneycallTx = moneycallTx;
    this.nameText = nameText;
    this.noLayout = noLayout;
    this.personList = personList;
    this.vBg = vBg;
    this.messageImg = messageImg;
    this.moneycallImg = moneycallImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root starts without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and adding to the parent is done separately below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_f_p_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in alphabetical order of their id names, which decides which view a
      // failure reports. If both ll_no and v_bg are missing, only ll_no is named.
      id = R.id.ac_ui_freecall_img;
      ImageView freecallImg = rootView.findViewById(id);
      if (freecallImg == null) {
        break missingId;
      }

      id = R.id.ac_ui_freecall_tx;
      TextView freecallTx = rootView.findViewById(id);
      if (freecallTx == null) {
        break missingId;
      }

      id = R.id.ac_ui_message_img;
      ImageView messageImg = rootView.findViewById(id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.ac_ui_message_tx;
      TextView messageTx = rootView.findViewById(id);
      if (messageTx == null) {
        break missingId;
      }

      id = R.id.ac_ui_moneycall_img;
      ImageView moneycallImg = rootView.findViewById(id);
      if (moneycallImg == null) {
        break missingId;
      }

      id = R.id.ac_ui_moneycall_tx;
      TextView moneycallTx = rootView.findViewById(id);
      if (moneycallTx == null) {
        break missingId;
      }

      id = R.id.btn_add;
      NoDoubleClickConstrainLayout btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_exit;
      NoDoubleClickConstrainLayout btnAddExit = rootView.findViewById(id);
      if (btnAddExit == null) {
        break missingId;
      }

      id = R.id.btn_back;
      NoDoubleClickLinearLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_call_free;
      NoDoubleClickConstrainLayout btnCallFree = rootView.findViewById(id);
      if (btnCallFree == null) {
        break missingId;
      }

      id = R.id.btn_call_local;
      NoDoubleClickConstrainLayout btnCallLocal = rootView.findViewById(id);
      if (btnCallLocal == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      NoDoubleClickButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      NoDoubleClickConstrainLayout btnSms = rootView.findViewById(id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // findViewById's result is cast to the variable's type on assignment. A view of another
      // class under iv_head therefore throws ClassCastException here instead of reaching the null
      // check and break.
      RoundedImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ll_no;
      LinearLayout noLayout = rootView.findViewById(id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.rv_person;
      RecyclerView personList = rootView.findViewById(id);
      if (personList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups returned non-null views.
      return new ActivityFPersonBinding((ConstraintLayout) rootView, btnAdd, btnAddExit, btnBack,
          btnCallFree, btnCallLocal, btnEdit, btnSms, freecallImg, freecallTx, headImage,
          messageTx, moneycallTx, nameText, noLayout, personList, vBg, messageImg, moneycallImg);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName turns it
    // into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
