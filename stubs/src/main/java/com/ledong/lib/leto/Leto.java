// Stand-in for the Leto game-center SDK com.ledong.lib.leto.Leto: no game center here, so starting
// it does nothing.
package com.ledong.lib.leto;

import android.app.Activity;

public class Leto {
    private static final Leto INSTANCE = new Leto();

    public static Leto getInstance() {
        return INSTANCE;
    }

    public void startGameCenter(Activity activity) {
    }
}
