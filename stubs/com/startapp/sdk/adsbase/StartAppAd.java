package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp SDK, an ad service: it serves no ad. */
public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void onBackPressed() {
    }
}
