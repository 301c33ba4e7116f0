/*
 * Checks the Facebook adapters by running them through HostExample's play and listener and
 * comparing the recorded listener calls with expected lists. Each test gets its own activity and
 * an empty calls list. SdkState is a shared singleton, so a test that turns ad loading off must
 * turn it back on.
 */
package com.appbrain.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import com.appbrain.common.SdkState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class AdaptersTest extends HostExample {
    @Test
    public void run() {
        super.run();
        // With the settings property unset, the expected calls are the banner's load and click,
        // then the interstitial's load, display, click and dismiss; nothing is expected from the
        // show attempt after destroy.
        assertEquals(List.of("onAdLoaded", "onAdClicked", "onAdLoaded", "onAdDisplayed", "onAdClicked",
                "onAdDismissed"), calls);
    }

    @Test
    public void failuresReachTheHostAsStatus() {
        play("{}");
        SdkState.getInstance().setAdLoadingAllowed(false);
        play(FILLED);
        // Turned back on so that the later plays here, and later tests, can load.
        SdkState.getInstance().setAdLoadingAllowed(true);
        play("{\"placementId\":\"abc\"}");
        play("{\"placementId\":\"\"}");
        // The first two plays together are expected to give two ERROR calls. "abc" fails the stub
        // server's digits-underscore-digits test and is expected as NO_FILL twice; the empty ID is
        // expected as ERROR twice.
        assertEquals(List.of("onAdFailedToLoad ERROR", "onAdFailedToLoad ERROR", "onAdFailedToLoad NO_FILL",
                "onAdFailedToLoad NO_FILL", "onAdFailedToLoad ERROR", "onAdFailedToLoad ERROR"), calls);
    }

    @Test
    public void bannerIs50Or90HighAndSilentOnceDestroyed() {
        FacebookAppBrainBannerAdapter banner = new FacebookAppBrainBannerAdapter();
        banner.loadBanner(activity, FILLED, listener("banner"));
        // The height is set when the AdView is built, before the server answers. Robolectric's
        // default mdpi density of 1 keeps 50 dp at 50 px.
        assertEquals(50, banner.getView().getMinimumHeight());
        idleMainLooper();
        // Destroy makes the stub AdView drop its click listener, so the click below adds no
        // onAdClicked.
        banner.onDestroy();
        banner.getView().performClick();
        assertEquals(List.of("onAdLoaded"), calls);

        // Marks the screen as large, for which the banner is expected to use the 90 dp size.
        RuntimeEnvironment.setQualifiers("+large");
        banner.loadBanner(activity, FILLED, listener("banner"));
        assertEquals(90, banner.getView().getMinimumHeight());
    }

    @Test
    public void interstitialShowsOnlyWhileLoaded() {
        FacebookAppBrainInterstitialAdapter interstitial = new FacebookAppBrainInterstitialAdapter();
        interstitial.requestInterstitialAd(activity, FILLED, listener("interstitial"));
        // False before idling, because the stub marks the ad loaded only when the posted server
        // answer runs.
        assertFalse(interstitial.showInterstitial());
        idleMainLooper();
        interstitial.onDestroy();
        // Destroy clears the loaded flag, so showing fails again; the second onDestroy checks that
        // repeating it does not throw.
        assertFalse(interstitial.showInterstitial());
        interstitial.onDestroy();
    }
}
