/*
 * Binds the dialog_task_cpl_game_info layout, whose root is a RelativeLayout, to eight typed
 * child-view fields. inflate builds the tree and hands its root to bind. bind resolves the child
 * ids in a fixed order and throws on the first one that is not present, naming it in the message.
 * Nothing is looked up again after construction.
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

public final class DialogTaskCplGameInfoBinding implements ViewBinding {
  /**
   * Unlike the child fields, the root is reachable only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llNoGame;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvHtml;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOkNo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogTaskCplGameInfoBinding(@NonNull RelativeLayout root, @NonNull ImageView imgClose,
      @NonNull LinearLayout llGame, @NonNull LinearLayout llNoGame, @NonNull LinearLayout llTop,
      @NonNull TextView tvHtml, @NonNull TextView tvKefu, @NonNull TextView tvOk,
      @NonNull TextView tvOkNo) {
    this.root = root;
    this.imgClose = imgClose;
    this.llGame = llGame;
    this.llNoGame = llNoGame;
    this.llTop = llTop;
    this.tvHtml = tvHtml;
    this.tvKefu = tvKefu;
    this.tvOk = tvOk;
    this.tvOkNo = tvOkNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTaskCplGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the view is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCplGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attaching happens separately, so the returned
    // binding wraps the layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_task_cpl_game_info, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCplGameInfoBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The lookups run in the order img_close, ll_game, ll_no_game, ll_top, tv_html, tv_kefu,
    // tv_ok, tv_ok_no, and only the first absent id is reported. A tree missing both ll_game and
    // tv_ok reports ll_game.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_game;
      LinearLayout llGame = rootView.findViewById(id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.ll_no_game;
      LinearLayout llNoGame = rootView.findViewById(id);
      if (llNoGame == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_html;
      TextView tvHtml = rootView.findViewById(id);
      if (tvHtml == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_ok_no;
      TextView tvOkNo = rootView.findViewById(id);
      if (tvOkNo == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root of another type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new DialogTaskCplGameInfoBinding((RelativeLayout) rootView, imgClose, llGame, llNoGame,
          llTop, tvHtml, tvKefu, tvOk, tvOkNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The exception is a NullPointerException even though nothing
    // was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
