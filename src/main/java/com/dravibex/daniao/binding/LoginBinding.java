/*
 * Binds the activity_login screen. inflate creates R.layout.activity_login, and bind resolves four
 * children under a FrameLayout root: two NoDoubleClickLinearLayout rows and two
 * NoDoubleClickTextViews. Each lookup is checked in turn, and the first absent id aborts with a
 * NullPointerException carrying its resource name. Otherwise the holder exposes all four as final
 * fields.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.landario.common_dealer.widget.NoDoubleClickTextView;
import com.dravibex.daniao.R;

public final class LoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NoDoubleClickLinearLayout llLoginCodeLogin;

    @NonNull
    public final NoDoubleClickLinearLayout llLoginPasswordLogin;

    @NonNull
    public final NoDoubleClickTextView tvLoginAboutQq;

    @NonNull
    public final NoDoubleClickTextView tvLoginAboutWechat;

    /**
     * The constructor is private and is reached only from bind, after every lookup has succeeded.
     */
    private LoginBinding(@NonNull FrameLayout rootView,
            @NonNull NoDoubleClickLinearLayout llLoginCodeLogin,
            @NonNull NoDoubleClickLinearLayout llLoginPasswordLogin,
            @NonNull NoDoubleClickTextView tvLoginAboutQq,
            @NonNull NoDoubleClickTextView tvLoginAboutWechat) {
        this.rootView = rootView;
        this.llLoginCodeLogin = llLoginCodeLogin;
        this.llLoginPasswordLogin = llLoginPasswordLogin;
        this.tvLoginAboutQq = tvLoginAboutQq;
        this.tvLoginAboutWechat = tvLoginAboutWechat;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the inflater creates no layout parameters
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout parameters; attaching is left to
        // addView below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.ll_login_code_login;
            // The order of these four lookups decides which id is reported when a layout is
            // missing several of them.
            NoDoubleClickLinearLayout llLoginCodeLogin = rootView.findViewById(id);
            if (llLoginCodeLogin == null) {
                break missingId;
            }

            id = R.id.ll_login_password_login;
            NoDoubleClickLinearLayout llLoginPasswordLogin = rootView.findViewById(id);
            if (llLoginPasswordLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_about_qq;
            // This assignment casts to NoDoubleClickTextView. A plain TextView under this id
            // throws ClassCastException instead of the missing-view exception.
            NoDoubleClickTextView tvLoginAboutQq = rootView.findViewById(id);
            if (tvLoginAboutQq == null) {
                break missingId;
            }

            id = R.id.tv_login_about_wechat;
            NoDoubleClickTextView tvLoginAboutWechat = rootView.findViewById(id);
            if (tvLoginAboutWechat == null) {
                break missingId;
            }

            // The root cast needs a FrameLayout, and the arguments follow the constructor's
            // parameter order.
            return new LoginBinding((FrameLayout) rootView, llLoginCodeLogin, llLoginPasswordLogin,
                    tvLoginAboutQq, tvLoginAboutWechat);
        }
        // Example: if only ll_login_password_login is absent, one lookup succeeds, id holds
        // R.id.ll_login_password_login, and the message ends in id/ll_login_password_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
