/*
 * Holds final, typed references to the root and thirteen child views of one layout, so callers
 * avoid repeated lookups. Both inflate overloads create the tree and end in bind, and bind can
 * also take a root that was inflated elsewhere. bind resolves the children by ID in a fixed order
 * and builds the holder only when all of them are present. If one is absent, it throws an
 * exception that names the first missing ID.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.MyProgressView;
import com.cyrilia.task.widget.TaskUploadItemsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.TitleView;

/**
 * {@link ViewBinding} class for layout file activity_detail_upload_onestep.xml.
 */
public final class ActivityDetailUploadBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView faceImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView gameAccount;

  @NonNull
  public final TextView incomeAll;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final MyProgressView open;

  @NonNull
  public final TextView remain;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView upload;

  @NonNull
  public final View gameAccountDivider;

  @NonNull
  public final TaskUploadItemsView taskItems;

  @NonNull
  public final TitleView title;

  /**
   * Private, so instances come only from bind, where every argument has already been found in the
   * same tree.
   */
  private ActivityDetailUploadBinding(@NonNull LinearLayout root,
      @NonNull SimpleDraweeView faceImage, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView gameAccount, @NonNull TextView incomeAll, @NonNull TextView more,
      @NonNull TextView name, @NonNull MyProgressView open, @NonNull TextView remain,
      @NonNull TextView tips, @NonNull TextView upload, @NonNull View gameAccountDivider,
      @NonNull TaskUploadItemsView taskItems, @NonNull TitleView title) {
    this.root = root;
    this.faceImage = faceImage;
    this.refreshLayout = refreshLayout;
    this.gameAccount = gameAccount;
    this.incomeAll = incomeAll;
    this.more = more;
    this.name = name;
    this.open = open;
    this.remain = remain;
    this.tips = tips;
    this.upload = upload;
    this.gameAccountDivider = gameAccountDivider;
    this.taskItems = taskItems;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetailUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while attachToRoot
    // stays false so the call returns the layout root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_detail_upload_onestep, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityDetailUploadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call, with id still
    // holding the ID just tried. For example, if tv_income_all is absent, iv_face, lay_refresh and
    // tv_game_account resolve, id is left as R.id.tv_income_all, and the message names that
    // resource.
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_account;
      TextView gameAccount = rootView.findViewById(id);
      if (gameAccount == null) {
        break missingId;
      }

      id = R.id.tv_income_all;
      TextView incomeAll = rootView.findViewById(id);
      if (incomeAll == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_open;
      MyProgressView open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView remain = rootView.findViewById(id);
      if (remain == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.v_game_account_divider;
      View gameAccountDivider = rootView.findViewById(id);
      if (gameAccountDivider == null) {
        break missingId;
      }

      id = R.id.v_task_items;
      TaskUploadItemsView taskItems = rootView.findViewById(id);
      if (taskItems == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ActivityDetailUploadBinding((LinearLayout) rootView, faceImage, refreshLayout,
          gameAccount, incomeAll, more, name, open, remain, tips, upload, gameAccountDivider,
          taskItems, title);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
