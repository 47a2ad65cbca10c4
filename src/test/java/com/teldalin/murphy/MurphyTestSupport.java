/*
 * Brings up the servers, Fresco and the news SDK in the order the SDK needs them. It also gives
 * the tests a single way to wait for results that arrive from other threads.
 */
package com.teldalin.murphy;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.teldalin.murphy.config.AppState;
import com.teldalin.murphy.sdk.MurphyNewsMobs;
import com.teldalin.murphy.sdk.NewsSdkConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import testsupport.SignedIn;
import testsupport.StubServers;

/** Starts the stand-in servers and the news SDK as the app's Application does. */
final class MurphyTestSupport {
    private MurphyTestSupport() {
    }

    static Application initSdk() {
        // The servers start first because the SDK asks them for its config as soon as it is
        // initialised.
        StubServers.start();
        Application app = RuntimeEnvironment.getApplication();
        // Guarded so that a second initSdk in the same test, as ChargeScreenTest makes, does not
        // initialise Fresco again.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        MurphyNewsMobs.init(app, new NewsSdkConfig.Builder()
                .appId("YOUR_MURPHY_APP_ID")
                .appSecret("YOUR_MURPHY_APP_SECRET").build());
        // init returns before the config arrives. Waiting for adPlatFormInfo keeps tests from
        // sending broadcasts to an SDK that has no config yet.
        waitFor("SDK config", () -> AppState.adPlatFormInfo != null);
        return app;
    }

    /** Runs main-thread work until the condition holds (HTTP answers arrive on other threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        SignedIn.waitFor(what, condition);
    }
}
