// Stand-in for the TZ (Coral/ShanHu) ad SDK: an error reported to the listener.
package com.tz.sdk.core.ad;

public class ADError {
    private final int code;
    private final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ADError{code=" + code + ", message=" + message + "}";
    }
}
