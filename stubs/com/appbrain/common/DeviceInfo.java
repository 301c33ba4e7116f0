// Stand-in for the host ad SDK.
package com.appbrain.common;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceInfo {
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration()
                .isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
    }
}
