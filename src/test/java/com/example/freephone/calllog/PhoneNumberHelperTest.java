/*
 * Checks PhoneNumberHelper.getGeoDescription2 under an English US locale. With the network country
 * set to cn, a mobile number gives its region name in English, and an empty number gives null. The
 * app-name check runs first, so a failure there points at resource loading rather than at the
 * helper.
 */
package com.example.freephone.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dravibex.daniao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import testsupport.Device;

/** The call log's number origin, read with the app's resources and the device's network country. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class PhoneNumberHelperTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void describesAChineseMobileNumberFromTheNetworkCountry() {
        Context context = RuntimeEnvironment.getApplication();
        // The aapt-built resources are the ones loaded.
        assertEquals("Daniao", context.getString(R.string.app_name));
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // The number has no country code, so the network country decides how it is read.
        Shadows.shadowOf(telephony).setNetworkCountryIso("cn");

        assertEquals("Beijing", PhoneNumberHelper.getGeoDescription2(context, "13800138000").trim());
        assertNull(PhoneNumberHelper.getGeoDescription2(context, ""));
    }
}
