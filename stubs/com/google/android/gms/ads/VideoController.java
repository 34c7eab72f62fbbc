package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, an ad service: it serves no ad. */
public class VideoController {
    /** Whether the ad has video: never. */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
