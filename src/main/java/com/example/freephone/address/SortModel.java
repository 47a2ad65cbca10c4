/*
 * Contact entry for the address list. ContactAdapter reads sortLetters for headers and side-bar
 * jumps, and reads nameSpannable and number for each row. toString reports only sortLetters and
 * sortToken.
 */
package com.example.freephone.address;

import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import cn.tinkling.t9.T9MatchInfo;

/**
 * 排序Model
 */
public class SortModel extends Contact implements Parcelable {

    public String sortLetters;    // 这个用来存储的汉字对应的首字母

    public SortToken sortToken = new SortToken();

    /**
     * 用作高亮显示
     */
    public SpannableStringBuilder nameSpannable, numberSpannable;

    /**
     * 用作T9支持
     */
    public T9MatchInfo nameMatchInfo, numberMatchInfo;

    public SortModel(String name, String number, String sortKey, String id) {
        super(name, number, sortKey, id);
    }

    @Override
    public String toString() {
        return "SortModel [sortLetters=" + sortLetters + ", sortToken="
                + sortToken.toString() + "]";
    }

}
