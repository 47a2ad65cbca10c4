/*
 * Binds the fragment_mine layout, whose root is a RelativeLayout, to typed fields for its views.
 * Those views include a SmartRefreshLayout and a MaterialHeader, two RecyclerViews, a ViewFlipper,
 * two MyDragView instances, and several plain and click-typed frames and rows. inflate builds the
 * tree and passes its root to bind, which may also be called on a tree inflated elsewhere. bind
 * searches for each view by id in one fixed order and stops at the first one absent, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds does it build the
 * binding through the private constructor. The binding finds views and does no setup on them: no
 * adapters, listeners or refresh handlers are attached here.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.widget.MyDragView;
import com.landario.common_dealer.widget.BinTextView;
import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.landario.common_dealer.widget.NoDoubleClickImageButton;
import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;

/**
 * Every field is public and final, set once by the constructor. Holders can read any view but
 * cannot swap one, and the binding keeps a reference to each view for as long as the binding
 * itself is kept.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickButton actionButton;

  /**
   * Bound to btv_nest. Field names and ids differ throughout this class, so the only reliable
   * pairing is the one in bind.
   */
  @NonNull
  public final BinTextView badgeText;

  @NonNull
  public final FrameLayout accountFrame;

  /**
   * Paired with accountFrame: the plain FrameLayout is fl_account_mine, and this click-typed frame
   * is fl_account_click_fm.
   */
  @NonNull
  public final NoDoubleClickFrameLayout accountClickFrame;

  /**
   * accountFrameTwo is fl_account_click_fm_two and accountClickFrameTwo is
   * fl_account_click_fm_two_one, despite the similar ids.
   */
  @NonNull
  public final FrameLayout accountFrameTwo;

  @NonNull
  public final NoDoubleClickFrameLayout accountClickFrameTwo;

  @NonNull
  public final FrameLayout headFrame;

  /**
   * headFrame is fl_head_mine, and this click-typed frame is fl_head_click_fm.
   */
  @NonNull
  public final NoDoubleClickFrameLayout headClickFrame;

  /**
   * extraFrame and extraFrameTwo are bound to fl_click_fm_J and fl_click_fm_K.
   */
  @NonNull
  public final FrameLayout extraFrame;

  @NonNull
  public final FrameLayout extraFrameTwo;

  @NonNull
  public final FrameLayout vipFrame;

  @NonNull
  public final NoDoubleClickImageButton settingsButton;

  /**
   * A RoundedImageView from the makeramen library, bound to iv_head_mine.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * iconOne, iconTwo and iconThree are iv_icon_fm_O, iv_icon_fm_p and iv_icon_fm_q; note the mixed
   * letter case in the ids.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  /**
   * The menu fields alternate between click-typed and plain layouts. ll_click_layout_O, Q and S
   * fill the click-typed fields; P and R fill menuLayout and menuLayoutTwo; menuLayoutThree is
   * ll_menu_mine.
   */
  @NonNull
  public final NoDoubleClickLinearLayout menuClickLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final NoDoubleClickLinearLayout menuClickLayoutTwo;

  @NonNull
  public final LinearLayout menuLayoutTwo;

  @NonNull
  public final NoDoubleClickLinearLayout menuClickLayoutThree;

  @NonNull
  public final LinearLayout menuLayoutThree;

  @NonNull
  public final FrameLayout bodyFrame;

  @NonNull
  public final LinearLayout otherLayout;

  /**
   * otherClickLayout and otherClickLayoutTwo are ll_click_other_fm_Y and ll_click_other_fm_Z,
   * while otherLayout is ll_other_mine.
   */
  @NonNull
  public final NoDoubleClickLinearLayout otherClickLayout;

  @NonNull
  public final NoDoubleClickLinearLayout otherClickLayoutTwo;

  /**
   * dragView and dragViewTwo are bound to float_b and float_mine respectively.
   */
  @NonNull
  public final MyDragView dragView;

  @NonNull
  public final MyDragView dragViewTwo;

  /**
   * The header (mh_mine) and the SmartRefreshLayout (srl_mine) are found separately. Nothing here
   * links them to each other.
   */
  @NonNull
  public final MaterialHeader refreshHeader;

  /**
   * recyclerOne is rv_min_fm and recyclerTwo is rv_fragment_mine. Neither gets an adapter or a
   * layout manager from this class.
   */
  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * accountNameText is a BinTextView, unlike the other account texts, which accept any TextView.
   */
  @NonNull
  public final BinTextView accountNameText;

  @NonNull
  public final TextView accountValueText;

  @NonNull
  public final TextView accountValueTextTwo;

  @NonNull
  public final TextView headNameText;

  @NonNull
  public final TextView headTipText;

  /**
   * nameText (tv_name_O) must be a BinTextView, while nameTextTwo and nameTextThree (tv_name_P and
   * tv_name_Q) may be any TextView.
   */
  @NonNull
  public final BinTextView nameText;

  @NonNull
  public final TextView nameTextTwo;

  @NonNull
  public final TextView nameTextThree;

  /**
   * Typed as plain View, so view_line_mine may be any view class.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Private, and called only from bind after every lookup has returned non-null. Parameters follow
   * the same order as the lookups in bind.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickButton actionButton, @NonNull BinTextView badgeText,
      @NonNull FrameLayout accountFrame, @NonNull NoDoubleClickFrameLayout accountClickFrame,
      @NonNull FrameLayout accountFrameTwo,
      @NonNull NoDoubleClickFrameLayout accountClickFrameTwo, @NonNull FrameLayout headFrame,
      @NonNull NoDoubleClickFrameLayout headClickFrame, @NonNull FrameLayout extraFrame,
      @NonNull FrameLayout extraFrameTwo, @NonNull FrameLayout vipFrame,
      @NonNull NoDoubleClickImageButton settingsButton, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull NoDoubleClickLinearLayout menuClickLayout, @NonNull LinearLayout menuLayout,
      @NonNull NoDoubleClickLinearLayout menuClickLayoutTwo, @NonNull LinearLayout menuLayoutTwo,
      @NonNull NoDoubleClickLinearLayout menuClickLayoutThree, @NonNull LinearLayout menuLayoutThree,
      @NonNull FrameLayout bodyFrame, @NonNull LinearLayout otherLayout,
      @NonNull NoDoubleClickLinearLayout otherClickLayout,
      @NonNull NoDoubleClickLinearLayout otherClickLayoutTwo, @NonNull MyDragView dragView,
      @NonNull MyDragView dragViewTwo, @NonNull MaterialHeader refreshHeader,
      @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BinTextView accountNameText,
      @NonNull TextView accountValueText, @NonNull TextView accountValueTextTwo,
      @NonNull TextView headNameText, @NonNull TextView headTipText,
      @NonNull BinTextView nameText, @NonNull TextView nameTextTwo,
      @NonNull TextView nameTextThree, @NonNull View dividerView, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.badgeText = badgeText;
    this.accountFrame = accountFrame;
    this.accountClickFrame = accountClickFrame;
    this.accountFrameTwo = accountFrameTwo;
    this.accountClickFrameTwo = accountClickFrameTwo;
    this.headFrame = headFrame;
    this.headClickFrame = headClickFrame;
    this.extraFrame = extraFrame;
    this.extraFrameTwo = extraFrameTwo;
    this.vipFrame = vipFrame;
    this.settingsButton = settingsButton;
    this.avatarImage = avatarImage;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.menuClickLayout = menuClickLayout;
    this.menuLayout = menuLayout;
    this.menuClickLayoutTwo = menuClickLayoutTwo;
    this.menuLayoutTwo = menuLayoutTwo;
    this.menuClickLayoutThree = menuClickLayoutThree;
    this.menuLayoutThree = menuLayoutThree;
    this.bodyFrame = bodyFrame;
    this.otherLayout = otherLayout;
    this.otherClickLayout = otherClickLayout;
    this.otherClickLayoutTwo = otherClickLayoutTwo;
    this.dragView = dragView;
    this.dragViewTwo = dragViewTwo;
    this.refreshHeader = refreshHeader;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.refreshLayout = refreshLayout;
    this.accountNameText = accountNameText;
    this.accountValueText = accountValueText;
    this.accountValueTextTwo = accountValueTextTwo;
    this.headNameText = headNameText;
    this.headTipText = headTipText;
    this.nameText = nameText;
    this.nameTextTwo = nameTextTwo;
    this.nameTextThree = nameTextThree;
    this.dividerView = dividerView;
    this.flipper = flipper;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the class bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not resolved against any parent, and the
   * tree comes back unattached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The inflater is not asked to attach, because it
    // would then return the parent rather than the inflated root, and bind must receive the root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent set to true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and then its descendants, so bind works on any view whose
   * subtree holds all these ids. If an id appears more than once, only one of those views is
   * bound.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so if several ids are gone,
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.btn_action_mine;
      // findViewById is generic, so a view with this id but of another class fails the assignment
      // with a ClassCastException rather than taking the missing-view path.
      NoDoubleClickButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btv_nest;
      BinTextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.fl_account_mine;
      FrameLayout accountFrame = rootView.findViewById(id);
      if (accountFrame == null) {
        break missingId;
      }

      id = R.id.fl_account_click_fm;
      NoDoubleClickFrameLayout accountClickFrame = rootView.findViewById(id);
      if (accountClickFrame == null) {
        break missingId;
      }

      id = R.id.fl_account_click_fm_two;
      // fl_account_click_fm_two is read as a plain FrameLayout, while the next id,
      // fl_account_click_fm_two_one, must be a NoDoubleClickFrameLayout.
      FrameLayout accountFrameTwo = rootView.findViewById(id);
      if (accountFrameTwo == null) {
        break missingId;
      }

      id = R.id.fl_account_click_fm_two_one;
      NoDoubleClickFrameLayout accountClickFrameTwo = rootView.findViewById(id);
      if (accountClickFrameTwo == null) {
        break missingId;
      }

      id = R.id.fl_head_mine;
      FrameLayout headFrame = rootView.findViewById(id);
      if (headFrame == null) {
        break missingId;
      }

      id = R.id.fl_head_click_fm;
      NoDoubleClickFrameLayout headClickFrame = rootView.findViewById(id);
      if (headClickFrame == null) {
        break missingId;
      }

      id = R.id.fl_click_fm_J;
      FrameLayout extraFrame = rootView.findViewById(id);
      if (extraFrame == null) {
        break missingId;
      }

      id = R.id.fl_click_fm_K;
      FrameLayout extraFrameTwo = rootView.findViewById(id);
      if (extraFrameTwo == null) {
        break missingId;
      }

      id = R.id.fl_vip_mine;
      FrameLayout vipFrame = rootView.findViewById(id);
      if (vipFrame == null) {
        break missingId;
      }

      id = R.id.ib_settings_mine;
      NoDoubleClickImageButton settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.iv_head_mine;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_fm_O;
      ImageView iconOne = rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iv_icon_fm_p;
      ImageView iconTwo = rootView.findViewById(id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iv_icon_fm_q;
      ImageView iconThree = rootView.findViewById(id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.ll_click_layout_O;
      NoDoubleClickLinearLayout menuClickLayout = rootView.findViewById(id);
      if (menuClickLayout == null) {
        break missingId;
      }

      id = R.id.ll_click_layout_P;
      // ll_click_layout_P is read as a plain LinearLayout, although the O, Q and S ids of the same
      // pattern must be NoDoubleClickLinearLayout.
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.ll_click_layout_Q;
      NoDoubleClickLinearLayout menuClickLayoutTwo = rootView.findViewById(id);
      if (menuClickLayoutTwo == null) {
        break missingId;
      }

      id = R.id.ll_click_layout_R;
      LinearLayout menuLayoutTwo = rootView.findViewById(id);
      if (menuLayoutTwo == null) {
        break missingId;
      }

      id = R.id.ll_click_layout_S;
      NoDoubleClickLinearLayout menuClickLayoutThree = rootView.findViewById(id);
      if (menuClickLayoutThree == null) {
        break missingId;
      }

      id = R.id.ll_menu_mine;
      LinearLayout menuLayoutThree = rootView.findViewById(id);
      if (menuLayoutThree == null) {
        break missingId;
      }

      id = R.id.fl_body_X;
      FrameLayout bodyFrame = rootView.findViewById(id);
      if (bodyFrame == null) {
        break missingId;
      }

      id = R.id.ll_other_mine;
      LinearLayout otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.ll_click_other_fm_Y;
      NoDoubleClickLinearLayout otherClickLayout = rootView.findViewById(id);
      if (otherClickLayout == null) {
        break missingId;
      }

      id = R.id.ll_click_other_fm_Z;
      NoDoubleClickLinearLayout otherClickLayoutTwo = rootView.findViewById(id);
      if (otherClickLayoutTwo == null) {
        break missingId;
      }

      id = R.id.float_b;
      // Both float_b and float_mine must be MyDragView instances, or these assignments throw a
      // ClassCastException.
      MyDragView dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.float_mine;
      MyDragView dragViewTwo = rootView.findViewById(id);
      if (dragViewTwo == null) {
        break missingId;
      }

      id = R.id.mh_mine;
      MaterialHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.rv_min_fm;
      RecyclerView recyclerOne = rootView.findViewById(id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.rv_fragment_mine;
      RecyclerView recyclerTwo = rootView.findViewById(id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.srl_mine;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_name_mine;
      BinTextView accountNameText = rootView.findViewById(id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_account_value_mine;
      TextView accountValueText = rootView.findViewById(id);
      if (accountValueText == null) {
        break missingId;
      }

      id = R.id.tv_account_value_mine_two;
      TextView accountValueTextTwo = rootView.findViewById(id);
      if (accountValueTextTwo == null) {
        break missingId;
      }

      id = R.id.tv_head_name_mine;
      TextView headNameText = rootView.findViewById(id);
      if (headNameText == null) {
        break missingId;
      }

      id = R.id.tv_head_tip_mine;
      TextView headTipText = rootView.findViewById(id);
      if (headTipText == null) {
        break missingId;
      }

      id = R.id.tv_name_O;
      BinTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_name_P;
      TextView nameTextTwo = rootView.findViewById(id);
      if (nameTextTwo == null) {
        break missingId;
      }

      id = R.id.tv_name_Q;
      TextView nameTextThree = rootView.findViewById(id);
      if (nameTextThree == null) {
        break missingId;
      }

      id = R.id.view_line_mine;
      // Declared as View, so any view class passes here; only an absent id can stop binding at
      // this step.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.vf_flipper;
      ViewFlipper flipper = rootView.findViewById(id);
      if (flipper == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout. Many
      // arguments share a type, such as FrameLayout, LinearLayout or TextView, so swapping two of
      // the same type still compiles and binds the wrong view to a field.
      return new FragmentMineBinding((RelativeLayout) rootView, actionButton, badgeText,
          accountFrame, accountClickFrame, accountFrameTwo, accountClickFrameTwo, headFrame,
          headClickFrame, extraFrame, extraFrameTwo, vipFrame, settingsButton, avatarImage,
          iconOne, iconTwo, iconThree, menuClickLayout, menuLayout, menuClickLayoutTwo,
          menuLayoutTwo, menuClickLayoutThree, menuLayoutThree, bodyFrame, otherLayout,
          otherClickLayout, otherClickLayoutTwo, dragView, dragViewTwo, refreshHeader,
          recyclerOne, recyclerTwo, refreshLayout, accountNameText, accountValueText,
          accountValueTextTwo, headNameText, headTipText, nameText, nameTextTwo, nameTextThree,
          dividerView, flipper);
    }
    // Example: if every view up to srl_mine is present but tv_account_name_mine is absent, id
    // holds R.id.tv_account_name_mine and the nine lookups after it never run. The message then
    // reads Missing required view with ID: <package>:id/tv_account_name_mine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
