// Stand-in for the Pangle (bytedance openadsdk 3.x) ad SDK, not served here: only the members the
// app calls. Ads show nothing; load, render, show, close and reward are reported to the listener the
// code hands over, later and on the main thread (never from inside the load call).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_BROWSER = 2;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
