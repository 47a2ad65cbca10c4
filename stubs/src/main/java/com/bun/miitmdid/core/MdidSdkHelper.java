// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served here). The device stands in for a
// phone whose OAID service answers with an id derived from ANDROID_ID; the answer comes later, on
// the main thread, never from inside InitSdk.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isGetOAID, final IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String oaid = UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes()).toString();
        final IdSupplier supplier = new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }
        };
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.OnSupport(true, supplier));
        }
        return 0;
    }
}
