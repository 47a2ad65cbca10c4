/*
 * Search bar made of an input, a search button and a clear button, inflated from its layout in
 * every constructor. Each text change goes straight to the listener: non-empty text shows the
 * clear button and searches with the trimmed text, and empty text hides the button and cancels.
 * The search button searches again with the current text, or shows a toast when it is blank. The
 * listener must be set before any text change or click, since every path calls it without a null
 * check.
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
import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.dravibex.daniao.R;

/**
 * 关键字搜索自定义View
 */
public class SearchDreamView extends LinearLayout{
    /**
     * Used for inflation and for the toast.
     */
    private Context context;
    private EditText keywordInput;  //关键字输入框
    private NoDoubleClickButton searchButton;  //搜索按钮
    private NoDoubleClickImageView clearButton;  //清空输入框按钮
    private KeywordSearchListener2 searchListener;  //搜索关键字监听器


    public SearchDreamView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchDreamView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public SearchDreamView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 绑定视图监听
     */
    private void bindListeners(){
        //输入框文字改变监听,有文字时立即搜索,为空时隐藏清空按钮并取消搜索
        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The test uses the untrimmed length, so input of only spaces counts as non-empty
                // and searches with an empty keyword, while the search button shows a toast for
                // the same text.
                if(s.length()>0){
                    clearButton.setVisibility(VISIBLE);
                    String keyword = keywordInput.getText().toString().trim();
                    searchListener.onKeywordSearch(keyword);
                }else {
                    clearButton.setVisibility(GONE);
                    searchListener.onCancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //搜索按钮点击监听
        searchButton.setOnClickListener(this::onSearchClick);

        //清空输入框点击监听
        clearButton.setOnClickListener(v -> onClearClick(v));
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        View view = View.inflate(context, R.layout.layout_search_dream, this);
        keywordInput = view.findViewById(R.id.et_keyword_layout_search_dream);
        clearButton = view.findViewById(R.id.iv_delete_layout_search_dream);
        searchButton = view.findViewById(R.id.btn_layout_search_dream);
        bindListeners();
    }

    /**
     * 搜索按钮点击监听
     */
    private void onSearchClick(View view) {
        // Trimmed, so "  dream  " searches for "dream" and input of only spaces gets the toast.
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
        // Setting empty text makes the watcher hide the clear button and call onCancel, and then
        // this line calls onCancel again.
        keywordInput.setText("");
        searchListener.onCancel();
    }

    /**
     * 关键字搜索监听
     */
    public interface KeywordSearchListener2{
        void onKeywordSearch(String keyword);
        void onCancel();
    }

    /**
     * 设置关键字
     */
    public void setKeyword(String keyword){
        // Passes through the text watcher, so a non-empty keyword searches at once and an empty
        // one cancels.
        keywordInput.setText(keyword);
    }

    /**
     * 设置关键字搜索监听器
     */
    public void setOnKeywordSearchListener(KeywordSearchListener2 searchListener){
        this.searchListener = searchListener;
    }

}
