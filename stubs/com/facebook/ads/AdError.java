// Stand-in for the Audience Network SDK.
package com.facebook.ads;

public class AdError {
    private final int errorCode;

    AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
