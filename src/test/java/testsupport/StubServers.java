/*
 * Starts the stub servers at most once per JVM and hands every caller the same running Main.
 */
package testsupport;

import stubserver.Main;

/**
 * Starts the stand-in backends once per test JVM on the port that the build reserved
 * (daniao.stub.port), where the daniao.*.server properties already point the app.
 */
public final class StubServers {
    private static Main main;

    private StubServers() {
    }

    public static synchronized Main start() {
        if (main == null) {
            try {
                // Without the property the port is 0, so the servers take any free port.
                main = Main.start(Integer.parseInt(System.getProperty("daniao.stub.port", "0")));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return main;
    }
}
