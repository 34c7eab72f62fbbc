package fenratec.mobnum.track.montage.llc;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.o;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.n;
import com.google.android.gms.ads.q;

import java.util.Random;

import fenratec.mobnum.track.montage.llc.codesearch.AboutCountriesFragment;

/**
 * Shows AboutCountriesFragment with a banner below it, and on back may show an interstitial before
 * closing.
 */
public class Fenratec_Activity_CountryDetail extends androidx.appcompat.app.c_2 {
    private i adView;
    int adType;
    ImageView backButton;

    private FrameLayout adViewContainer;

    public static n interstitialAd;



    /**
     * Must run after setContentView, because findViewById(R.id.ad_view_container) is called
     * synchronously here.
     */
    private void initAds() {
        q.a(this, new com.google.android.gms.ads.c0.c_2() {
            @Override
            public void a(com.google.android.gms.ads.c0.b_2 initializationStatus) {
            }
        });
        adViewContainer = findViewById(R.id.ad_view_container);
        adView = new i(this);
        adView.setAdUnitId(getString(R.string.google_banner_id));
        adViewContainer.addView(adView);
        loadBannerAd();
        interstitialAd = new n(this);
        interstitialAd.f(getString(R.string.google_full_id));
        // finish() is called from B(), so on the adType 1 path the activity closes from this
        // callback rather than from onBackPressed.
        interstitialAd.d(new com.google.android.gms.ads.c_2() {
            @Override
            public void B() {
                finish();
            }

            @Override
            public void N() {
            }

            @Override
            public void C(int i) {
            }
        });
        interstitialAd.c(new f.a_2().d());
    }

    /**
     * Converts the screen width from pixels to dp. For example, 1080 px at density 3.0 gives 360.
     */
    private g computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float) outMetrics.widthPixels;
        float density = outMetrics.density;
        return g.a(this, (int) (widthPixels / density));
    }

    private void loadBannerAd() {
        f.a_2 builder = new f.a_2();
        builder.c("YOUR_TEST_DEVICE_ID");
        f adRequest = builder.d();
        g adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.b(adRequest);
    }

    /**
     * Returns false only for a null fragment; otherwise puts it into R.id.container_body, which
     * the layout must contain.
     */
    private boolean showFragment(Fragment fragment) {
        if (fragment == null) {
            return false;
        } else {
            o fm = q().a();
            fm.m(R.id.container_body, fragment);
            fm.f();
            return true;
        }
    }

    /**
     * Only adType 1 consults interstitialAd. If interstitialAd.b() is false, or adType is 0, the
     * activity finishes immediately.
     */
    @Override
    public void onBackPressed() {
        if (adType == 1) {
            if (interstitialAd.b()) {
                interstitialAd.i();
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
        // adType is drawn before initAds, so it is already fixed whenever onBackPressed reads it.
        initAds();

        backButton = findViewById(R.id.Iv_back5);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        showFragment(new AboutCountriesFragment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
