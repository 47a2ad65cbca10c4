/*
 * Reads the carrier name for one SIM slot through SubscriptionManager and turns every missing
 * piece into an empty string.
 */
package com.cyrilia.task.util;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

/** Dual-SIM probe: the carrier name of the SIM in a slot, "" when the slot is empty or unreadable. */
public class SimInfoUtils {

    public static String getSimSlotInfo(Context context, int slot) {
        // The lookup needs the phone-state permission. Without it, the SecurityException is caught
        // and an empty string is returned.
        try {
            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            SubscriptionInfo info = sm == null ? null : sm.getActiveSubscriptionInfoForSimSlotIndex(slot);
            return info == null || info.getCarrierName() == null ? "" : info.getCarrierName().toString();
        } catch (SecurityException e) {
            return "";
        }
    }
}
