/*
 * Holds typed references to the views of the activity_one_cash layout so callers can reach them
 * without looking each one up. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up all 24 child views by id in a fixed order and builds the instance only when every one
 * is found; otherwise it throws. All fields are final, so an instance stays tied to the one view
 * tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.NoDoubleClickImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.TitleView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field of a
 * built instance holds a view that was found under its root.
 */
public final class ActivityOneCashBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout only after all lookups succeed, so a root of
   * another type shows up as a ClassCastException rather than as the missing-view error.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SimpleDraweeView ivCpl;

  @NonNull
  public final ImageView ivDlgCashokClose;

  /**
   * The layout element with this id must be a NoDoubleClickImageView or a subclass, because the
   * generic result of findViewById is cast when it is assigned in bind.
   */
  @NonNull
  public final NoDoubleClickImageView ivDlgStrp3Close;

  @NonNull
  public final SimpleDraweeView ivTop;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llHuan;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final RelativeLayout reTask;

  @NonNull
  public final RelativeLayout rlCashokDialog;

  @NonNull
  public final RelativeLayout rlStep3Dialog;

  @NonNull
  public final RecyclerView rvData1;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCplDes;

  @NonNull
  public final TextView tvCplPrize;

  @NonNull
  public final TextView tvCplTitle;

  @NonNull
  public final TextView tvDlgContinue;

  @NonNull
  public final TextView tvDlgGoRed;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTaskCard;

  @NonNull
  public final NestedScrollView vScroll;

  /**
   * The same typing rule applies here: the element with this id must be a TitleView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleView vTitle;

  /**
   * Stores the references exactly as given and checks nothing, so the NonNull guarantee rests on
   * bind having tested each view before calling.
   */
  private ActivityOneCashBinding(@NonNull RelativeLayout root, @NonNull SimpleDraweeView ivCpl,
      @NonNull ImageView ivDlgCashokClose, @NonNull NoDoubleClickImageView ivDlgStrp3Close,
      @NonNull SimpleDraweeView ivTop, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull LinearLayout llHuan, @NonNull LinearLayout llOpen, @NonNull RelativeLayout reTask,
      @NonNull RelativeLayout rlCashokDialog, @NonNull RelativeLayout rlStep3Dialog,
      @NonNull RecyclerView rvData1, @NonNull TextView tvAccountName, @NonNull TextView tvCplDes,
      @NonNull TextView tvCplPrize, @NonNull TextView tvCplTitle, @NonNull TextView tvDlgContinue,
      @NonNull TextView tvDlgGoRed, @NonNull TextView tvGo, @NonNull TextView tvMsg,
      @NonNull TextView tvOther, @NonNull TextView tvRule, @NonNull TextView tvTaskCard,
      @NonNull NestedScrollView vScroll, @NonNull TitleView vTitle) {
    this.root = root;
    this.ivCpl = ivCpl;
    this.ivDlgCashokClose = ivDlgCashokClose;
    this.ivDlgStrp3Close = ivDlgStrp3Close;
    this.ivTop = ivTop;
    this.layRefresh = layRefresh;
    this.llHuan = llHuan;
    this.llOpen = llOpen;
    this.reTask = reTask;
    this.rlCashokDialog = rlCashokDialog;
    this.rlStep3Dialog = rlStep3Dialog;
    this.rvData1 = rvData1;
    this.tvAccountName = tvAccountName;
    this.tvCplDes = tvCplDes;
    this.tvCplPrize = tvCplPrize;
    this.tvCplTitle = tvCplTitle;
    this.tvDlgContinue = tvDlgContinue;
    this.tvDlgGoRed = tvDlgGoRed;
    this.tvGo = tvGo;
    this.tvMsg = tvMsg;
    this.tvOther = tvOther;
    this.tvRule = tvRule;
    this.tvTaskCard = tvTaskCard;
    this.vScroll = vScroll;
    this.vTitle = vTitle;
  }

  /**
   * Returns the same root object that was passed to the constructor, typed as RelativeLayout
   * instead of View through a covariant return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not resolved against any
   * container, and the caller must attach getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityOneCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or the addView call
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityOneCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters and the
    // returned view is the layout's own root; attaching through the inflater would return parent
    // instead and break the lookups and the cast in bind.
    View root = inflater.inflate(R.layout.activity_one_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachment was requested the view is already in parent here, so a missing-view
    // exception from bind leaves it attached.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; findViewById searches rootView itself and
   * all of its descendants.
   */
  @NonNull
  public static ActivityOneCashBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup reach the shared error path with one break, with id
    // still holding the failing resource; for example, if iv_cpl is found but iv_dlg_cashok_close
    // is not, id holds the second id and no later lookups run.
    missingId: {
      id = R.id.iv_cpl;
      SimpleDraweeView ivCpl = rootView.findViewById(id);
      if (ivCpl == null) {
        break missingId;
      }

      id = R.id.iv_dlg_cashok_close;
      ImageView ivDlgCashokClose = rootView.findViewById(id);
      if (ivDlgCashokClose == null) {
        break missingId;
      }

      id = R.id.iv_dlg_strp3_close;
      NoDoubleClickImageView ivDlgStrp3Close = rootView.findViewById(id);
      if (ivDlgStrp3Close == null) {
        break missingId;
      }

      id = R.id.iv_top;
      SimpleDraweeView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_huan;
      LinearLayout llHuan = rootView.findViewById(id);
      if (llHuan == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.re_task;
      RelativeLayout reTask = rootView.findViewById(id);
      if (reTask == null) {
        break missingId;
      }

      id = R.id.rl_cashok_dialog;
      RelativeLayout rlCashokDialog = rootView.findViewById(id);
      if (rlCashokDialog == null) {
        break missingId;
      }

      id = R.id.rl_step3_dialog;
      RelativeLayout rlStep3Dialog = rootView.findViewById(id);
      if (rlStep3Dialog == null) {
        break missingId;
      }

      id = R.id.rv_data1;
      RecyclerView rvData1 = rootView.findViewById(id);
      if (rvData1 == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_cpl_des;
      TextView tvCplDes = rootView.findViewById(id);
      if (tvCplDes == null) {
        break missingId;
      }

      id = R.id.tv_cpl_prize;
      TextView tvCplPrize = rootView.findViewById(id);
      if (tvCplPrize == null) {
        break missingId;
      }

      id = R.id.tv_cpl_title;
      TextView tvCplTitle = rootView.findViewById(id);
      if (tvCplTitle == null) {
        break missingId;
      }

      id = R.id.tv_dlg_continue;
      TextView tvDlgContinue = rootView.findViewById(id);
      if (tvDlgContinue == null) {
        break missingId;
      }

      id = R.id.tv_dlg_go_red;
      TextView tvDlgGoRed = rootView.findViewById(id);
      if (tvDlgGoRed == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_task_card;
      TextView tvTaskCard = rootView.findViewById(id);
      if (tvTaskCard == null) {
        break missingId;
      }

      id = R.id.v_scroll;
      NestedScrollView vScroll = rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views.
      return new ActivityOneCashBinding((RelativeLayout) rootView, ivCpl, ivDlgCashokClose,
          ivDlgStrp3Close, ivTop, layRefresh, llHuan, llOpen, reTask, rlCashokDialog, rlStep3Dialog,
          rvData1, tvAccountName, tvCplDes, tvCplPrize, tvCplTitle, tvDlgContinue, tvDlgGoRed, tvGo,
          tvMsg, tvOther, tvRule, tvTaskCard, vScroll, vTitle);
    }
    // Converts the stored int id into the package:type/entry name that getResourceName returns, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
