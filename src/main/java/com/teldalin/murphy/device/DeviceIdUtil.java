/*
 * Produces a device identifier and caches it in AppPrefs, so later calls return the stored value.
 * When nothing is stored, it tries the telephony device id, which needs READ_PHONE_STATE.
 * Otherwise it passes a string built from a MAC address, the build serial, the android_id setting
 * and the maker, brand and model names to CommonUtils2.hashString. getMacAddress supplies the MAC
 * part and picks its reading method by API level. If every step fails or leaves the id empty, a
 * random UUID is returned without being stored.
 */
package com.teldalin.murphy.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.teldalin.murphy.prefs.AppPrefs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdUtil {

    /**
     * Starts from the placeholder 02:00:00:00:00:00 and overwrites it only when a read succeeds.
     * An exception is printed, and the placeholder, or whatever was read before it, is returned.
     * The context is used only below API 23.
     */
    private static String getMacAddress(final Context context) {
    	int sdk = Build.VERSION.SDK_INT;
		String defaultString = "02:00:00:00:00:00";
    	try {
			if(context != null && sdk < Build.VERSION_CODES.M) {
				WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				if(wifiManager != null){
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					if(wifiInfo != null) {
						String mac = wifiInfo.getMacAddress();
						if(!TextUtils.isEmpty(mac))
							defaultString = mac.toUpperCase(Locale.ENGLISH);
					}
				}
			}else if(sdk >= Build.VERSION_CODES.M && sdk < Build.VERSION_CODES.N) {
				// Takes the first line of the wlan0 sysfs file as is; an empty file makes readLine
				// return null, and that null becomes the result.
				BufferedReader bufferedReader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
				defaultString = bufferedReader.readLine();
			}else if(sdk >= Build.VERSION_CODES.N) {
				List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
		        for(NetworkInterface networkInterface : interfaces) {
		        	String name = networkInterface.getName();
		        	if(!name.equalsIgnoreCase("wlan0"))
		        		continue;
					byte[] addressbyte = networkInterface.getHardwareAddress();
		            if (addressbyte != null) {
		                StringBuilder strBuilder = new StringBuilder();
		                for (byte b : addressbyte) {
		                    // Each byte becomes two uppercase hex digits and a colon, so bytes
		                    // 0x0A and 0xFF give 0A:FF: before the trailing colon is cut. An empty
		                    // array replaces the placeholder with an empty string.
		                    strBuilder.append(String.format("%02X:", b));
		                }
		                if (strBuilder.length() > 0) {
		                    strBuilder.deleteCharAt(strBuilder.length() - 1);
		                }
		                defaultString = strBuilder.toString();
		            }
		        }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return defaultString;
    }
    
    public static String getDeviceId2(Context context) {
    	String deviceId = "";
    	try {
			deviceId = AppPrefs.getMurphyNewsUserId(context);
			if(TextUtils.isEmpty(deviceId)){
				if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
					TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);  
					try {
						deviceId = tm.getDeviceId();
					} catch (SecurityException e) {
						// API 29+ refuses the IMEI to ordinary apps; the hash below stands in.
					}
				}
		    	if(TextUtils.isEmpty(deviceId)){
		    		// The hashed input reads
		    		// ;mac:<mac>;ser:<serial>;adi:<android_id>;add:<maker><brand><model>, so the
		    		// hash stays the same only while each of those values does.
		    		String serial = ";ser:"+android.os.Build.SERIAL;
		    		String add = ";adi:" + Settings.Secure.getString(context.getContentResolver(), "android_id");
		            add += ";add:" + android.os.Build.MANUFACTURER + android.os.Build.BRAND + android.os.Build.MODEL;
		    		StringBuffer sb = new StringBuffer();
		    		deviceId = CommonUtils2.hashString(sb.append(";mac:" + getMacAddress(context)).append(serial).append(add).toString());
		    	}
		    	// The hash is stored too, so this branch runs only while the preference is empty.
		    	AppPrefs.setMurphyNewsUserId(context, deviceId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	 	// The UUID is 32 hex characters once the dashes are removed and is not saved, so every
	 	// call that reaches this line returns a different id.
	 	if(TextUtils.isEmpty(deviceId))
	   	 	return UUID.randomUUID().toString().replace("-", "");
    	return deviceId;
    }
}
