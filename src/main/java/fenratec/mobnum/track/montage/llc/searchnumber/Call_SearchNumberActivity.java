/*
 * Checks a number entered in an international phone input, works out a location and carrier label
 * for it and opens UserDetails_Activity with the results. onCreate sets the layout, starts loading
 * a native ad and stores the SIM country as the default parsing region. searchNumberClicked checks
 * validity and connectivity, records the dial code and requests permissions. Only after permission
 * is granted are the extras built. getCarrierLocation picks a lookup by country code, and those
 * lookups read JSON assets with Gson, giving labels in the form "location+carrier".
 */
package fenratec.mobnum.track.montage.llc.searchnumber;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.rimoto.intlphoneinput.IntlPhoneInput;

import fenratec.mobnum.track.montage.llc.R;

public class Call_SearchNumberActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    String countryCode;
    IntlPhoneInput phoneInput;
    ImageView backButton;

    /**
     * This is the default region passed to PhoneNumberUtil.parse. It stays empty until onCreate
     * fills it from the SIM, and parse only needs it for numbers written without a leading "+".
     */
    String userRegion = "";

    /**
     * Called from onCreate after setContentView, because the loaded-ad callback looks up the
     * placeholder views in this layout.
     */
    private void loadAds() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        loadNativeAd();
    }

    private void loadNativeAd() {
        // Requests one unified native ad using the Native_ID unit string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.Native_ID));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // When an ad arrives, the card is revealed and a fresh ad view is inflated and
                // filled. It then replaces whatever the placeholder held, so repeated loads never
                // stack ad views.
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.VISIBLE);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.google_native_ad, null);
                populateAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets are set to play with sound from the start.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored.
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view from the google_native_ad layout with adView before filling it.
     * Each optional asset the ad lacks is hidden.
     */
    private void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        if (ad.getIcon() == null) {
            // A missing icon is set to GONE, which removes its space. Other missing assets are
            // INVISIBLE and keep their space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the main image or video asset from the native ad.
        adView.setNativeAd(ad);

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        VideoController vc = ad.getVideoController();

        if (vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    // This callback only passes the end-of-video event on to the default
                    // behaviour.
                    super.onVideoEnd();
                }
            });

        }
    }

    public Call_SearchNumberActivity() {
    }

    /**
     * Parses the number with userRegion and branches on its country code. Code 92 goes to the
     * Pakistani asset lookup with a "Pakistan+" prefix, 91 goes to the Indian lookup, and 1 and 44
     * return fixed labels. Other codes, and numbers that fail to parse, return "". For example,
     * "+92 300 1234567" gives code 92 and national number 3001234567, which calls
     * findPakCarrier("3001234567").
     */
    public String getCarrierLocation(String number)
    {
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, userRegion);
            // Adding the int to "" turns it into text, so the branches compare strings.
            String code = "" + numberProto.getCountryCode();
            long nationalNum = numberProto.getNationalNumber();
            if(code.equals("92")) {
                return "Pakistan+" + findPakCarrier("" + nationalNum);
            }else if(code.equals("91"))
            {   String carrier= findIndianCarrier(""+nationalNum);
                Log.v("qwe",carrier);
                return carrier;
            }else if(code.equals("1")){
                return "New York+Un Known";
            }else if(code.equals("44")){
                return "London+Tesco Mobile";
            }
            Log.v("code","code "+code);
            Log.v("code","national number "+nationalNum);
        }catch (NumberParseException e)
        {
            System.err.println("NumberParseException was thrown: " + e.toString());
            Log.v("code","False"+number);
        }
        return "";
    }

    /**
     * Finds a carrier name from the first three digits of the national number. Inputs shorter than
     * three characters return "Carrier unavailable." at once. Each asset entry's prefix is
     * compared with "0" plus those digits, and the first match wins, so "3001234567" is checked
     * against "0300". Returns only the carrier, because getCarrierLocation adds the location part.
     */
    String findPakCarrier(String number)
    {
        String carrier;
        if (number.length() < 3)
            return "Carrier unavailable.";

        String json = null;
        try {
            InputStream is = getAssets().open("newpaknetwork.json");
            // The buffer is sized by available(), filled by one read call and decoded as UTF-8
            // before Gson parses it.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            CodeList Networks = new Gson().fromJson(json, CodeList.class);
            List<CarrierInfo> list=Networks.networks;
            String numberPrefix = TextUtils.substring(number, 0, 3);
            for( int i=0;i<list.size();i++)
            {    Log.v("lll",list.get(i).prefix);

                if(list.get(i).prefix.equals("0"+numberPrefix))
                {
                    carrier = list.get(i).name;
                    return carrier;
                }

            }
            // Also returned when the asset has no entries.
            return "Carrier Unknown";

        } catch (IOException ex) {
            ex.printStackTrace();
            return "Carrier Unknown";
        }


    }


        /**
         * Matches the first four digits of the national number against entry prefixes with no
         * added zero, so "9876543210" is compared as "9876". A match returns the state name and
         * carrier name, resolved through PhoneInfo from the entry's codes and joined by "+".
         * Inputs of four or fewer digits keep an empty prefix, so they can only match an entry
         * whose prefix is empty. No match or a read error gives "Unknown+Unknown", in the same
         * two-part form.
         */
        public String findIndianCarrier(String mobileNumber) {
            String json = null;
            try {
                InputStream is = getAssets().open("newindiannetworkinfo.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
                NetworkContainer networkContainer = new Gson().fromJson(json, NetworkContainer.class);
                List<CarrierEntry> carriers = networkContainer.networks;
                String numberPrefix = "";
                if (mobileNumber.length() > 4)
                    numberPrefix = TextUtils.substring(mobileNumber, 0, 4);

                for(int i=0;i<carriers.size();i++) {
                    Log.v("lll", carriers.get(i).prefix);
                    if (carriers.get(i).prefix.equals(numberPrefix)) {
                        return PhoneInfo.getStateName(this, carriers.get(i).stateCode) + "+" + PhoneInfo.getCarrierName(this, carriers.get(i).carrierCode);
                    }
                }
                return "Unknown+Unknown";
            } catch (IOException ex) {
                ex.printStackTrace();
                return "Unknown+Unknown";
            }

        }

    /**
     * Asks for contacts, network-state and internet permissions through TedPermission. The result
     * arrives later in the listener, so the next screen is started only from onPermissionGranted.
     * Denial shows a toast listing the denied permissions.
     */
    public void requestPermissions()
    {

        TedPermission.with(this)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Set before startActivity, so the value is already in place when
                        // UserDetails_Activity is created.
                        PhoneInfo.detailsSource=12;
                        Intent dataOfInternet=new Intent(Call_SearchNumberActivity.this, UserDetails_Activity.class);
                        // The extras are the full number, the dial code saved in
                        // searchNumberClicked, the national number as digits and the location
                        // label. The key "locationn" is spelled as the receiver must read it.
                        dataOfInternet.putExtra("phone",phoneInput.getNumber());
                        dataOfInternet.putExtra("concode",countryCode);
                        dataOfInternet.putExtra("onlyNumber",""+phoneInput.getPhoneNumber().getNationalNumber());
                        dataOfInternet.putExtra("locationn",getCarrierLocation(phoneInput.getNumber()));
                        startActivity(dataOfInternet);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        Toast.makeText(Call_SearchNumberActivity.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
                    }
                })
                .setRationaleTitle("Permission required")
                .setDeniedTitle("Permission denied")
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setGotoSettingButtonText("Setting")
                .setPermissions(Manifest.permission.READ_CONTACTS,Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET)
                .check();
    }


    @Override
    public void onBackPressed() {
        // Finishes this activity; the back arrow in onCreate calls the same method.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs in one try block, so an exception skips every step after it, including
        // the back button wiring.
        try {
            setContentView(R.layout.call_search_number_activity);
            loadAds();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Read before any search, so getCarrierLocation has a region for numbers without a
            // "+".
            userRegion = PhoneInfo.getSimCountryCode(this);
            phoneInput=findViewById(R.id.phoneInput);
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Searching");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);

            backButton =(ImageView) findViewById(R.id.Iv_back5);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });
        }catch (Exception e)
        {
            e.toString();
        }
    }

    /**
     * Invalid numbers and offline devices each get a toast and stop here. countryCode is set
     * before requestPermissions because the grant callback reads it.
     */
    public void searchNumberClicked(View view) {
        if (phoneInput.isValid()) {
            if (PhoneInfo.isOnline(this)) {
                countryCode=phoneInput.getSelectedCountry().getDialCode()+"";
                Log.v("qwe",phoneInput.getNumber()+" "+phoneInput.getSelectedCountry().getDialCode()+"  "+phoneInput.getText()+" "+phoneInput.getPhoneNumber().getNationalNumber());

                requestPermissions();
            } else {
                Toast.makeText(this, "Check your Internet connection.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Invalid Mobile Number.", Toast.LENGTH_SHORT).show();
        }
    }

}
