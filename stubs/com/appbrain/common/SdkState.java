// Stand-in for the host ad SDK.
package com.appbrain.common;

public class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private boolean adLoadingAllowed = true;

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public boolean isAdLoadingAllowed() {
        return adLoadingAllowed;
    }

    public void setAdLoadingAllowed(boolean allowed) {
        adLoadingAllowed = allowed;
    }
}
