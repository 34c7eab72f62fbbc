/*
 * Robolectric test of the privacy policy screen. A shadow makes the splash activity's static
 * policy-address method return a fixed URL. The test checks that the WebView loads that URL when
 * the device is online. Once the active network is cleared, it checks that a second screen shows a
 * toast and loads nothing.
 */
package fenratec.mobnum.track.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PolicyTest.ShadowSplash.class)
public class PolicyTest {

    /** Stands in for the absent native library that holds the policy's address. */
    @Implements(FenratecActivitySplash.class)
    public static class ShadowSplash {
        @Implementation
        public static String stringFromJNIPolicy() {
            return "https://policy.test/privacy";
        }
    }

    @Test
    public void policyPageLoadsWhenOnlineAndToastsWhenOffline() {
        Activity online = Robolectric.buildActivity(Activity_Policy.class).setup().get();
        WebView page = online.findViewById(R.id.webView);
        assertEquals("https://policy.test/privacy", shadowOf(page).getLastLoadedUrl());
        // When online, no toast has been shown at all.
        assertNull(ShadowToast.getLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the second screen's connectivity check see the
        // device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(Activity_Policy.class).setup().get();
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) offline.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
