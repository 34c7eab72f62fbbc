package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, an ad service: it serves no ad. */
public abstract class AdListener {
    /** Called when an ad is closed. */
    public void B() {
    }

    /** Called when an ad is opened. */
    public void N() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
