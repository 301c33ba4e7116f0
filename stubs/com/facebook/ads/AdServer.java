// Stand-in for the Audience Network ad server, answering on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

class AdServer {
    static void load(String placementId, Ad ad, Supplier<AdListener> listener, Runnable filled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current == null) {
                return;
            }
            // Fill comes from the placement id's form, not a network request.
            if (placementId.matches("\\d+_\\d+")) {
                filled.run();
                current.onAdLoaded(ad);
            } else {
                current.onError(ad, new AdError(placementId.isEmpty() ? 2000 : AdError.NO_FILL_ERROR_CODE));
            }
        });
    }
}
