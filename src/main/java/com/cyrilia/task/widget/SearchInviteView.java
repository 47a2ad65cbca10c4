/*
 * A search bar that inflates layout_search_invite into itself and checks a typed ID before handing
 * it on. Each constructor stores the context, inflates the layout, looks up the input and the
 * button, and attaches the click handler. On click, the trimmed text must be non-empty and at
 * least five characters long, or a toast explains the problem and nothing is passed on. A valid
 * keyword goes through InputMethodUtils and then to the listener given to
 * setOnKeywordSearchListener.
 */
package com.cyrilia.task.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cyrilia.task.R;
import com.landario.common_dealer.utils.InputMethodUtils;
import com.landario.common_dealer.utils.ToastUtil;

/**
 * 搜索徒弟行为组件
 */
public class SearchInviteView extends LinearLayout {
    //context
    private Context context;
    //关键词输入框
    private EditText keywordInput;
    //搜索按钮
    private com.landario.common_dealer.widget.NoDoubleClickTextView searchButton;
    //关键词搜索事件处理器
    private OnKeywordSearchListener keywordSearchListener;

    public SearchInviteView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SearchInviteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SearchInviteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    //初始化布局
    private void initView() {
        //加载布局
        View baseView = inflate(context, R.layout.layout_search_invite, this);
        //关键词输入框
        keywordInput = (EditText) baseView.findViewById(R.id.et_keyword_layout_search_invite);
        //搜索按钮
        searchButton = (com.landario.common_dealer.widget.NoDoubleClickTextView) baseView.findViewById(R.id.tv_search_layout_search_invite);
        //绑定事件监听
        bindListeners();
    }

    /**
     * 绑定事件监听
     */
    private void bindListeners() {
        //搜索按钮
        searchButton.setOnClickListener(v -> onSearchClick(v));
    }

    /**
     * 搜索按钮点击处理
     */
    private void onSearchClick(View v) {
        //关键词
        String keyword = keywordInput.getText().toString().trim();
        //判断关键词合法性
        if (TextUtils.isEmpty(keyword)) {
            // Trimming comes first, so input of only spaces lands here. Example: "1234" passes
            // this check and fails the length check below, while " 12345 " trims to five
            // characters and is accepted.
            ToastUtil.shortShow(context, "请输入徒弟ID");
        } else if (keyword.length() < 5) {
            ToastUtil.shortShow(context, "请输入正确的徒弟ID（5位数及以上）");
        } else {
            //隐藏软键盘
            InputMethodUtils.showOrHide(context, keywordInput, true);
            //回调处理
            keywordSearchListener.onKeywordSearch(keyword);
        }
    }

    /**
     * 清空关键词
     */
    public void clearKeyword() {
        // Only the text is emptied; the listener is not called.
        keywordInput.setText("");
    }

    /**
     * 搜索事件处理
     */
    public interface OnKeywordSearchListener {
        /**
         * 关键词搜索响应
         *
         * @param keyWord 关键词
         */
        void onKeywordSearch(String keyWord);
    }

    /**
     * 设置搜索响应监听
     *
     * @param listener 监听器
     */
    public void setOnKeywordSearchListener(OnKeywordSearchListener listener) {
        // Replaces any earlier listener. onSearchClick calls it only when the keyword passes both
        // checks.
        this.keywordSearchListener = listener;
    }
}
