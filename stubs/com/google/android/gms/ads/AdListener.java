package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, an ad service: it serves no ad. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
