// Stand-in for the host ad SDK.
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import com.appbrain.status.MediationStatus;

public interface AppBrainBannerAdapter {
    boolean loadBanner(Context context, String jsonSettings, BannerAdapterListener listener);
    View getView();
    void onResume();
    void onPause();
    void onDestroy();

    interface BannerAdapterListener {
        void onAdLoaded();
        void onAdFailedToLoad(MediationStatus status);
        void onAdClicked();
    }
}
