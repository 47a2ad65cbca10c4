// Stand-in for the Tencent tmsdk coin module: an app kept for the retention reward.
package com.tmsdk.module.coin;

public class AppRetainModel {
    public long time;
    public String packageName;
    public int taskId;
    public String uniqueKey;
    public String apkPath;
    public int state;
    public String title;
    public String cta;
    public String icon;
    public int clickNum;

    public AppRetainModel(long time, String packageName, int taskId, String uniqueKey, String apkPath,
                          int state, String title, String cta, String icon) {
        this.time = time;
        this.packageName = packageName;
        this.taskId = taskId;
        this.uniqueKey = uniqueKey;
        this.apkPath = apkPath;
        this.state = state;
        this.title = title;
        this.cta = cta;
        this.icon = icon;
    }
}
