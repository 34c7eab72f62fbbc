package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, an ad service: it serves no ad. */
public class VideoController {
    /** Whether the ad has video: never. */
    public boolean a() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        /** Called when the video ends. */
        public void a() {
        }
    }
}
