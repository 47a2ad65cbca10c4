// Stand-in for the TZ (Coral/ShanHu) ad SDK: the ad networks a loader can ask.
package com.tz.sdk.core.ad;

public enum ADSource {
    CORAL
}
