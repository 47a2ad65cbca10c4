/*
 * Binds the activity_invite_page layout to typed fields: a refresh container, four LinearLayout
 * rows, an image area, a title bar and a ViewPager. Either inflate overload inflates the layout
 * detached and passes it to bind, and bind can also be called directly with an already inflated
 * root. bind finds the eight views in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.TitleView;

/**
 * Implements ViewBinding, and getRoot is overridden below with the narrower RelativeLayout return
 * type so callers can use the root without a cast.
 */
public final class InvitePageBinding2 implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * 下拉刷新
     */
    @NonNull
    public final SwipeRefreshLayout layRefresh;

    /**
     * 相册
     */
    @NonNull
    public final LinearLayout dcimLayout;

    /**
     * 朋友圈
     */
    @NonNull
    public final LinearLayout pyqLayout;

    /**
     * qq
     */
    @NonNull
    public final LinearLayout qqLayout;

    /**
     * 微信
     */
    @NonNull
    public final LinearLayout wxLayout;

    /**
     * 图片区间
     */
    @NonNull
    public final RelativeLayout rvData;

    /**
     * title
     */
    @NonNull
    public final TitleView vTitle;

    /**
     * viewPage
     */
    @NonNull
    public final ViewPager vpData;

    private InvitePageBinding2(@NonNull RelativeLayout rootView, @NonNull SwipeRefreshLayout layRefresh,
            @NonNull LinearLayout dcimLayout, @NonNull LinearLayout pyqLayout, @NonNull LinearLayout qqLayout,
            @NonNull LinearLayout wxLayout, @NonNull RelativeLayout rvData, @NonNull TitleView vTitle,
            @NonNull ViewPager vpData) {
        this.rootView = rootView;
        this.layRefresh = layRefresh;
        this.dcimLayout = dcimLayout;
        this.pyqLayout = pyqLayout;
        this.qqLayout = qqLayout;
        this.wxLayout = wxLayout;
        this.rvData = rvData;
        this.vTitle = vTitle;
        this.vpData = vpData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvitePageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without parent layout params until the caller adds
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvitePageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate's return value as the page's own root. With attachToParent true,
        // parent must not be null, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_invite_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvitePageBinding2 bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.lay_refresh;
            SwipeRefreshLayout layRefresh = rootView.findViewById(id);
            if (layRefresh == null) {
                break missingId;
            }

            id = R.id.ll_dcim;
            LinearLayout dcimLayout = rootView.findViewById(id);
            if (dcimLayout == null) {
                break missingId;
            }

            id = R.id.ll_pyq;
            LinearLayout pyqLayout = rootView.findViewById(id);
            if (pyqLayout == null) {
                break missingId;
            }

            id = R.id.ll_qq;
            LinearLayout qqLayout = rootView.findViewById(id);
            if (qqLayout == null) {
                break missingId;
            }

            id = R.id.ll_wx;
            LinearLayout wxLayout = rootView.findViewById(id);
            if (wxLayout == null) {
                break missingId;
            }

            // R.id.rv_data is also used by the CPL game dialog binding, where its view is a
            // CustomRecyclerView. Ids are looked up within each root, so each layout can give that
            // id its own view type.
            id = R.id.rv_data;
            RelativeLayout rvData = rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.v_title;
            TitleView vTitle = rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            id = R.id.vp_data;
            ViewPager vpData = rootView.findViewById(id);
            if (vpData == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast requires the layout's top
            // view to be a RelativeLayout.
            return new InvitePageBinding2((RelativeLayout) rootView, layRefresh, dcimLayout, pyqLayout, qqLayout,
                    wxLayout, rvData, vTitle, vpData);
        }
        // Uses the id assigned just before the failed lookup, so the message names exactly the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
