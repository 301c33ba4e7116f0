// Stand-in for the host ad SDK.
package com.appbrain.mediation;

import android.content.Context;

import com.appbrain.status.MediationStatus;

public interface AppBrainInterstitialAdapter {
    void requestInterstitialAd(Context context, String jsonSettings, InterstitialAdapterListener listener);
    boolean showInterstitial();
    void onDestroy();

    interface InterstitialAdapterListener {
        void onAdLoaded();
        void onAdFailedToLoad(MediationStatus status);
        void onAdClicked();
        void onAdDisplayed();
        void onAdDismissed();
    }
}
