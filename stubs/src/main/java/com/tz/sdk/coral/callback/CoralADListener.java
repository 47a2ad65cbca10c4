// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
// Each hook answers whether the SDK should go on with its own handling (true by default).
package com.tz.sdk.coral.callback;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.h5.DownloadProcess;

public abstract class CoralADListener {
    public boolean openH5(CoralAD ad, String landingPageUrl) {
        return true;
    }

    public boolean download(DownloadProcess process) {
        return true;
    }
}
