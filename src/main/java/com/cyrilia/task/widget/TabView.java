/*
 * A row of up to three tabs inflated from widget_tab_view, with labels from the text_tab,
 * text_tab2 and text_tab3 attributes. The one- and two-argument constructors chain to the
 * three-argument one, which stores the context before calling initViews, so every view field is
 * set before any public method runs. Tapping a tab calls setTvStrong to restyle the row and then
 * passes the index 0, 1 or 2 to the listener. setTvStrong bolds, selects and underlines one tab;
 * other positions change nothing.
 */
package com.cyrilia.task.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrilia.task.R;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;

/**
 * The class is its own click listener, so a single onClick serves all three tab layouts and tells
 * them apart by view id.
 */
public class TabView extends LinearLayout implements View.OnClickListener {
    //context
    private Context context;
    //根布局及各tab分组
    private LinearLayout rootLayout;
    private LinearLayout group1;
    private LinearLayout group2;
    private LinearLayout group3;
    //tab布局
    private RelativeLayout tab1Layout;
    private RelativeLayout tab2Layout;
    private RelativeLayout tab3Layout;
    //选中指示线
    private View underline1;
    private View underline2;
    private View underline3;
    //底部分割线
    private View bottomView;
    //tab文本
    private TextView tab1Text;
    private TextView tab2Text;
    private TextView tab3Text;
    //tab选择监听
    private OnTabSelectedListener tabListener;

    /**
     * It receives the index of a tapped tab after the row is restyled. Calling setTvStrong
     * directly does not notify it.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }


    public TabView(Context context) {
        this(context, null);
    }

    private void initViews(AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.widget_tab_view, this);
        group1 = (LinearLayout) v.findViewById(R.id.ll_tab_zong1);
        group2 = (LinearLayout) v.findViewById(R.id.ll_tab_zong2);
        group3 = (LinearLayout) v.findViewById(R.id.ll_tab_zong3);
        rootLayout = (LinearLayout) v.findViewById(R.id.ll_root);
        tab1Layout = (RelativeLayout) v.findViewById(R.id.re_tab1);
        tab2Layout = (RelativeLayout) v.findViewById(R.id.re_tab2);
        tab3Layout = (RelativeLayout) v.findViewById(R.id.re_tab3);
        tab1Text = (TextView) v.findViewById(R.id.tv_tab1);
        tab2Text = (TextView) v.findViewById(R.id.tv_tab2);
        tab3Text = (TextView) v.findViewById(R.id.tv_tab3);
        underline1 =  v.findViewById(R.id.view_tab1);
        underline2 =  v.findViewById(R.id.view_tab2);
        underline3 =  v.findViewById(R.id.view_tab3);
        bottomView = v.findViewById(R.id.view_bottom);

        // The attributes are read after inflation, so the text views exist to receive them. ta is
        // recycled once the three strings are read out.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.TabView);
        String leftText = ta.getString(R.styleable.TabView_text_tab);
        String centerText = ta.getString(R.styleable.TabView_text_tab2);
        String rightText = ta.getString(R.styleable.TabView_text_tab3);
        ta.recycle();
        // When TextHelper.isNotNullOrZero rejects the second label, group2 is hidden. Unlike
        // group3 below, group2 is only ever hidden here, never set visible. Example: giving only
        // text_tab and text_tab3 leaves the first and third tabs showing.
        if(!TextHelper.isNotNullOrZero(centerText)){
            group2.setVisibility(GONE);
        }
        if(!TextHelper.isNotNullOrZero(rightText)){
            group3.setVisibility(GONE);
        }else{
            group3.setVisibility(VISIBLE);
        }

        tab1Text.setText(leftText);
        tab2Text.setText(centerText);
        tab3Text.setText(rightText);
        // Tab 0 starts selected without notifying anyone. The listener cannot be set yet, because
        // construction has not finished.
        setTvStrong(0);

        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view id that matches none of the three tab layouts falls through with no effect.
        int id = v.getId();
        if (id == R.id.re_tab1) {
            setTvStrong(0);
            if (tabListener!=null){
                tabListener.onTabSelected(0);
            }
        } else if (id == R.id.re_tab2) {
            setTvStrong(1);
            if (tabListener!=null){
                tabListener.onTabSelected(1);
            }

        } else if (id == R.id.re_tab3) {
            setTvStrong(2);
            if (tabListener!=null){
                tabListener.onTabSelected(2);
            }
        }

    }

    /**
     * Passing true hides view_bottom with GONE, so it takes no space; false shows it again.
     */
    public void setGoneBottomView(boolean isGone){
        if (isGone){
            bottomView.setVisibility(GONE);
        }else{
            bottomView.setVisibility(VISIBLE);
        }
    }

    public void setListener(OnTabSelectedListener l){
        this.tabListener =l;
    }


    /**
     * Changes only the label; the selection and group visibility stay as they are.
     */
    public void setTextTab1(String s){
        tab1Text.setText(s);
    }

    public void setTextTab2(String s){
        tab2Text.setText(s);
    }

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is looked up.
     */
    public TabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs);
    }

    /**
     * 设置tab选中状态
     * @param position 0、1、2
     */
    public void setTvStrong(int position){
        // Each branch bolds one label through TaskHelper, marks it selected and shows its
        // underline, and hides the other two underlines. The hidden underlines keep whatever
        // selected state they already had.
        if (position==0){
            TaskHelper.getInstance().setFakeBoldFlag(tab1Text,true);
            TaskHelper.getInstance().setFakeBoldFlag(tab2Text,false);
            TaskHelper.getInstance().setFakeBoldFlag(tab3Text,false);
            tab1Text.setSelected(true);
            tab2Text.setSelected(false);
            tab3Text.setSelected(false);

            underline1.setVisibility(View.VISIBLE);
            underline1.setSelected(true);
            underline2.setVisibility(View.GONE);
            underline3.setVisibility(View.GONE);
        }else if (position==1){
            TaskHelper.getInstance().setFakeBoldFlag(tab2Text,true);
            TaskHelper.getInstance().setFakeBoldFlag(tab1Text,false);
            TaskHelper.getInstance().setFakeBoldFlag(tab3Text,false);
            tab2Text.setSelected(true);
            tab1Text.setSelected(false);
            tab3Text.setSelected(false);

            underline2.setVisibility(View.VISIBLE);
            underline2.setSelected(true);
            underline1.setVisibility(View.GONE);
            underline3.setVisibility(View.GONE);

        }else if (position==2){
            TaskHelper.getInstance().setFakeBoldFlag(tab3Text,true);
            TaskHelper.getInstance().setFakeBoldFlag(tab2Text,false);
            TaskHelper.getInstance().setFakeBoldFlag(tab1Text,false);
            tab3Text.setSelected(true);
            tab1Text.setSelected(false);
            tab2Text.setSelected(false);

            underline3.setVisibility(View.VISIBLE);
            underline3.setSelected(true);
            underline1.setVisibility(View.GONE);
            underline2.setVisibility(View.GONE);
        }
    }


}
