/*
 * Bridges Audience Network interstitials into the mediation interstitial interface.
 * requestInterstitialAd checks the SDK state and settings, creates an InterstitialAd for the
 * configured placement and starts an asynchronous load. Every outcome, including early failures,
 * reaches the caller through the listener rather than through a return value. showInterstitial
 * displays the ad only once it has loaded, and onDestroy releases the ad and clears the field so
 * that a later show returns false.
 */
package com.appbrain.facebook;

import android.content.Context;

import com.appbrain.status.MediationStatus;
import com.appbrain.common.SdkState;
import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppBrain mediation adapter for Facebook interstitials.
 */
public class FacebookAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    private static final String TAG = FacebookAppBrainInterstitialAdapter.class.getSimpleName();
    /**
     * Holds the ad from the most recent request; it is null before any request and after
     * onDestroy, and showInterstitial checks for that.
     */
    private InterstitialAd interstitialAd;

    public FacebookAppBrainInterstitialAdapter() {
    }

    @Override
    public void requestInterstitialAd(Context context, String jsonSettings, final InterstitialAdapterListener listener) {
        // Unlike the banner adapter's boolean return, a blocked load is reported here as ERROR
        // through the listener.
        if (!SdkState.getInstance().isAdLoadingAllowed()) {
            listener.onAdFailedToLoad(MediationStatus.ERROR);
            return;
        }

        // Initialize the Audience Network SDK if that has not happened yet.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }

        String placementId;
        try {
            JSONObject settings = new JSONObject(jsonSettings);
            // A missing placementId key and malformed JSON both throw JSONException and are
            // reported as ERROR.
            placementId = settings.getString("placementId");
        } catch (JSONException exception) {
            listener.onAdFailedToLoad(MediationStatus.ERROR);
            return;
        }

        // Each request replaces the field, so showInterstitial and onDestroy act only on the
        // latest ad.
        interstitialAd = new InterstitialAd(context, placementId);

        InterstitialAdListener adListener = new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // NO_FILL is reported only for the no-fill code; all other error codes become
                // ERROR.
                listener.onAdFailedToLoad(adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE
                        ? MediationStatus.NO_FILL : MediationStatus.ERROR);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // No implementation necessary
            }

            // Display and dismissal are forwarded so that the mediation layer learns when the ad
            // appears and when it closes.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                listener.onAdDisplayed();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onAdDismissed();
            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(adListener)
                .build());
    }

    @Override
    public boolean showInterstitial() {
        // Returns false without showing when no request was made, the ad was destroyed, or loading
        // has not finished or has failed. The null check comes first, so isAdLoaded is never
        // called on null.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Clearing the field makes a repeated onDestroy do nothing and makes showInterstitial
            // return false afterwards.
            interstitialAd = null;
        }
    }
}
