/*
 * Response type for opening a box; it adds no fields to BaseResult.
 */
package com.cyrilia.task.newtreasurebox.result;

import com.cyrilia.task.http.result.BaseResult;

public class NewTreasureBoxReceiveResult extends BaseResult {
    private static final long serialVersionUID = 1L;
}
