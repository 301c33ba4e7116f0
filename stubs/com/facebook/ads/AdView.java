// Stand-in for the Audience Network SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        // Decides fill from the placement ID's form, where the real SDK requests an ad over the
        // network.
        AdServer.load(placementId, this, () -> listener,
                () -> setOnClickListener(view -> listener.onAdClicked(this)));
    }

    public void destroy() {
        listener = null;
        setOnClickListener(null);
    }

    public class AdViewLoadConfig {
        public AdViewLoadConfig withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
