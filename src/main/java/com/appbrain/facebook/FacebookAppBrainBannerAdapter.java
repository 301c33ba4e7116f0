/*
 * Bridges Audience Network banner ads into the mediation banner interface. loadBanner checks the
 * SDK state, initializes Audience Network, reads a placementId from the JSON settings, builds an
 * AdView sized for the screen, and starts an asynchronous load. The load's callbacks are forwarded
 * to the mediation listener. The AdView is kept in a field so that getView and onDestroy work on
 * the instance that loadBanner created, which means loadBanner must run first.
 */
package com.appbrain.facebook;

import android.content.Context;
import android.view.View;

import com.appbrain.status.MediationStatus;
import com.appbrain.common.DeviceInfo;
import com.appbrain.common.SdkState;
import com.appbrain.mediation.AppBrainBannerAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppBrain mediation adapter for Facebook banners.
 */
public class FacebookAppBrainBannerAdapter implements AppBrainBannerAdapter {
    private static final String TAG = FacebookAppBrainBannerAdapter.class.getSimpleName();
    private AdView adView;

    public FacebookAppBrainBannerAdapter() {
    }


    /**
     * Returns false at once, without calling the listener, when loading is not allowed or the
     * settings cannot be parsed. A true result only means a request was started; the outcome is
     * reported later through the listener.
     */
    public boolean loadBanner(Context context, String jsonSettings, final BannerAdapterListener listener) {
        if (!SdkState.getInstance().isAdLoadingAllowed()) {
            return false;
        }

        // Initialize the Audience Network SDK if that has not happened yet.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }

        String placementId;
        try {
            JSONObject settings = new JSONObject(jsonSettings);
            // getString throws JSONException when the key is absent, so settings such as {} and
            // malformed text both end in return false.
            placementId = settings.getString("placementId");
        } catch (JSONException exception) {
            return false;
        }

        // Large screens get the banner 90 high and all other screens the one 50 high.
        AdSize adSize = DeviceInfo.isLargeScreen(context) ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
        adView = new AdView(context, placementId, adSize);

        AdListener adListener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only the no-fill error code maps to NO_FILL; every other Audience Network error
                // code is reported as ERROR.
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

            // Impressions are not forwarded, because the mediation listener gets only load,
            // failure and click events from this adapter.
            @Override
            public void onLoggingImpression(Ad ad) {
                // No implementation necessary
            }
        };

        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build());

        return true;
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void onResume() {
        // No implementation necessary
    }

    @Override
    public void onPause() {
        // No implementation necessary
    }

    @Override
    public void onDestroy() {
        // Releases the AdView created by the most recent loadBanner call.
        adView.destroy();
    }
}
