/*
 * Callback for a clicked list item, given its entity and position.
 */
package com.cyrilia.task.everydayhongbao.callback;

public interface ItemClickListener {
    void onItemClick(Object entity,int position);
}
