/*
 * Binds the activity_detail_cpl layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload creates the view tree and hands it to bind. bind resolves each
 * required child id against that root, builds the two nested bindings for included layouts, and
 * passes everything to the private constructor. Every field is fixed at construction and nothing
 * is looked up again later. A missing child stops binding with an exception naming that id, and
 * the root must be a RelativeLayout.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.MyDragView;
import com.cyrilia.task.widget.MyProgressView;
import com.cyrilia.task.widget.ScrollNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.TitleView;

public final class ActivityDetailCplBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and read through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final SimpleDraweeView imgChongbang;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  /**
   * Not a view but the binding of an included layout, built by IncludeInfoBinding.bind from the
   * view that carries the layout_info id; that layout's children are reached through it.
   */
  @NonNull
  public final IncludeInfoBinding layoutInfo;

  /**
   * Also a nested binding, built by TaskCplTopBinding.bind from the view with the layout_task_top
   * id.
   */
  @NonNull
  public final TaskCplTopBinding layoutTaskTop;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGonglue;

  @NonNull
  public final LinearLayout llGonglueBan;

  @NonNull
  public final LinearLayout llNoPhone;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MyProgressView progressView;

  @NonNull
  public final RecyclerView re1;

  @NonNull
  public final RecyclerView re2;

  @NonNull
  public final RecyclerView re3;

  @NonNull
  public final MyDragView reView;

  @NonNull
  public final RelativeLayout rlRewardCharge;

  @NonNull
  public final RelativeLayout rlRewardRush;

  @NonNull
  public final RelativeLayout rlRewardTask;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRush;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ScrollNestScrollView vScroll;

  @NonNull
  public final TitleView vTitle;

  private ActivityDetailCplBinding(@NonNull RelativeLayout rootView, @NonNull EditText etText,
      @NonNull ImageView imgBg, @NonNull SimpleDraweeView imgChongbang,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull IncludeInfoBinding layoutInfo,
      @NonNull TaskCplTopBinding layoutTaskTop, @NonNull LinearLayout ll3,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llGonglue,
      @NonNull LinearLayout llGonglueBan, @NonNull LinearLayout llNoPhone,
      @NonNull LinearLayout llTop, @NonNull MyProgressView progressView, @NonNull RecyclerView re1,
      @NonNull RecyclerView re2, @NonNull RecyclerView re3, @NonNull MyDragView reView,
      @NonNull RelativeLayout rlRewardCharge, @NonNull RelativeLayout rlRewardRush,
      @NonNull RelativeLayout rlRewardTask, @NonNull TextView tvBind, @NonNull TextView tvCharge,
      @NonNull TextView tvModify, @NonNull TextView tvReward, @NonNull TextView tvRush,
      @NonNull TextView tvTime, @NonNull ScrollNestScrollView vScroll, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.imgBg = imgBg;
    this.imgChongbang = imgChongbang;
    this.layRefresh = layRefresh;
    this.layoutInfo = layoutInfo;
    this.layoutTaskTop = layoutTaskTop;
    this.ll3 = ll3;
    this.llBottom = llBottom;
    this.llGonglue = llGonglue;
    this.llGonglueBan = llGonglueBan;
    this.llNoPhone = llNoPhone;
    this.llTop = llTop;
    this.progressView = progressView;
    this.re1 = re1;
    this.re2 = re2;
    this.re3 = re3;
    this.reView = reView;
    this.rlRewardCharge = rlRewardCharge;
    this.rlRewardRush = rlRewardRush;
    this.rlRewardTask = rlRewardTask;
    this.tvBind = tvBind;
    this.tvCharge = tvCharge;
    this.tvModify = tvModify;
    this.tvReward = tvReward;
    this.tvRush = tvRush;
    this.tvTime = tvTime;
    this.vScroll = vScroll;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call: the view that inflate created or that was handed to
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivityDetailCplBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach: the tree is inflated on its own, so layout params on
    // its root in XML have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while insertion is left to the next step. Parent must not be null when
    // attachToParent is true, since it is dereferenced there.
    View root = inflater.inflate(R.layout.activity_detail_cpl, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so an exception from bind can leave the root already added
      // to parent.
      parent.addView(root);
    }
    // Any missing id in the freshly inflated tree surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCplBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labelled block: a break skips the return, so control reaches the error lines only when some
    // lookup came back null. Each lookup writes id first, so after a break id still holds the id
    // that failed. For example, with et_text found but img_bg absent, id is R.id.img_bg when the
    // block is left.
    missingId: {
      id = R.id.et_text;
      // findViewById searches rootView and its descendants, so a child is found at any depth of
      // the tree, not only among direct children.
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_chongbang;
      SimpleDraweeView imgChongbang = rootView.findViewById(id);
      if (imgChongbang == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.layout_info;
      // Looked up as a plain View because only the nested binding built from it is kept, not the
      // view itself.
      View layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }
      // Built right after its own null check and before the following lookups, so any exception
      // from the nested bind happens ahead of the checks on ll3 and later ids.
      IncludeInfoBinding binding_layoutInfo = IncludeInfoBinding.bind(layoutInfo);

      id = R.id.layout_task_top;
      View layoutTaskTop = rootView.findViewById(id);
      if (layoutTaskTop == null) {
        break missingId;
      }
      TaskCplTopBinding binding_layoutTaskTop = TaskCplTopBinding.bind(layoutTaskTop);

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_gonglue;
      LinearLayout llGonglue = rootView.findViewById(id);
      if (llGonglue == null) {
        break missingId;
      }

      id = R.id.ll_gonglue_ban;
      LinearLayout llGonglueBan = rootView.findViewById(id);
      if (llGonglueBan == null) {
        break missingId;
      }

      id = R.id.ll_no_phone;
      LinearLayout llNoPhone = rootView.findViewById(id);
      if (llNoPhone == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressView;
      MyProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.re1;
      RecyclerView re1 = rootView.findViewById(id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.re2;
      RecyclerView re2 = rootView.findViewById(id);
      if (re2 == null) {
        break missingId;
      }

      id = R.id.re3;
      RecyclerView re3 = rootView.findViewById(id);
      if (re3 == null) {
        break missingId;
      }

      id = R.id.reView;
      MyDragView reView = rootView.findViewById(id);
      if (reView == null) {
        break missingId;
      }

      id = R.id.rl_reward_charge;
      RelativeLayout rlRewardCharge = rootView.findViewById(id);
      if (rlRewardCharge == null) {
        break missingId;
      }

      id = R.id.rl_reward_rush;
      RelativeLayout rlRewardRush = rootView.findViewById(id);
      if (rlRewardRush == null) {
        break missingId;
      }

      id = R.id.rl_reward_task;
      RelativeLayout rlRewardTask = rootView.findViewById(id);
      if (rlRewardTask == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_rush;
      TextView tvRush = rootView.findViewById(id);
      if (tvRush == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_scroll;
      ScrollNestScrollView vScroll = rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here, and only after all 28
      // lookups have succeeded.
      return new ActivityDetailCplBinding((RelativeLayout) rootView, etText, imgBg, imgChongbang,
          layRefresh, binding_layoutInfo, binding_layoutTaskTop, ll3, llBottom, llGonglue,
          llGonglueBan, llNoPhone, llTop, progressView, re1, re2, re3, reView, rlRewardCharge,
          rlRewardRush, rlRewardTask, tvBind, tvCharge, tvModify, tvReward, tvRush, tvTime, vScroll,
          vTitle);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so a missing
    // img_bg gives a message ending in ":id/img_bg", which can be matched against the layout
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding ends by throwing, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
