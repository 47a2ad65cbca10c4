/*
 * Search bar made of an input, a go button and a clear button, inflated from its layout in each
 * constructor. Text changes only show or hide the clear button. A search is reported only when the
 * go button is pressed with non-blank text or when setSearchText is called. The clear button
 * empties the input and reports a cancel, and the listener must be set before any click or
 * setSearchText call.
 */
package com.dravibex.daniao.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.landario.common_dealer.widget.NoDoubleClickTextView;
import com.dravibex.daniao.R;

/**
 * 关键字搜索自定义View
 */
public class SearchRingView extends LinearLayout{
    private Context context;

    private EditText keywordInput;  //关键字输入框
    private NoDoubleClickTextView goButton;  //跳转按钮
    private NoDoubleClickImageView clearButton;  //清空输入框按钮

    private KeywordSearchListener searchListener;  //关键字搜索监听器

    public SearchRingView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchRingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public SearchRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 绑定视图监听
     */
    private void bindListeners(){
        //输入框文字改变监听,若文字为空时则隐藏清空输入框按钮
        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the dream search view, typing never calls the listener; it only shows or
                // hides the clear button.
                if(s.length()>0){
                    clearButton.setVisibility(VISIBLE);
                }else {
                    clearButton.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //跳转按钮点击监听
        goButton.setOnClickListener(v -> onGoClick(v));

        //清空输入框点击监听
        clearButton.setOnClickListener(v -> onClearClick(v));
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        View view = View.inflate(context, R.layout.layout_search_ring, this);
        keywordInput = view.findViewById(R.id.et_keyword_layout_search_ring);
        goButton = view.findViewById(R.id.tv_go_layout_search_ring);
        clearButton = view.findViewById(R.id.iv_delete_layout_search_ring);
        bindListeners();
    }

    /**
     * 跳转按钮点击监听
     */
    private void onGoClick(View view) {
        // The text is trimmed, so input of only whitespace shows the toast and nothing is
        // searched.
        String keyword = keywordInput.getText().toString().trim();
        if(TextUtils.isEmpty(keyword)){
            ToastUtil.shortShow(context,"请输入关键字");
            return;
        }
        searchListener.onKeywordSearch(keyword);
    }

    /**
     * 清空输入框按钮点击监听
     */
    private void onClearClick(View v){
        // Here the watcher only hides the clear button, so onCancel is reported once.
        keywordInput.setText("");
        searchListener.onCancel();
    }

    /**
     * 关键字搜索监听
     */
    public interface KeywordSearchListener{
        void onKeywordSearch(String keyword);
        void onCancel();
    }

    /**
     * 设置关键字搜索监听器
     */
    public void setOnKeywordSearchListener(KeywordSearchListener searchListener){
        this.searchListener = searchListener;
    }

    /**
     * 设置搜索词
     */
    public void setSearchText(String text){
        // Reports the text exactly as given, without the go button's trim or blank check, so an
        // empty string is still passed on as a search.
        keywordInput.setText(text);
        searchListener.onKeywordSearch(text);
    }
}
