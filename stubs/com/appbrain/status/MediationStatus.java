// Stand-in for the host ad SDK.
package com.appbrain.status;

public enum MediationStatus {
    NO_FILL, ERROR
}
