/*
 * Wraps libphonenumber. One method checks a digit string as a national number under country code
 * 86; the other looks up an offline geographic description for display.
 */
package com.example.freephone.calllog;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.util.Locale;

public class PhoneNumberHelper {
    private static final String TAG = "CallerInfo";

    public static boolean isValidNumber2(String number) {
        // Only plain digit strings parse; spaces or dashes throw NumberFormatException.
        long phone = Long.parseLong(number);
        PhoneNumberUtil pnu = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
        phoneNumber.setCountryCode(86);
        phoneNumber.setNationalNumber(phone);

        return pnu.isValidNumber(phoneNumber);
    }

    /**
     * Return a human-readable description of the geographic origins of
     * the specified number (e.g. "Beijing" or "Palo Alto, CA").
     */
    public static String getGeoDescription2(Context context, String number) {
        if (TextUtils.isEmpty(number)) {

            return null;
        }

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        PhoneNumberOfflineGeocoder geocoder = PhoneNumberOfflineGeocoder.getInstance();
        Phonenumber.PhoneNumber pn = null;
        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.locale;
        //注意locale有可能是空的
        String countryIso;

        TelephonyManager detector = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The network's country decides how numbers without a country code are read; when it is
        // empty, the system locale's country is used instead.
        countryIso = detector.getNetworkCountryIso().toUpperCase();

        // 无网络国家码时按系统语言的国家解析
        if (TextUtils.isEmpty(countryIso)) {
            countryIso = locale.getCountry();

        }

        try

        {

            // A number that cannot be parsed leaves pn null, and the method then returns null.
            pn = phoneUtil.parse(number, countryIso);

        } catch (NumberParseException e) {

        }


        String desc;
        if (pn != null) {

            // The description is in the language of the current locale.
            desc = geocoder.getDescriptionForNumber(pn, locale);

        } else

        {
            desc = null;
        }

        return desc;
    }
}
