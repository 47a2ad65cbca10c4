package com.cyrilia.task.callback;

/**
 * The item is passed as Object, so callers cast to the expected type.
 */
public interface ItemSelectListener {
    /**
     * 选择列表项item回调
     * @param item 选中的item
     * @param position 选中的item位置
     */
    void onItemSelected(Object item, int position);
}
