/*
 * Shadows Geocoder with one known place, set through name(). A lookup near that place returns it,
 * every other lookup returns an empty list, and isPresent always reports a geocoder.
 */
package start;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A phone's geocoder (StartApp's shadow): it names the place the host's location setting names
 * (-Dlocation=LAT,LNG,CITY) for coordinates within about 10 km of it, and knows no other place.
 */
@Implements(Geocoder.class)
public class PhoneGeocoder {
    /**
     * Static so StartApp can set it before any Geocoder exists. It is null until name() runs, and
     * until then every lookup returns an empty list.
     */
    private static Address place;

    /** The place the phone stands in, by its coordinates and city. */
    static void name(double latitude, double longitude, String city) {
        place = new Address(Locale.CHINA);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setLocality(city);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Near means less than 0.1 degree away on both axes. Example: with the place at
        // 39.9042,116.4074, a lookup at 39.95,116.45 matches and one at 40.05,116.40 does not.
        boolean near = place != null && Math.abs(latitude - place.getLatitude()) < 0.1 && Math.abs(longitude - place.getLongitude()) < 0.1;
        // A maxResults of zero or less gives an empty list even for the known place.
        return near && maxResults > 0 ? Collections.singletonList(place) : Collections.emptyList();
    }
}
