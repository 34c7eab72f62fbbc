package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp SDK, an ad service: it serves no ad. */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
