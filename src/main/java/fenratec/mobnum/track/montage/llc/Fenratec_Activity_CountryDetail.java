/*
 * Shows AboutCountriesFragment in a container, with an adaptive banner ad and an interstitial that
 * may appear when the user leaves. onCreate picks a random adType of 0 or 1 before initAds;
 * pressing back or the back icon then either shows the loaded interstitial, whose close callback
 * finishes the activity, or finishes at once. The banner follows the activity lifecycle through
 * pause, resume and destroy.
 */
package fenratec.mobnum.track.montage.llc;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

import fenratec.mobnum.track.montage.llc.codesearch.AboutCountriesFragment;

public class Fenratec_Activity_CountryDetail extends AppCompatActivity {
    /**
     * Created in initAds, so onPause, onResume and onDestroy depend on onCreate having called
     * initAds.
     */
    private AdView adView;
    int adType;
    ImageView backButton;

    private FrameLayout adViewContainer;

    public InterstitialAd interstitialAd;



    private void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The container is looked up in countries_detail, which is why onCreate sets the content
        // view before calling initAds.
        adViewContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.google_banner_id));
        adViewContainer.addView(adView);
        loadBannerAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        // finish() is called from onAdClosed(), so on the adType 1 path the activity closes from this
        // callback rather than from onBackPressed.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Turns the screen width from pixels into dp for the anchored adaptive size; for example, 1080
     * px at density 2.625 gives 411.43, which the int cast truncates to 411.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float) outMetrics.widthPixels;
        float density = outMetrics.density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
    }

    private void loadBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = builder.build();
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Returns false for a null fragment; otherwise replaces whatever is in container_body,
     * commits, and returns true.
     */
    private boolean showFragment(Fragment fragment) {
        if (fragment == null) {
            return false;
        } else {
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.replace(R.id.container_body, fragment);
            fm.commit();
            return true;
        }
    }

    /**
     * Only adType 1 consults interstitialAd. If interstitialAd.isLoaded() is false, or adType is 0, the
     * activity finishes immediately.
     */
    @Override
    public void onBackPressed() {
        if (adType == 1) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.countries_detail);

        // Picks 0 or 1; only 1 shows the interstitial on back.
        Random rand = new Random();
        adType = rand.nextInt(2);
        initAds();

        backButton = findViewById(R.id.Iv_back5);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The boolean result is ignored.
        showFragment(new AboutCountriesFragment());
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after super, the reverse of the order used in onPause.
        adView.resume();
    }
}
