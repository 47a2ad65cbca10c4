/*
 * Callback reporting each uploaded item together with its currentItem int.
 */
package com.cyrilia.task.listener;

import com.cyrilia.task.entity.TaskUploadItemEntity;

public interface UploadItemListener {

    void onItemUploaded(TaskUploadItemEntity uploadItem, int currentItem);
}
