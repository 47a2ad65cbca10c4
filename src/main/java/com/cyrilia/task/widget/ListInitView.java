/*
 * An overlay that shows one of four placeholder panels (error, loading, empty or not-logged-in),
 * inflated from a layout into itself. showState makes the view visible, hides all four panels and
 * then reveals the panel matching the state code. For the error, empty and not-logged-in panels it
 * also attaches a click handler to the center area, which forwards to the listener registered with
 * the matching setter. hide collapses the whole overlay.
 */
package com.cyrilia.task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilia.task.R;

import java.util.ArrayList;
import java.util.List;

public class ListInitView extends LinearLayout {

    private Context context;
    private LinearLayout loadingLayout;
    private LinearLayout nothingLayout;
    private LinearLayout noLoginLayout;
    private LinearLayout errLayout;
    /**
     * All four panels sit in one list so that showState can hide every one before revealing one.
     */
    private List<LinearLayout> stateLayouts;
    private TextView nothingText;
    private ImageView nothingImg;
    private OnClickListener nothingClickListener;
    private OnClickListener errClickListener;
    private OnClickListener noLoginClickListener;

    private LinearLayout errCenterLayout;
    private LinearLayout nothingCenterLayout;
    private LinearLayout noLoginCenterLayout;
    private int currentState;
    /**
     * These are the state codes showState accepts; any other value leaves every panel hidden while
     * the view itself stays shown.
     */
    public static int TYPE_ERR = 1;
    public static int TYPE_NOTHING = 2;
    public static int TYPE_LOADING = 3;
    public static int TYPE_NO_LOGIN = 4;

    public ListInitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as the root attaches the inflated content to this LinearLayout, so the
        // returned view is this view and the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_list_init, this);
        errLayout = (LinearLayout) view.findViewById(R.id.ll_err);
        loadingLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
        nothingLayout = (LinearLayout) view.findViewById(R.id.ll_nothing);
        noLoginLayout = (LinearLayout) view.findViewById(R.id.ll_no_login);
        stateLayouts = new ArrayList<>();
        stateLayouts.add(errLayout);
        stateLayouts.add(loadingLayout);
        stateLayouts.add(nothingLayout);
        stateLayouts.add(noLoginLayout);
        nothingText = (TextView) view.findViewById(R.id.tv_nothing_text);
        errCenterLayout = (LinearLayout) view.findViewById(R.id.ll_err_center);
        nothingCenterLayout = (LinearLayout) view.findViewById(R.id.ll_nothing_center);
        noLoginCenterLayout = (LinearLayout) view.findViewById(R.id.ll_no_login_center);

        nothingImg = (ImageView) view.findViewById(R.id.iv_nothing_img);
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    public void showState(int state) {
        this.setVisibility(View.VISIBLE);
        for (LinearLayout layout : stateLayouts) {
            layout.setVisibility(View.GONE);
        }

        // Each call replaces the center area's listener, so calling showState again does not stack
        // handlers.
        if (state == TYPE_ERR) {
            errLayout.setVisibility(View.VISIBLE);
            // The wrapper reads errClickListener at click time, so setErrClick works whether it is
            // called before or after showState; a null listener makes the click do nothing.
            errCenterLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (errClickListener != null) {
                        errClickListener.onClick(view);
                    }
                }
            });
        } else if (state == TYPE_NOTHING) {
            nothingLayout.setVisibility(View.VISIBLE);
            // The same deferred lookup, reading nothingClickListener.
            nothingCenterLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nothingClickListener != null) {
                        nothingClickListener.onClick(view);
                    }
                }
            });
        } else if (state == TYPE_LOADING) {
            // The loading panel gets no click handler.
            loadingLayout.setVisibility(View.VISIBLE);
        } else if (state == TYPE_NO_LOGIN) {
            noLoginLayout.setVisibility(View.VISIBLE);
            // The same deferred lookup, reading noLoginClickListener.
            noLoginCenterLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (noLoginClickListener != null) {
                        noLoginClickListener.onClick(view);
                    }
                }
            });
        }
    }

    public void setErrClick(OnClickListener errClick) {
        this.errClickListener = errClick;
    }

    public void setNoLoginClick(OnClickListener noLoginClick) {
        this.noLoginClickListener = noLoginClick;
    }

    public void setNothingClick(OnClickListener nothingClick) {
        this.nothingClickListener = nothingClick;
    }

    /**
     * A resource id of 0 hides the image instead of loading it.
     */
    public void setNothingImg(int img) {
        if (img == 0) {
            nothingImg.setVisibility(GONE);
        } else {
            nothingImg.setVisibility(VISIBLE);
            nothingImg.setImageResource(img);
        }
    }

    public void setNothingText(String text) {
        nothingText.setText(text);
    }
}
