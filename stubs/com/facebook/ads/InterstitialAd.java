// Stand-in for the Audience Network SDK.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        AdServer.load(placementId, this, () -> listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Returns nothing and shows a Dialog, while the real SDK's show returns a boolean and opens
     * its own full-screen activity.
     */
    public void show() {
        InterstitialAdListener shown = listener;
        loaded = false;
        View ad = new View(context);
        ad.setOnClickListener(view -> shown.onAdClicked(this));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> shown.onInterstitialDismissed(this));
        dialog.show();
        shown.onInterstitialDisplayed(this);
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    public class InterstitialLoadAdConfig {
        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
