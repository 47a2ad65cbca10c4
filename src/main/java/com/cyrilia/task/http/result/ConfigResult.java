/*
 * Reply envelope whose data field is a list of ConfigList entries.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.ConfigList;
import java.util.List;

public class ConfigResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public List<ConfigList> data;
}
