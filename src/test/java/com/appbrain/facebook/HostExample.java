/*
 * Acts as the host app around the two Facebook adapters. play loads a banner and an interstitial
 * from one JSON settings string and runs the main looper so that the stub ad server's posted
 * answers arrive. It then clicks, pauses, resumes, shows, dismisses and destroys, printing each
 * result. listener builds one proxy for both adapter listener types that records each callback in
 * calls, which AdaptersTest checks.
 */
package com.appbrain.facebook;

import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.appbrain.mediation.AppBrainBannerAdapter.BannerAdapterListener;
import com.appbrain.mediation.AppBrainInterstitialAdapter.InterstitialAdapterListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

// Plays the host ad SDK; README.md tells how to start it.
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * The stub server fills an ID of the form digits, underscore, digits.
     */
    static final String FILLED = "{\"placementId\":\"123_456\"}";
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a new instance for each test, so calls starts empty in every test.
     */
    final List<String> calls = new ArrayList<>();

    @Test
    public void run() {
        // The settings system property replaces FILLED when it is set.
        play(System.getProperty("settings", FILLED));
    }

    void play(String settings) {
        FacebookAppBrainBannerAdapter banner = new FacebookAppBrainBannerAdapter();
        boolean loading = banner.loadBanner(activity, settings, listener("banner"));
        System.out.println("banner loadBanner " + loading);
        // A false return skips the banner steps and goes on to the interstitial.
        if (loading) {
            activity.setContentView(banner.getView());
            // Runs the posted server answer; until it runs, the view has no click listener and no
            // load callback has arrived.
            idleMainLooper();
            banner.getView().performClick();
            banner.onPause();
            banner.onResume();
            banner.onDestroy();
        }

        FacebookAppBrainInterstitialAdapter interstitial = new FacebookAppBrainInterstitialAdapter();
        interstitial.requestInterstitialAd(activity, settings, listener("interstitial"));
        // showInterstitial can succeed only after the posted answer has set the stub's loaded
        // flag.
        idleMainLooper();
        boolean shown = interstitial.showInterstitial();
        System.out.println("interstitial showInterstitial " + shown);
        if (shown) {
            // The newest dialog is the interstitial's, and its ad view is the first child of the
            // content frame.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            dialog.dismiss();
            // Dialog delivers its dismiss callback through a message, so the looper must run
            // before onAdDismissed is recorded.
            idleMainLooper();
        }
        interstitial.onDestroy();
        // Prints whether the adapter still reports showing after destroy.
        System.out.println("interstitial showInterstitial " + interstitial.showInterstitial());
    }

    // The host's listener: prints each call and keeps it in calls.
    <T> T listener(String kind) {
        // Returns null for every call, which fits because each listener method is void. The
        // unchecked cast lets callers assign the proxy to either listener type.
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BannerAdapterListener.class, InterstitialAdapterListener.class},
                (proxy, method, args) -> {
                    // args is null for methods without arguments; otherwise the first argument,
                    // the status, is appended, as in "onAdFailedToLoad NO_FILL".
                    String call = method.getName() + (args == null ? "" : " " + args[0]);
                    calls.add(call);
                    System.out.println(kind + " " + call);
                    return null;
                });
    }
}
