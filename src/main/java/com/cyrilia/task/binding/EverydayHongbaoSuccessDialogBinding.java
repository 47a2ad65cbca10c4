/*
 * Holds typed references to the close image, the go text, a prize BinTextView and three more text
 * views of the dialog_everyday_hongbao_tisheng_success layout, along with its RelativeLayout root.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or pass an already inflated view straight to bind. All fields are final, so an instance
 * keeps the views it was built with.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.BinTextView;

public final class EverydayHongbaoSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView goText;

  @NonNull
  public final BinTextView prizeText;

  @NonNull
  public final TextView todayStatusText;

  @NonNull
  public final TextView yuanPrizeText;

  @NonNull
  public final TextView zongPrizeText;

  private EverydayHongbaoSuccessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView goText, @NonNull BinTextView prizeText,
      @NonNull TextView todayStatusText, @NonNull TextView yuanPrizeText,
      @NonNull TextView zongPrizeText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.goText = goText;
    this.prizeText = prizeText;
    this.todayStatusText = todayStatusText;
    this.yuanPrizeText = yuanPrizeText;
    this.zongPrizeText = zongPrizeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverydayHongbaoSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params and the returned view is the layout's own root, which bind casts to
   * RelativeLayout. Attaching is then done by hand with addView. A true flag with a null parent
   * throws NullPointerException at parent.addView, so callers must pass a parent whenever they ask
   * to attach.
   */
  @NonNull
  public static EverydayHongbaoSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_everyday_hongbao_tisheng_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, keeping the id under test in id. The first
   * lookup that returns null breaks out of the labelled block, so the code after it can report
   * that id. A view with a matching id but another class throws ClassCastException rather than the
   * NullPointerException used for absence.
   */
  @NonNull
  public static EverydayHongbaoSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView goText = (TextView) rootView.findViewById(id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      BinTextView prizeText = (BinTextView) rootView.findViewById(id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.tv_today_status;
      TextView todayStatusText = (TextView) rootView.findViewById(id);
      if (todayStatusText == null) {
        break missingId;
      }

      id = R.id.tv_yuan_prize;
      TextView yuanPrizeText = (TextView) rootView.findViewById(id);
      if (yuanPrizeText == null) {
        break missingId;
      }

      id = R.id.tv_zong_prize;
      TextView zongPrizeText = (TextView) rootView.findViewById(id);
      if (zongPrizeText == null) {
        break missingId;
      }

      return new EverydayHongbaoSuccessDialogBinding((RelativeLayout) rootView, closeButton, goText,
          prizeText, todayStatusText, yuanPrizeText, zongPrizeText);
    }
    // Reached only through a break, so id holds the missing resource. getResourceName turns it
    // into a readable name for the message; for example, a missing tv_go yields a name ending in
    // id/tv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
