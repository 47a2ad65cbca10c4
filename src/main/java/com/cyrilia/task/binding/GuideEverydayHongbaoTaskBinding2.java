/*
 * Wraps the view tree of the guide_everyday_hongbao_task layout and exposes fifteen of its
 * descendant views, plus the root, as final fields. inflate builds the tree from the layout and
 * hands the root to bind. bind looks up every required child by id, stops and throws at the first
 * one that is absent, and otherwise passes all the found views to the private constructor. Because
 * instances come only from bind, each field of a returned binding refers to a view that was found.
 * The object holds no other state and does no work after construction.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.CustomRecyclerView;
import com.cyrilia.task.widget.NoDoubleClickImageView;
import com.cyrilia.task.widget.NoDoubleClickTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.BinTextView;

public final class GuideEverydayHongbaoTaskBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickImageView imgHuanyihuan1;

  @NonNull
  public final SimpleDraweeView imgTaskIcon1;

  @NonNull
  public final LinearLayout llCard1;

  @NonNull
  public final LinearLayout llChaiTop;

  @NonNull
  public final LinearLayout llHongbaoAndTask;

  @NonNull
  public final LinearLayout llTask1;

  @NonNull
  public final LinearLayout llXiaohongbao;

  @NonNull
  public final CustomRecyclerView rvHongbao;

  @NonNull
  public final TextView tvCardPrize1;

  @NonNull
  public final NoDoubleClickTextView tvGo1;

  @NonNull
  public final BinTextView tvPrize;

  @NonNull
  public final TextView tvTaskDes1;

  @NonNull
  public final TextView tvTaskPrize1;

  @NonNull
  public final BinTextView tvTaskTisheng;

  @NonNull
  public final TextView tvTaskTitle1;

  /**
   * Not looked up by id: bind fills it with the root itself after casting, so it always equals
   * rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument as given and
   * checks nothing itself.
   */
  private GuideEverydayHongbaoTaskBinding2(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickImageView imgHuanyihuan1, @NonNull SimpleDraweeView imgTaskIcon1,
      @NonNull LinearLayout llCard1, @NonNull LinearLayout llChaiTop,
      @NonNull LinearLayout llHongbaoAndTask, @NonNull LinearLayout llTask1,
      @NonNull LinearLayout llXiaohongbao, @NonNull CustomRecyclerView rvHongbao,
      @NonNull TextView tvCardPrize1, @NonNull NoDoubleClickTextView tvGo1,
      @NonNull BinTextView tvPrize, @NonNull TextView tvTaskDes1, @NonNull TextView tvTaskPrize1,
      @NonNull BinTextView tvTaskTisheng, @NonNull TextView tvTaskTitle1,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.imgHuanyihuan1 = imgHuanyihuan1;
    this.imgTaskIcon1 = imgTaskIcon1;
    this.llCard1 = llCard1;
    this.llChaiTop = llChaiTop;
    this.llHongbaoAndTask = llHongbaoAndTask;
    this.llTask1 = llTask1;
    this.llXiaohongbao = llXiaohongbao;
    this.rvHongbao = rvHongbao;
    this.tvCardPrize1 = tvCardPrize1;
    this.tvGo1 = tvGo1;
    this.tvPrize = tvPrize;
    this.tvTaskDes1 = tvTaskDes1;
    this.tvTaskPrize1 = tvTaskPrize1;
    this.tvTaskTisheng = tvTaskTisheng;
    this.tvTaskTitle1 = tvTaskTitle1;
    this.rootContainer = rootContainer;
  }

  /**
   * Returns the root narrowed to LinearLayout, a type that bind already enforced with its cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideEverydayHongbaoTaskBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflater has no parent from which to derive layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideEverydayHongbaoTaskBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent, when given, is passed only so the inflater can build matching layout params.
    // Attaching is left to the step below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.guide_everyday_hongbao_task, parent, false);
    // A true attachToRoot needs a non-null parent; the root is added as the parent's last child.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideEverydayHongbaoTaskBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the return inside it runs
    // only when all fifteen lookups succeed.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, only the first one in
      // this order is reported. findViewById searches the root and all its descendants.
      id = R.id.img_huanyihuan1;
      NoDoubleClickImageView imgHuanyihuan1 = rootView.findViewById(id);
      if (imgHuanyihuan1 == null) {
        break missingId;
      }

      id = R.id.img_task_icon1;
      SimpleDraweeView imgTaskIcon1 = rootView.findViewById(id);
      if (imgTaskIcon1 == null) {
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

      id = R.id.ll_task1;
      LinearLayout llTask1 = rootView.findViewById(id);
      if (llTask1 == null) {
        break missingId;
      }

      id = R.id.ll_xiaohongbao;
      LinearLayout llXiaohongbao = rootView.findViewById(id);
      if (llXiaohongbao == null) {
        break missingId;
      }

      id = R.id.rv_hongbao;
      CustomRecyclerView rvHongbao = rootView.findViewById(id);
      if (rvHongbao == null) {
        break missingId;
      }

      id = R.id.tv_card_prize1;
      TextView tvCardPrize1 = rootView.findViewById(id);
      if (tvCardPrize1 == null) {
        break missingId;
      }

      id = R.id.tv_go1;
      NoDoubleClickTextView tvGo1 = rootView.findViewById(id);
      if (tvGo1 == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      BinTextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_task_des1;
      TextView tvTaskDes1 = rootView.findViewById(id);
      if (tvTaskDes1 == null) {
        break missingId;
      }

      id = R.id.tv_task_prize1;
      TextView tvTaskPrize1 = rootView.findViewById(id);
      if (tvTaskPrize1 == null) {
        break missingId;
      }

      id = R.id.tv_task_tisheng;
      BinTextView tvTaskTisheng = rootView.findViewById(id);
      if (tvTaskTisheng == null) {
        break missingId;
      }

      id = R.id.tv_task_title1;
      TextView tvTaskTitle1 = rootView.findViewById(id);
      if (tvTaskTitle1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; the cast is
      // reached only after every id lookup has succeeded.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new GuideEverydayHongbaoTaskBinding2((LinearLayout) rootView, imgHuanyihuan1,
          imgTaskIcon1, llCard1, llChaiTop, llHongbaoAndTask, llTask1, llXiaohongbao, rvHongbao,
          tvCardPrize1, tvGo1, tvPrize, tvTaskDes1, tvTaskPrize1, tvTaskTisheng, tvTaskTitle1,
          rootContainer);
    }
    // Turns the int id into its full resource name, so the message names the view rather than a
    // number. For example, a missing tv_go1 gives a name of the form package:id/tv_go1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
