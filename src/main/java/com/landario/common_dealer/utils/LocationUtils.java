/*
 * Picks one location from the last fixes that each enabled provider has cached, without asking for
 * new ones.
 */
package com.landario.common_dealer.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Last known location.
 */
public class LocationUtils {
    /** The most accurate (then newest) last-known location of the enabled providers, or null. */
    @SuppressLint("MissingPermission")
    public static Location getBestLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                // A SecurityException skips only that provider, so the others are still compared.
                continue;
            }
            // A smaller accuracy value is a tighter radius in metres, so a 5 m fix beats a 30 m
            // fix. When two fixes have equal accuracy, the one with the later getTime wins.
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy()
                    || (location.getAccuracy() == best.getAccuracy() && location.getTime() > best.getTime()))) {
                best = location;
            }
        }
        return best;
    }
}
