/*
 * Gives typed, non-null handles to the views of the activity_commen_sign layout, so screen code
 * reads fields instead of repeating lookups. Both inflate overloads end in bind. bind searches the
 * root for eighteen required ids in a fixed order and either builds the instance or throws, naming
 * the first id it could not find. The fields and the root are final, so one instance always refers
 * to the view tree it was bound to.
 */
package com.belnelin.moudle_sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.widget.MyDragView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.TitleView;
import com.taobao.library.VerticalBannerView;
import com.belnelin.moudle_sign.R;

public final class CommenSignBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Its type is RelativeLayout because bind casts the
   * view it receives, so a root of any other class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imgBg;

  @NonNull
  public final ImageView imgDaily;

  @NonNull
  public final SimpleDraweeView imgUser;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llGuize;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final LinearLayout llTaskNum;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final MyDragView mdvEverydayRedBag;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final TextView tvFuhao;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final VerticalBannerView vNews;

  @NonNull
  public final TitleView vTitle;

  /**
   * Private so that bind is the only way in, which means an instance exists only after every
   * lookup returned a view.
   */
  private CommenSignBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView imgBg,
      @NonNull ImageView imgDaily, @NonNull SimpleDraweeView imgUser,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llGuize, @NonNull LinearLayout llRv, @NonNull LinearLayout llTaskNum,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llUser,
      @NonNull MyDragView mdvEverydayRedBag, @NonNull RecyclerView rvSign, @NonNull TextView tvFuhao,
      @NonNull TextView tvMoney, @NonNull TextView tvNumber, @NonNull TextView tvTips,
      @NonNull VerticalBannerView vNews, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgDaily = imgDaily;
    this.imgUser = imgUser;
    this.layRefresh = layRefresh;
    this.llBanner = llBanner;
    this.llGuize = llGuize;
    this.llRv = llRv;
    this.llTaskNum = llTaskNum;
    this.llTop = llTop;
    this.llUser = llUser;
    this.mdvEverydayRedBag = mdvEverydayRedBag;
    this.rvSign = rvSign;
    this.tvFuhao = tvFuhao;
    this.tvMoney = tvMoney;
    this.tvNumber = tvNumber;
    this.tvTips = tvTips;
    this.vNews = vNews;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommenSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. With a null parent the inflater has no container
    // to build the root's layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommenSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet it still receives the parent so it can create
    // layout params that match that container. Attaching is done by hand just below, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.activity_commen_sign, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller has to supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommenSignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and any null result breaks out of this
    // labelled block, so the code after it always sees the id that failed. For example, if img_bg
    // and img_daily resolve but img_user does not, id holds R.id.img_user and the later lookups
    // never run.
    missingId: {
      id = R.id.img_bg;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // with this id but of another class throws ClassCastException rather than producing null.
      SimpleDraweeView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_daily;
      ImageView imgDaily = rootView.findViewById(id);
      if (imgDaily == null) {
        break missingId;
      }

      id = R.id.img_user;
      SimpleDraweeView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_guize;
      LinearLayout llGuize = rootView.findViewById(id);
      if (llGuize == null) {
        break missingId;
      }

      id = R.id.ll_rv;
      LinearLayout llRv = rootView.findViewById(id);
      if (llRv == null) {
        break missingId;
      }

      id = R.id.ll_task_num;
      LinearLayout llTaskNum = rootView.findViewById(id);
      if (llTaskNum == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.mdv_everyday_red_bag;
      MyDragView mdvEverydayRedBag = rootView.findViewById(id);
      if (mdvEverydayRedBag == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = rootView.findViewById(id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.tv_fuhao;
      TextView tvFuhao = rootView.findViewById(id);
      if (tvFuhao == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_news;
      VerticalBannerView vNews = rootView.findViewById(id);
      if (vNews == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast must hold, because getRoot
      // returns a RelativeLayout.
      return new CommenSignBinding((RelativeLayout) rootView, imgBg, imgDaily, imgUser, layRefresh,
          llBanner, llGuize, llRv, llTaskNum, llTop, llUser, mdvEverydayRedBag, rvSign, tvFuhao,
          tvMoney, tvNumber, tvTips, vNews, vTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
