// Stand-in for the TZ (Coral/ShanHu) ad SDK's loader. It shows nothing: load() reports one
// placeholder download ad (and, with reward(true), its reward task) through the listener later,
// on the main thread.
package com.tz.sdk.core.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADLoader {
    private final Context context;
    private ADType type;
    private ADSource source;
    private int count = 1;
    private boolean reward;
    private Map<String, Object> params = new HashMap<>();

    public ADLoader(Context context) {
        this.context = context;
    }

    public ADLoader get(ADType type) {
        this.type = type;
        return this;
    }

    public ADLoader from(ADSource source) {
        this.source = source;
        return this;
    }

    public ADLoader count(int count) {
        this.count = count;
        return this;
    }

    public ADLoader reward(boolean reward) {
        this.reward = reward;
        return this;
    }

    public ADLoader with(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    public void load(final CoralADListener listener) {
        final List<CoralAD> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AdMetaInfo info = new AdMetaInfo();
            info.title = "Coral app " + (i + 1);
            info.desc = "download and try";
            ads.add(new CoralAD(info));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdLoaded(ads);
            if (reward) {
                Object taskType = params.get("task_type");
                listener.onTaskAvailable(new RewardTask(taskType instanceof Integer ? (Integer) taskType : 0));
            }
        });
    }
}
