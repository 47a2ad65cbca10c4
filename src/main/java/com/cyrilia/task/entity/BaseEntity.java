/*
 * Common base for the task entities, making every subclass serializable and an ActivityCallback.
 * It also carries list-row state, so an adapter can draw placeholder rows (empty, loading, first
 * load, see more, no more) from the same list as the data. Each isType method compares viewType
 * with one of the codes noted beside that field. The text and height getters return defaults (100
 * dp and fixed strings) unless a setter has replaced them.
 */
package com.cyrilia.task.entity;

import com.cyrilia.task.ActivityCallback;

import java.io.Serializable;

public class BaseEntity implements Serializable, ActivityCallback {

    private static final long serialVersionUID = 1L;
    /**
     * Paging id that callers assign through setIdForPage; it stays 0 until then.
     */
    private int _idForPage;
    public String jumpData;
    // 0 普通, 1 无数据, 2 加载更多, 4 首次加载, 5 查看更多, 6 没有更多
    public int viewType = 0;

    /**
     * Placeholder text and heights for rows whose viewType marks them as empty or loading; each
     * one can be replaced through its setter.
     */
    private String _nothingText = "没有数据";
    private String _loadingText = "正在加载";
    private int _loadingHeightDp = 100;
    private int _nothingHeightDp = 100;
    /**
     * 首次加载时候用
     */
    private int _firstloadHeightDp = 100;

    public int getFirstLoadHeightDp() {
        return _firstloadHeightDp;
    }

    public int getIdForPage() {
        return _idForPage;
    }

    public int getLoadingHeightDp() {
        return _loadingHeightDp;
    }

    public String getLoadingText() {
        return _loadingText;
    }

    public int getNothingHeightDp() {
        return _nothingHeightDp;
    }

    public String getNothingText() {
        return _nothingText;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Code 4 marks the first-load placeholder, whose height comes from getFirstLoadHeightDp.
     */
    public boolean isTypeFirstLoad() {
        return viewType == 4;
    }

    public boolean isTypeLoadingMore() {
        return viewType == 2;
    }

    public boolean isTypeNoMore() {
        return viewType == 6;
    }

    public boolean isTypeNormal() {
        return viewType == 0;
    }

    public boolean isTypeNothing() {
        return viewType == 1;
    }

    public boolean isTypeSeeMore() {
        return viewType == 5;
    }

    public void setFirstLoadHeightDp(int _firstloadHeightDp) {
        this._firstloadHeightDp = _firstloadHeightDp;
    }

    public void setIdForPage(int _idForPage) {
        this._idForPage = _idForPage;
    }

    public void setLoadingHeightDp(int _loadingheightDp) {
        _loadingHeightDp = _loadingheightDp;
    }

    public void setLoadingText(String _loadingtxt) {
        _loadingText = _loadingtxt;
    }

    public void setNothingHeightDp(int _nothingheightDp) {
        _nothingHeightDp = _nothingheightDp;
    }

    public void setNothingText(String _nothingtxt) {
        _nothingText = _nothingtxt;
    }

    /**
     * Selection flag for list UIs, kept apart from viewType.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The value is not checked, so a code such as 3, which is outside 0, 1, 2, 4, 5 and 6, makes
     * every isType method return false.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
