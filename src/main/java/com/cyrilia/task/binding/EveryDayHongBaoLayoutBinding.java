/*
 * Binds the views of the fragment_every_day_hongbao layout to typed public final fields so callers
 * reach them without their own lookups. Both inflate overloads inflate that layout without
 * attaching it, optionally add the root to the parent, and then hand the root to bind. bind looks
 * up 68 view ids under the root in a fixed order. It stops at the first lookup that returns null
 * and throws with that id's resource name; otherwise it passes every view to the private
 * constructor. The binding holds no other state, and its fields never change after construction.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.CustomRecyclerView;
import com.cyrilia.task.widget.NoDoubleClickTextView;
import com.cyrilia.task.widget.ScrollNestScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrilia.task.newtreasurebox.widget.AutoPollRecyclerView;
import com.landario.common_dealer.widget.BinTextView;
import com.landario.common_dealer.widget.TitleView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each instance references one inflated view tree and keeps those view references for as long as
 * the binding is held.
 */
public final class EveryDayHongBaoLayoutBinding implements ViewBinding {
  /**
   * The layout root, typed as FrameLayout because bind casts the given view to that type. getRoot
   * returns it with that type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout fraBg;

  @NonNull
  public final ImageView imgLingqu;

  @NonNull
  public final ImageView imgLingquAnim;

  /**
   * Typed as SimpleDraweeView rather than ImageView, so if the layout places a plain ImageView
   * under img_task_icon, bind's lookup fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView imgTaskIcon;

  @NonNull
  public final SimpleDraweeView imgTaskIcon1;

  @NonNull
  public final ImageView imgTishengStatus;

  @NonNull
  public final ImageView imgTopBg;

  @NonNull
  public final SimpleDraweeView imgUser;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llAdTask;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCard1;

  @NonNull
  public final LinearLayout llChaiTop;

  @NonNull
  public final LinearLayout llHongbaoAndTask;

  @NonNull
  public final LinearLayout llHuanyihuan;

  @NonNull
  public final LinearLayout llHuanyihuan1;

  @NonNull
  public final LinearLayout llLingqu;

  @NonNull
  public final LinearLayout llMoreHongbao;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llTaskGo;

  @NonNull
  public final LinearLayout llTaskGo1;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llXuanfu;

  @NonNull
  public final RelativeLayout re4;

  /**
   * Its id is spelled R.id.reHongbao1 in camel case, while the neighbouring reHongbao2 uses
   * R.id.re_hongbao2. The layout file must keep exactly these spellings for bind to succeed.
   */
  @NonNull
  public final RelativeLayout reHongbao1;

  @NonNull
  public final RelativeLayout reHongbao2;

  @NonNull
  public final RelativeLayout reHongbao3;

  @NonNull
  public final RelativeLayout reVideo;

  @NonNull
  public final RelativeLayout reVideoClick;

  @NonNull
  public final CustomRecyclerView rvConfig;

  /**
   * The only view typed as AutoPollRecyclerView. The layout element with id rv_heng_gun must be of
   * that class or a subclass.
   */
  @NonNull
  public final AutoPollRecyclerView rvHengGun;

  @NonNull
  public final CustomRecyclerView rvHongbao;

  /**
   * Looked up through R.id.scroll, not an id matching the field name, so renaming either side
   * means updating the other.
   */
  @NonNull
  public final ScrollNestScrollView scrollView;

  /**
   * Looked up through R.id.swipe and typed as the AndroidX SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAdDes;

  @NonNull
  public final TextView tvCardPrize;

  @NonNull
  public final TextView tvCardPrize1;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvDayStatus;

  @NonNull
  public final TextView tvEverydayHongbaoGonglue;

  /**
   * tvGo and tvGo1 are typed NoDoubleClickTextView, so their layout elements must use that class.
   * The plain TextView fields accept any TextView or subclass.
   */
  @NonNull
  public final NoDoubleClickTextView tvGo;

  @NonNull
  public final NoDoubleClickTextView tvGo1;

  @NonNull
  public final TextView tvLookVideo;

  @NonNull
  public final TextView tvMingxi;

  @NonNull
  public final TextView tvOneNum;

  @NonNull
  public final TextView tvOnePrize;

  @NonNull
  public final TextView tvTaskDes;

  @NonNull
  public final TextView tvTaskDes1;

  @NonNull
  public final TextView tvTaskFinishPrize;

  @NonNull
  public final TextView tvTaskFinishPrizeCenter;

  /**
   * One of four BinTextView fields, along with tvTaskTisheng, tvVideoNum and tvXuanfuPrize. Each
   * of their layout elements must be a BinTextView.
   */
  @NonNull
  public final BinTextView tvTaskNum;

  @NonNull
  public final TextView tvTaskPrize;

  @NonNull
  public final TextView tvTaskPrize1;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final BinTextView tvTaskTisheng;

  @NonNull
  public final TextView tvTaskTishengDes;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTaskTitle1;

  @NonNull
  public final TextView tvThreeStatus;

  @NonNull
  public final TextView tvTipNewTreasure;

  @NonNull
  public final TextView tvTwoPrize;

  @NonNull
  public final TextView tvTwoStatus;

  @NonNull
  public final TextView tvTwoYuanPrize;

  @NonNull
  public final BinTextView tvVideoNum;

  @NonNull
  public final TextView tvVideoStatus;

  @NonNull
  public final BinTextView tvXuanfuPrize;

  @NonNull
  public final TextView tvZongPrize;

  /**
   * The last field and last constructor argument. It comes from R.id.v_title, the final lookup
   * bind performs before construction.
   */
  @NonNull
  public final TitleView vTitle;

  /**
   * Stores the root plus 68 views without checks of its own, since bind has already confirmed
   * every argument is non-null. The argument order must match the call at the end of bind exactly.
   * Dozens of parameters share the TextView or LinearLayout type, so swapping two of them still
   * compiles but points a field at the wrong view.
   */
  private EveryDayHongBaoLayoutBinding(@NonNull FrameLayout root, @NonNull FrameLayout fraBg,
      @NonNull ImageView imgLingqu, @NonNull ImageView imgLingquAnim,
      @NonNull SimpleDraweeView imgTaskIcon, @NonNull SimpleDraweeView imgTaskIcon1,
      @NonNull ImageView imgTishengStatus, @NonNull ImageView imgTopBg,
      @NonNull SimpleDraweeView imgUser, @NonNull LinearLayout ll3,
      @NonNull LinearLayout llAdTask, @NonNull LinearLayout llCard, @NonNull LinearLayout llCard1,
      @NonNull LinearLayout llChaiTop, @NonNull LinearLayout llHongbaoAndTask,
      @NonNull LinearLayout llHuanyihuan, @NonNull LinearLayout llHuanyihuan1,
      @NonNull LinearLayout llLingqu, @NonNull LinearLayout llMoreHongbao,
      @NonNull LinearLayout llTask, @NonNull LinearLayout llTaskGo, @NonNull LinearLayout llTaskGo1,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llXuanfu, @NonNull RelativeLayout re4,
      @NonNull RelativeLayout reHongbao1, @NonNull RelativeLayout reHongbao2,
      @NonNull RelativeLayout reHongbao3, @NonNull RelativeLayout reVideo,
      @NonNull RelativeLayout reVideoClick, @NonNull CustomRecyclerView rvConfig,
      @NonNull AutoPollRecyclerView rvHengGun, @NonNull CustomRecyclerView rvHongbao,
      @NonNull ScrollNestScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAdDes, @NonNull TextView tvCardPrize, @NonNull TextView tvCardPrize1,
      @NonNull TextView tvDayNum, @NonNull TextView tvDayStatus,
      @NonNull TextView tvEverydayHongbaoGonglue, @NonNull NoDoubleClickTextView tvGo,
      @NonNull NoDoubleClickTextView tvGo1, @NonNull TextView tvLookVideo,
      @NonNull TextView tvMingxi, @NonNull TextView tvOneNum, @NonNull TextView tvOnePrize,
      @NonNull TextView tvTaskDes, @NonNull TextView tvTaskDes1,
      @NonNull TextView tvTaskFinishPrize, @NonNull TextView tvTaskFinishPrizeCenter,
      @NonNull BinTextView tvTaskNum, @NonNull TextView tvTaskPrize,
      @NonNull TextView tvTaskPrize1, @NonNull TextView tvTaskStatus,
      @NonNull BinTextView tvTaskTisheng, @NonNull TextView tvTaskTishengDes,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTaskTitle1,
      @NonNull TextView tvThreeStatus, @NonNull TextView tvTipNewTreasure,
      @NonNull TextView tvTwoPrize, @NonNull TextView tvTwoStatus,
      @NonNull TextView tvTwoYuanPrize, @NonNull BinTextView tvVideoNum,
      @NonNull TextView tvVideoStatus, @NonNull BinTextView tvXuanfuPrize,
      @NonNull TextView tvZongPrize, @NonNull TitleView vTitle) {
    this.root = root;
    this.fraBg = fraBg;
    this.imgLingqu = imgLingqu;
    this.imgLingquAnim = imgLingquAnim;
    this.imgTaskIcon = imgTaskIcon;
    this.imgTaskIcon1 = imgTaskIcon1;
    this.imgTishengStatus = imgTishengStatus;
    this.imgTopBg = imgTopBg;
    this.imgUser = imgUser;
    this.ll3 = ll3;
    this.llAdTask = llAdTask;
    this.llCard = llCard;
    this.llCard1 = llCard1;
    this.llChaiTop = llChaiTop;
    this.llHongbaoAndTask = llHongbaoAndTask;
    this.llHuanyihuan = llHuanyihuan;
    this.llHuanyihuan1 = llHuanyihuan1;
    this.llLingqu = llLingqu;
    this.llMoreHongbao = llMoreHongbao;
    this.llTask = llTask;
    this.llTaskGo = llTaskGo;
    this.llTaskGo1 = llTaskGo1;
    this.llUser = llUser;
    this.llXuanfu = llXuanfu;
    this.re4 = re4;
    this.reHongbao1 = reHongbao1;
    this.reHongbao2 = reHongbao2;
    this.reHongbao3 = reHongbao3;
    this.reVideo = reVideo;
    this.reVideoClick = reVideoClick;
    this.rvConfig = rvConfig;
    this.rvHengGun = rvHengGun;
    this.rvHongbao = rvHongbao;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvAdDes = tvAdDes;
    this.tvCardPrize = tvCardPrize;
    this.tvCardPrize1 = tvCardPrize1;
    this.tvDayNum = tvDayNum;
    this.tvDayStatus = tvDayStatus;
    this.tvEverydayHongbaoGonglue = tvEverydayHongbaoGonglue;
    this.tvGo = tvGo;
    this.tvGo1 = tvGo1;
    this.tvLookVideo = tvLookVideo;
    this.tvMingxi = tvMingxi;
    this.tvOneNum = tvOneNum;
    this.tvOnePrize = tvOnePrize;
    this.tvTaskDes = tvTaskDes;
    this.tvTaskDes1 = tvTaskDes1;
    this.tvTaskFinishPrize = tvTaskFinishPrize;
    this.tvTaskFinishPrizeCenter = tvTaskFinishPrizeCenter;
    this.tvTaskNum = tvTaskNum;
    this.tvTaskPrize = tvTaskPrize;
    this.tvTaskPrize1 = tvTaskPrize1;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTisheng = tvTaskTisheng;
    this.tvTaskTishengDes = tvTaskTishengDes;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskTitle1 = tvTaskTitle1;
    this.tvThreeStatus = tvThreeStatus;
    this.tvTipNewTreasure = tvTipNewTreasure;
    this.tvTwoPrize = tvTwoPrize;
    this.tvTwoStatus = tvTwoStatus;
    this.tvTwoYuanPrize = tvTwoYuanPrize;
    this.tvVideoNum = tvVideoNum;
    this.tvVideoStatus = tvVideoStatus;
    this.tvXuanfuPrize = tvXuanfuPrize;
    this.tvZongPrize = tvZongPrize;
    this.vTitle = vTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type FrameLayout, which Java allows for
   * an overriding method.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and false, so the parent is never dereferenced. Because no parent
   * is given, the root's layout_ attributes are not turned into LayoutParams, and the caller must
   * add the root to a container itself.
   */
  @NonNull
  public static EveryDayHongBaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EveryDayHongBaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false. The parent therefore only supplies
    // LayoutParams for the root, and the call returns the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_every_day_hongbao, parent, false);
    // Attaching is done here by hand, so bind always receives the layout's own root. A true flag
    // needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent, when the flag asked for it, before bind walks the
    // tree. A failing lookup therefore throws after the root has been attached.
    return EveryDayHongBaoLayoutBinding.bind(root);
  }

  /**
   * Accepts any view that is itself a FrameLayout and whose subtree holds all 68 ids. The root's
   * own id is never checked.
   */
  @NonNull
  public static EveryDayHongBaoLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // The labelled block acts as a forward jump. Each failed lookup breaks out of it with id still
    // holding the id just tried, which skips the return and drops control into the error code
    // after the block. Only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the view that
      // was missing. A lookup added without its own assignment would report the previous id
      // instead.
      id = R.id.fra_bg;
      // findViewById is generic, so this assignment casts the found view to FrameLayout. A view
      // with this id but another type throws ClassCastException rather than the missing-view
      // error. If the tree holds the id more than once, only one match is returned.
      FrameLayout fraBg = rootView.findViewById(id);
      if (fraBg == null) {
        break missingId;
      }

      // Each lookup searches from rootView, covering the root and all its descendants, so how deep
      // a view sits in the layout does not matter.
      id = R.id.img_lingqu;
      ImageView imgLingqu = rootView.findViewById(id);
      if (imgLingqu == null) {
        break missingId;
      }

      id = R.id.img_lingqu_anim;
      ImageView imgLingquAnim = rootView.findViewById(id);
      if (imgLingquAnim == null) {
        break missingId;
      }

      id = R.id.img_task_icon;
      SimpleDraweeView imgTaskIcon = rootView.findViewById(id);
      if (imgTaskIcon == null) {
        break missingId;
      }

      id = R.id.img_task_icon1;
      SimpleDraweeView imgTaskIcon1 = rootView.findViewById(id);
      if (imgTaskIcon1 == null) {
        break missingId;
      }

      id = R.id.img_tisheng_status;
      ImageView imgTishengStatus = rootView.findViewById(id);
      if (imgTishengStatus == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      ImageView imgTopBg = rootView.findViewById(id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.img_user;
      SimpleDraweeView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      // The chain follows the same order as the fields and constructor parameters, sorted by field
      // name, and that order decides which id is reported when several are missing. For example,
      // with both ll3 and tv_go absent, the break happens here and only ll3 is named.
      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_ad_task;
      LinearLayout llAdTask = rootView.findViewById(id);
      if (llAdTask == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_card1;
      LinearLayout llCard1 = rootView.findViewById(id);
      if (llCard1 == null) {
        break missingId;
      }

      id = R.id.ll_chai_top;
      LinearLayout llChaiTop = rootView.findViewById(id);
      if (llChaiTop == null) {
        break missingId;
      }

      id = R.id.ll_hongbao_and_task;
      LinearLayout llHongbaoAndTask = rootView.findViewById(id);
      if (llHongbaoAndTask == null) {
        break missingId;
      }

      id = R.id.ll_huanyihuan;
      LinearLayout llHuanyihuan = rootView.findViewById(id);
      if (llHuanyihuan == null) {
        break missingId;
      }

      id = R.id.ll_huanyihuan1;
      LinearLayout llHuanyihuan1 = rootView.findViewById(id);
      if (llHuanyihuan1 == null) {
        break missingId;
      }

      id = R.id.ll_lingqu;
      LinearLayout llLingqu = rootView.findViewById(id);
      if (llLingqu == null) {
        break missingId;
      }

      id = R.id.ll_more_hongbao;
      LinearLayout llMoreHongbao = rootView.findViewById(id);
      if (llMoreHongbao == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.ll_task_go;
      LinearLayout llTaskGo = rootView.findViewById(id);
      if (llTaskGo == null) {
        break missingId;
      }

      id = R.id.ll_task_go1;
      LinearLayout llTaskGo1 = rootView.findViewById(id);
      if (llTaskGo1 == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_xuanfu;
      LinearLayout llXuanfu = rootView.findViewById(id);
      if (llXuanfu == null) {
        break missingId;
      }

      id = R.id.re4;
      RelativeLayout re4 = rootView.findViewById(id);
      if (re4 == null) {
        break missingId;
      }

      id = R.id.reHongbao1;
      RelativeLayout reHongbao1 = rootView.findViewById(id);
      if (reHongbao1 == null) {
        break missingId;
      }

      id = R.id.re_hongbao2;
      RelativeLayout reHongbao2 = rootView.findViewById(id);
      if (reHongbao2 == null) {
        break missingId;
      }

      id = R.id.reHongbao3;
      RelativeLayout reHongbao3 = rootView.findViewById(id);
      if (reHongbao3 == null) {
        break missingId;
      }

      id = R.id.re_video;
      RelativeLayout reVideo = rootView.findViewById(id);
      if (reVideo == null) {
        break missingId;
      }

      id = R.id.re_video_click;
      RelativeLayout reVideoClick = rootView.findViewById(id);
      if (reVideoClick == null) {
        break missingId;
      }

      id = R.id.rv_config;
      CustomRecyclerView rvConfig = rootView.findViewById(id);
      if (rvConfig == null) {
        break missingId;
      }

      id = R.id.rv_heng_gun;
      AutoPollRecyclerView rvHengGun = rootView.findViewById(id);
      if (rvHengGun == null) {
        break missingId;
      }

      id = R.id.rv_hongbao;
      CustomRecyclerView rvHongbao = rootView.findViewById(id);
      if (rvHongbao == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollNestScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_ad_des;
      TextView tvAdDes = rootView.findViewById(id);
      if (tvAdDes == null) {
        break missingId;
      }

      id = R.id.tv_card_prize;
      TextView tvCardPrize = rootView.findViewById(id);
      if (tvCardPrize == null) {
        break missingId;
      }

      id = R.id.tv_card_prize1;
      TextView tvCardPrize1 = rootView.findViewById(id);
      if (tvCardPrize1 == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = rootView.findViewById(id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_day_status;
      TextView tvDayStatus = rootView.findViewById(id);
      if (tvDayStatus == null) {
        break missingId;
      }

      id = R.id.tv_everyday_hongbao_gonglue;
      TextView tvEverydayHongbaoGonglue = rootView.findViewById(id);
      if (tvEverydayHongbaoGonglue == null) {
        break missingId;
      }

      id = R.id.tv_go;
      NoDoubleClickTextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_go1;
      NoDoubleClickTextView tvGo1 = rootView.findViewById(id);
      if (tvGo1 == null) {
        break missingId;
      }

      id = R.id.tv_look_video;
      TextView tvLookVideo = rootView.findViewById(id);
      if (tvLookVideo == null) {
        break missingId;
      }

      id = R.id.tv_mingxi;
      TextView tvMingxi = rootView.findViewById(id);
      if (tvMingxi == null) {
        break missingId;
      }

      id = R.id.tv_one_num;
      TextView tvOneNum = rootView.findViewById(id);
      if (tvOneNum == null) {
        break missingId;
      }

      id = R.id.tv_one_prize;
      TextView tvOnePrize = rootView.findViewById(id);
      if (tvOnePrize == null) {
        break missingId;
      }

      id = R.id.tv_task_des;
      TextView tvTaskDes = rootView.findViewById(id);
      if (tvTaskDes == null) {
        break missingId;
      }

      id = R.id.tv_task_des1;
      TextView tvTaskDes1 = rootView.findViewById(id);
      if (tvTaskDes1 == null) {
        break missingId;
      }

      id = R.id.tv_task_finish_prize;
      TextView tvTaskFinishPrize = rootView.findViewById(id);
      if (tvTaskFinishPrize == null) {
        break missingId;
      }

      id = R.id.tv_task_finish_prize_center;
      TextView tvTaskFinishPrizeCenter = rootView.findViewById(id);
      if (tvTaskFinishPrizeCenter == null) {
        break missingId;
      }

      // Like the other BinTextView lookups, this fails with ClassCastException rather than the
      // missing-view message if tv_task_num is declared as a plain TextView.
      id = R.id.tv_task_num;
      BinTextView tvTaskNum = rootView.findViewById(id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_task_prize;
      TextView tvTaskPrize = rootView.findViewById(id);
      if (tvTaskPrize == null) {
        break missingId;
      }

      id = R.id.tv_task_prize1;
      TextView tvTaskPrize1 = rootView.findViewById(id);
      if (tvTaskPrize1 == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_tisheng;
      BinTextView tvTaskTisheng = rootView.findViewById(id);
      if (tvTaskTisheng == null) {
        break missingId;
      }

      id = R.id.tv_task_tisheng_des;
      TextView tvTaskTishengDes = rootView.findViewById(id);
      if (tvTaskTishengDes == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_title1;
      TextView tvTaskTitle1 = rootView.findViewById(id);
      if (tvTaskTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_three_status;
      TextView tvThreeStatus = rootView.findViewById(id);
      if (tvThreeStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip_new_treasure;
      TextView tvTipNewTreasure = rootView.findViewById(id);
      if (tvTipNewTreasure == null) {
        break missingId;
      }

      id = R.id.tv_two_prize;
      TextView tvTwoPrize = rootView.findViewById(id);
      if (tvTwoPrize == null) {
        break missingId;
      }

      id = R.id.tv_two_status;
      TextView tvTwoStatus = rootView.findViewById(id);
      if (tvTwoStatus == null) {
        break missingId;
      }

      id = R.id.tv_two_yuan_prize;
      TextView tvTwoYuanPrize = rootView.findViewById(id);
      if (tvTwoYuanPrize == null) {
        break missingId;
      }

      id = R.id.tv_video_num;
      BinTextView tvVideoNum = rootView.findViewById(id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      TextView tvVideoStatus = rootView.findViewById(id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_xuanfu_prize;
      BinTextView tvXuanfuPrize = rootView.findViewById(id);
      if (tvXuanfuPrize == null) {
        break missingId;
      }

      id = R.id.tv_zong_prize;
      TextView tvZongPrize = rootView.findViewById(id);
      if (tvZongPrize == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all 68 views were found, so every field
      // of the new binding is non-null, as its annotation states.
      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a root that is not a
      // FrameLayout but holds all the ids fails here with ClassCastException. The arguments match
      // the constructor's parameter order one for one.
      return new EveryDayHongBaoLayoutBinding((FrameLayout) rootView, fraBg, imgLingqu,
          imgLingquAnim, imgTaskIcon, imgTaskIcon1, imgTishengStatus, imgTopBg, imgUser, ll3,
          llAdTask, llCard, llCard1, llChaiTop, llHongbaoAndTask, llHuanyihuan, llHuanyihuan1,
          llLingqu, llMoreHongbao, llTask, llTaskGo, llTaskGo1, llUser, llXuanfu, re4, reHongbao1,
          reHongbao2, reHongbao3, reVideo, reVideoClick, rvConfig, rvHengGun, rvHongbao, scrollView,
          swipeRefresh, tvAdDes, tvCardPrize, tvCardPrize1, tvDayNum, tvDayStatus,
          tvEverydayHongbaoGonglue, tvGo, tvGo1, tvLookVideo, tvMingxi, tvOneNum, tvOnePrize,
          tvTaskDes, tvTaskDes1, tvTaskFinishPrize, tvTaskFinishPrizeCenter, tvTaskNum, tvTaskPrize,
          tvTaskPrize1, tvTaskStatus, tvTaskTisheng, tvTaskTishengDes, tvTaskTitle, tvTaskTitle1,
          tvThreeStatus, tvTipNewTreasure, tvTwoPrize, tvTwoStatus, tvTwoYuanPrize, tvVideoNum,
          tvVideoStatus, tvXuanfuPrize, tvZongPrize, vTitle);
    }
    // Reached only through a break. getResourceName turns the saved id into the package:type/entry
    // form, so a missing img_user yields a name ending in id/img_user.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind or inflate never get a partial
    // binding. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
