/*
 * Reads a bundled JSON asset of countries, turns it into a CountryList through the Gson helper,
 * and shows its entries in a ListView through CountryListAdapter, together with a fixed array of
 * flag drawables. On creation it also starts the Mobile Ads SDK, loads a small native ad into a
 * card in the layout, and prepares an interstitial that a static method lets other code show. The
 * fields countries, flagIds and interstitialAd are static, so they are shared by every instance
 * and outlive this screen. onCreate must set the content view before ads are initialized or views
 * are looked up, and it clears and refills countries each time it runs.
 */
package fenratec.mobnum.track.montage.llc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import fenratec.mobnum.track.montage.llc.adapters.CountryListAdapter;
import fenratec.mobnum.track.montage.llc.utils.CountryItem;
import fenratec.mobnum.track.montage.llc.utils.CountryList;
import fenratec.mobnum.track.montage.llc.utils.GsonHelper;

public class Fenratec_Activity_Country extends AppCompatActivity {
    /**
     * Static list filled only by onCreate, which clears it and adds the parsed entries, so after
     * several creations it holds the entries from the most recent one.
     */
    public static ArrayList<CountryItem> countries = new ArrayList();
    public static ArrayList<String> countryDetails = new ArrayList();

    /**
     * Flag drawable ids handed to CountryListAdapter together with countries; entry order is fixed
     * here, including the lettered extras such as flag42a placed between flag42 and flag43, so
     * inserting or removing one entry moves every later entry to a new index.
     */
    public static int[] flagIds = new int[]{
            R.drawable.flag1, R.drawable.flag2, R.drawable.flag3, R.drawable.flag4, R.drawable.flag5, R.drawable.flag6, R.drawable.flag7, R.drawable.flag8, R.drawable.flag9,
            R.drawable.flag10, R.drawable.flag11, R.drawable.flag12, R.drawable.flag13, R.drawable.flag14, R.drawable.flag15, R.drawable.flag16, R.drawable.flag17, R.drawable.flag18, R.drawable.flag19,
            R.drawable.flag20, R.drawable.flag21, R.drawable.flag22, R.drawable.flag23, R.drawable.flag24, R.drawable.flag25, R.drawable.flag26, R.drawable.flag27, R.drawable.flag28,
            R.drawable.flag29, R.drawable.flag30, R.drawable.flag31, R.drawable.flag32, R.drawable.flag33, R.drawable.flag34, R.drawable.flag35, R.drawable.flag36, R.drawable.flag37,
            R.drawable.flag38, R.drawable.flag39, R.drawable.flag40, R.drawable.flag41, R.drawable.flag42, R.drawable.flag42a, R.drawable.flag43, R.drawable.flag44, R.drawable.flag45,
            R.drawable.flag46, R.drawable.flag47, R.drawable.flag48, R.drawable.flag49, R.drawable.flag50, R.drawable.flag51, R.drawable.flag52, R.drawable.flag53, R.drawable.flag54,
            R.drawable.flag55, R.drawable.flag56, R.drawable.flag57, R.drawable.flag58, R.drawable.flag59, R.drawable.flag60, R.drawable.flag61, R.drawable.flag62, R.drawable.flag63,
            R.drawable.flag64, R.drawable.flag65, R.drawable.flag66, R.drawable.flag67, R.drawable.flag68, R.drawable.flag69, R.drawable.flag70, R.drawable.flag71, R.drawable.flag72,
            R.drawable.flag73, R.drawable.flag74, R.drawable.flag75, R.drawable.flag76, R.drawable.flag77, R.drawable.flag78, R.drawable.flag79, R.drawable.flag80, R.drawable.flag81,
            R.drawable.flag82, R.drawable.flag83, R.drawable.flag84, R.drawable.flag85, R.drawable.flag86, R.drawable.flag87, R.drawable.flag88, R.drawable.flag89, R.drawable.flag90,
            R.drawable.flag91, R.drawable.flag92, R.drawable.flag93, R.drawable.flag94, R.drawable.flag95, R.drawable.flag96, R.drawable.flag97, R.drawable.flag98, R.drawable.flag99,
            R.drawable.flag100, R.drawable.flag101, R.drawable.flag102, R.drawable.flag103, R.drawable.flag104, R.drawable.flag105, R.drawable.flag106, R.drawable.flag107, R.drawable.flag108,
            R.drawable.flag109, R.drawable.flag110, R.drawable.flag111, R.drawable.flag112, R.drawable.flag113, R.drawable.flag114, R.drawable.flag115, R.drawable.flag116, R.drawable.flag117,
            R.drawable.flag118, R.drawable.flag119, R.drawable.flag120, R.drawable.flag121, R.drawable.flag122, R.drawable.flag123, R.drawable.flag124, R.drawable.flag125, R.drawable.flag126,
            R.drawable.flag127, R.drawable.flag128, R.drawable.flag129, R.drawable.flag130, R.drawable.flag131, R.drawable.flag132, R.drawable.flag133, R.drawable.flag134, R.drawable.flag135,
            R.drawable.flag136, R.drawable.flag137, R.drawable.flag138, R.drawable.flag139, R.drawable.flag140, R.drawable.flag141, R.drawable.flag142, R.drawable.flag143, R.drawable.flag144,
            R.drawable.flag145, R.drawable.flag146, R.drawable.flag147, R.drawable.flag148, R.drawable.flag149, R.drawable.flag150, R.drawable.flag151, R.drawable.flag152, R.drawable.flag153,
            R.drawable.flag154, R.drawable.flag155, R.drawable.flag156, R.drawable.flag157, R.drawable.flag158, R.drawable.flag159, R.drawable.flag160, R.drawable.flag161, R.drawable.flag162,
            R.drawable.flag163, R.drawable.flag164, R.drawable.flag165, R.drawable.flag166, R.drawable.flag167, R.drawable.flag168, R.drawable.flag169, R.drawable.flag170, R.drawable.flag171,
            R.drawable.flag172, R.drawable.flag173, R.drawable.flag174, R.drawable.flag175, R.drawable.flag176, R.drawable.flag177, R.drawable.flag178, R.drawable.flag179, R.drawable.flag180,
            R.drawable.flag181, R.drawable.flag182, R.drawable.flag183, R.drawable.flag184, R.drawable.flag185, R.drawable.flag185a, R.drawable.flag186, R.drawable.flag187, R.drawable.flag188,
            R.drawable.flag189, R.drawable.flag189a, R.drawable.flag190, R.drawable.flag191, R.drawable.flag192, R.drawable.flag193, R.drawable.flag194, R.drawable.flag195, R.drawable.flag195a,
            R.drawable.flag196, R.drawable.flag197, R.drawable.flag198, R.drawable.flag199, R.drawable.flag200, R.drawable.flag201, R.drawable.flag202, R.drawable.flag203, R.drawable.flag204,
            R.drawable.flag205, R.drawable.flag206, R.drawable.flag207, R.drawable.flag208, R.drawable.flag209, R.drawable.flag210, R.drawable.flag211, R.drawable.flag212, R.drawable.flag213,
            R.drawable.flag214, R.drawable.flag215, R.drawable.flag216, R.drawable.flag217, R.drawable.flag218, R.drawable.flag219, R.drawable.flag220, R.drawable.flag221, R.drawable.flag222,
            R.drawable.flag223, R.drawable.flag224, R.drawable.flag225, R.drawable.flag226, R.drawable.flag227, R.drawable.flag228, R.drawable.flag229, R.drawable.flag230, R.drawable.flag231,
            R.drawable.flag232, R.drawable.flag233, R.drawable.flag234, R.drawable.flag235, R.drawable.flag236, R.drawable.flag237, R.drawable.flag238, R.drawable.flag239, R.drawable.flag240, R.drawable.flag241, R.drawable.flag242,
            R.drawable.flag243, R.drawable.flag244, R.drawable.flag245};
    CountryListAdapter adapter;

    GsonHelper gsonHelper;
    /**
     * Stays null until onCreate parses the asset.
     */
    CountryList countryData = null;
    ListView listView;

    ImageView backButton;

    /**
     * Static so showInterstitial can be called without an instance; every initAds call replaces it
     * with a new InterstitialAd bound to the activity that ran it.
     */
    public static InterstitialAd interstitialAd;
    CardView adCardView;
    LinearLayout adContainer;

    /**
     * Called from onCreate after setContentView: starts the SDK with the app id string, starts the
     * native ad request, then creates, wires and loads the interstitial.
     */
    private void initAds() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        loadNativeAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        // Each time onAdClosed() fires, requestInterstitial issues a new request, so interstitialAd is
        // reloaded after every onAdClosed().
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestInterstitial();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }
        });
        // First request; later ones come from requestInterstitial through the close listener
        // above.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("MissingPermission")
    private void loadNativeAd() {
        // The load result arrives later in onUnifiedNativeAdLoaded(), so the views it looks up must exist by then;
        // onCreate calls setContentView before initAds.
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.Native_ID));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // These views are looked up on every onUnifiedNativeAdLoaded() call rather than cached, so a later
                // result reuses the same card.
                adCardView = findViewById(R.id.cv_native_ad);
                adContainer = findViewById(R.id.native_ad_container);
                // The card is made visible only once an ad arrives; if no ad loads, it keeps the
                // visibility set in the layout.
                adCardView.setVisibility(View.VISIBLE);
                // Inflated without a parent; the addView call below is what attaches it to the
                // screen.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.admob_small_native_banner, null);
                populateAdView(nativeAd, adView);
                // Clears the container first, so a repeated onUnifiedNativeAdLoaded() replaces the previous ad instead
                // of stacking a second one.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Passing false means native video assets start with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());
        // Load failures are ignored, so the card simply stays as the layout defines it.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }
        });
        // Builds the loader and sends a single request; the result comes back through the listener
        // registered above.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with adView first, because every getter used below returns the
     * view registered here, then fills or hides each asset, and calls setNativeAd only after all
     * assets are in place.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Assets the ad does not provide are hidden.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // The icon uses GONE so its space collapses, whereas the other missing assets use
            // INVISIBLE and keep their space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is filled, so the ad is bound to the finished view.
        adView.setNativeAd(nativeAd);

        // The listener is attached only when vc.hasVideoContent() is true; its callback does nothing beyond
        // super.
        VideoController vc = nativeAd.getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Precondition: some Fenratec_Activity_Country must have run initAds, because interstitialAd
     * is static and starts as null.
     */
    public static void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Opens country_updated.json from the assets, sizes a byte array from available(), reads into
     * it once and decodes it as UTF-8; for example, an available() of 1000 gives a 1000-byte
     * buffer. On IOException it prints the trace and returns null.
     */
    public String loadCountryJson() {
        String json;
        try {
            InputStream inputStream = getAssets().open("country_updated.json");
            int size = inputStream.available();
            byte[] bArr = new byte[size];
            inputStream.read(bArr);
            inputStream.close();
            json = new String(bArr, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Used by the listener set in initAds to issue a new request after each onAdClosed().
     */
    protected void requestInterstitial() {
        // Reloads the same static instance rather than creating a new one, so its ad unit and
        // listener stay in place.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_activity);
        // Runs after setContentView because the native ad callback looks up views in
        // country_activity.
        initAds();

        gsonHelper = GsonHelper.getInstance();
        listView = (ListView) findViewById(R.id.listview);

        try {
            // The asset text is parsed into a JSONObject first, and object + "" turns it back into
            // a string for Gson; a JSONException is printed and swallowed, and countryData keeps
            // the value it had.
            JSONObject object = new JSONObject(loadCountryJson());
            countryData = gsonHelper.getGson().fromJson(object + "", CountryList.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Clearing first keeps a second onCreate, for example after a rotation, from adding every
        // entry twice to the shared static list.
        countries.clear();
        countries.addAll(countryData.getCountries());

        adapter = new CountryListAdapter(this, countries, flagIds);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        backButton = findViewById(R.id.Iv_back5);
        // The back icon goes through onBackPressed, so it follows the same path as the system back
        // button.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
