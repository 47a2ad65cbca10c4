/*
 * Helpers for weather views and weather requests. They choose a header background by local time of
 * day, read a rounded last-known location, and build a URL-safe parameter through
 * CommonUtils2.encryptBytes. They also map numeric weather icon codes to drawables and produce a
 * UTC time key. The helpers share no state; encodeSignedParams takes its time key as a string,
 * which getTimeKey can supply. Each helper catches its own exceptions and returns a fallback value
 * instead of throwing, or, for setWeatherIcon, leaves the view as it was.
 */
package com.teldalin.murphy.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teldalin.murphy.R;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeatherUtils {
	
	/**
	 * Rounds to three decimal places: 37.12345 becomes 37123.45, rounds to 37123, then divides
	 * back to 37.123.
	 */
	private static double round3(double value) {
        return Math.round(value * 1000) / 1000.0;
    }
	
    public static int getWeatherHeaderBg(){
    	try {
    		// HHmm read as a number turns 09:30 into 930 and 00:05 into 5. Each band excludes its
    		// lower bound, so 06:00 gets the third background, 10:00 the first and 18:00 the
    		// second.
    		int timeOfDay = Integer.valueOf(DateFormat.format("HHmm", Calendar.getInstance()).toString());
    		if(timeOfDay > 600 && timeOfDay <= 1000){
    			return R.drawable.lock_weather_header_bg1;
    		} else if(timeOfDay > 1000 && timeOfDay <= 1800){
    			return R.drawable.lock_weather_header_bg2;
    		} else {
    			return R.drawable.lock_weather_header_bg3;
    		}
		} catch (Exception e) {
			e.printStackTrace();
			return R.drawable.lock_weather_header_bg1;
		}
    }
    
    public static String getLocationString(Context context) {
    	if (context == null) return "";
        try {
        	int permissionFine = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
        	int permissionCoarse = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        	// Both fine and coarse permission must be granted; if either is missing, the method
        	// returns an empty string.
        	if(permissionFine == PackageManager.PERMISSION_GRANTED && permissionCoarse == PackageManager.PERMISSION_GRANTED) {
        		LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				List<String> providers = mLocationManager.getProviders(true);
				String locationProvider = null;
				// Only enabled providers are listed. Network wins over GPS, which wins over
				// passive.
				if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
					locationProvider = LocationManager.NETWORK_PROVIDER;
				} else if (providers.contains(LocationManager.GPS_PROVIDER)) {
					locationProvider = LocationManager.GPS_PROVIDER;
				} else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
					locationProvider = LocationManager.PASSIVE_PROVIDER;
				}
				if(locationProvider != null){
					// Only the cached last fix is read, so no location request is started, and a
					// device with no cached fix yields an empty string.
					Location location = mLocationManager.getLastKnownLocation(locationProvider);
					if(location != null){
						// Produces a pair such as 37.123,-122.456.
						return round3(location.getLatitude()) + "," + round3(location.getLongitude());
					}
				}
        	}
			return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    public static String encodeSignedParams(String deviceId, String timeKey, String projectId, String url) {
		try {
			// The three fields are joined with CRLF and passed with projectId to
			// CommonUtils2.encryptBytes. The bytes are Base64-encoded on one line and then
			// URL-encoded, since Base64 output can contain +, / and =. Any failure returns null.
			String data = deviceId + "\r\n" + timeKey + "\r\n" + url;
			byte[] encrypted = CommonUtils2.encryptBytes(data, projectId);
			return URLEncoder.encode(Base64.encodeToString(encrypted, Base64.NO_WRAP), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
    
    public static void setWeatherIcon(String icon, View view){
    	try {
    		// A code that is not a number throws inside the try, so the view keeps its current
    		// visibility and background.
    		int iconId = Integer.valueOf(icon);
            if ((iconId >= 3 && iconId <= 5)
                    || (iconId >= 7 && iconId <= 12)
                    || (iconId >= 21 && iconId <= 25)
                    ||  iconId == 301) {
            	view.setVisibility(View.VISIBLE);
            	view.setBackgroundResource(R.drawable.lock_weather_rain_icon);
            } else if ((iconId >= 13 && iconId <= 17)
                    || (iconId >= 26 && iconId <= 28)
                    || iconId == 19 || iconId == 33
                    || iconId == 302) {
            	view.setVisibility(View.VISIBLE);
            	view.setBackgroundResource(R.drawable.lock_weather_snow_icon);
            } else if (iconId == 6) {
            	view.setVisibility(View.VISIBLE);
            	view.setBackgroundResource(R.drawable.lock_weather_rain_snow_icon);
            } else {
            	// Codes outside the listed ranges, such as 1, 2, 18 and 20, hide the view.
            	view.setVisibility(View.GONE);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public static String getTimeKey() {
		try {
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			// Subtracting the zone and daylight offsets shifts the calendar so that its local
			// fields read UTC time.
			calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)));
			String time = DateFormat.format("yyyyMMddkkmm", calendar).toString();
			// Cutting the final minute digit leaves an 11-character key that changes every ten
			// minutes; minutes 30 to 39 all end in 3.
			return time.substring(0, time.length()-1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
