// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): it serves no ads.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad: every load ends in no fill, so there is never one to show. */
public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    /**
     * Unlike the SDK, which uses context and placementId, this stub drops both.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports no fill to the listener's onError. */
    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, AdError.NO_FILL);
        }
    }

    /** Shows nothing, since nothing was loaded. */
    public boolean show() {
        return false;
    }
}
