/*
 * Asks the MSA SDK for device identifiers and passes the result to an AppIdsUpdater callback. The
 * OAID is passed only when the SDK reports support and supplies an IdSupplier; otherwise the id is
 * null.
 */
package com.landario.common_dealer;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the device's OAID through the MSA SDK and hands it to the caller's AppIdsUpdater.
 */
public class MiitHelper {

    public void getDeviceIds(Context context, final AppIdsUpdater updater) {
        MdidSdkHelper.InitSdk(context, true, (isSupport, supplier) -> {
            // With no updater, the SDK result is dropped.
            if (updater != null) {
                updater.OnIdsAvailed(isSupport, oaidOf(isSupport, supplier));
            }
        });
    }

    private static String oaidOf(boolean isSupport, IdSupplier supplier) {
        return isSupport && supplier != null ? supplier.getOAID() : null;
    }

    public interface AppIdsUpdater {
        void OnIdsAvailed(boolean isSupportOaid, String id);
    }
}
