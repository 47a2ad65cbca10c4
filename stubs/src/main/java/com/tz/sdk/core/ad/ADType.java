// Stand-in for the TZ (Coral/ShanHu) ad SDK: the ad kinds a loader can ask for.
package com.tz.sdk.core.ad;

public enum ADType {
    APP_DOWNLOAD
}
