/*
 * Shows a popup for a phone number passed in the launching intent. It finds the saved contact name
 * through the contacts provider, guesses the carrier and region from the number's prefix, and
 * fills the text and icon views with the result. onCreate sets the context and finds the views
 * before calling lookupOperator, which needs both. lookupOperator cuts a prefix from the number
 * and looks it up in CodeDatabase, unless the number was tagged as Pakistani, in which case its
 * first two prefix digits are matched against a fixed carrier list. A native ad is loaded into a
 * card that is made visible only when an ad arrives.
 */
package fenratec.mobnum.track.montage.llc;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.List;

import fenratec.mobnum.track.montage.llc.utils.CodeEntry;

public class Fenratec_Activity_Caller_Screen_Popup extends Activity {
    /**
     * Static flag shared by every instance; the nested call-state listener only ever sets it to
     * false.
     */
    public static boolean callActive = false;
    public Context context;
    ImageView operatorIcon, closeButton;
    TextView contactNameView, contactNumberView, operatorNameView, stateNameView;
    CodeDatabase database;

    /**
     * Prefix cut from the number by lookupOperator; it stays null if no cut succeeds.
     */
    String operatorCode;
    /**
     * Display name found in onCreate; null makes the views show "Unknown".
     */
    String callerName;
    List<CodeEntry> operators;
    /**
     * Set to true by lookupOperator for numbers that look Pakistani, which skips the database and
     * uses the fixed carrier mapping; nothing sets it back to false.
     */
    Boolean isPakistan = false;

    /**
     * Indexed directly by CodeEntry.getIconIndex(), so database icon indices must fall in 0..24
     * and follow this order. Index 0 is the invalid image. An index outside that range throws, and
     * lookupOperator's outer catch swallows the exception, possibly leaving the views half filled.
     */
    Integer[] operatorIcons = {
            R.drawable.invalid,
            R.drawable.aircel,
            R.drawable.airtel,
            R.drawable.bsnlcdma,
            R.drawable.bsnlgsm,
            R.drawable.datacom,
            R.drawable.mtnldolphin,
            R.drawable.etisalatindia,
            R.drawable.idea,
            R.drawable.loopmobile,
            R.drawable.mtsindia,
            R.drawable.pingcdma,
            R.drawable.reliancemobilecdma,
            R.drawable.reliancemobilegsm,
            R.drawable.spicecommunications,
            R.drawable.stel,
            R.drawable.ttewntyfour,
            R.drawable.tatadocomo,
            R.drawable.tataindicom,
            R.drawable.uninor,
            R.drawable.virginmobilecdma,
            R.drawable.virginmobilegsm,
            R.drawable.vodafone,
            R.drawable.videoconmobile,
            R.drawable.reliancejio
    };
    /**
     * Indexed by literal positions in lookupOperator's Pakistani branch, so reordering these
     * entries changes which carrier gets which image.
     */
    Integer[] pakistanIcons = {
            R.drawable.invalid,
            R.drawable.moblink,
            R.drawable.telenor,
            R.drawable.ufone,
            R.drawable.warid,
            R.drawable.zong
    };

    private void initAds() {

        // The SDK is initialised with the app id before the first load request is built.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        loadNativeAd();

    }

    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.Native_ID));
        // Runs when an ad arrives: it reveals the card, inflates a fresh ad view, fills it, and
        // replaces whatever the placeholder held, so only one ad view is shown at a time.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                CardView cardView = findViewById(R.id.cv_native_ad);
                cardView.setVisibility(View.VISIBLE);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.google_native_ad, null);
                populateAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        });

        // Video ads in this unit start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // A failed load is ignored, so the card's visibility is never changed by this request.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                ;
            }
        });

        AdLoader adLoader = builder.build();

        AdRequest adRequest = new AdRequest.Builder().build();

        adLoader.loadAd(adRequest);

    }

    /**
     * Registers each asset view with the ad view and then fills it from the ad. Assets the ad
     * lacks are hidden, so the layout never shows stale placeholder text.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing text assets use INVISIBLE, which keeps their layout space; the icon below uses
        // GONE instead, so its space collapses.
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
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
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

        // Called after every asset view is registered and filled, so the SDK binds the ad to the
        // complete view.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();
        // Callbacks are attached only when the ad carries video; the end callback just defers to
        // the default.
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
     * Fills the operator, state, contact name and number views for numberPhone. It first cuts an
     * operator prefix, then looks the prefix up in CodeDatabase, or uses the fixed Pakistani
     * mapping when isPakistan is set. Failures inside either step are caught, so the method leaves
     * the views unchanged or shows a "Number not found" toast.
     */
    public void lookupOperator(String numberPhone) {

        // Strip the country code and keep the operator prefix
        if (numberPhone.length() > 0 && numberPhone.length() > 4) {

            try {
                // Country codes are matched by containment anywhere in the string, in this order.
                // For example, "+919876543210" contains "+91" and yields "9876", and
                // "+14155550123" yields "415".
                if (numberPhone.contains("+91")) {

                    operatorCode = numberPhone.substring(3, 7);

                } else if (numberPhone.contains("+1")) {

                    operatorCode = numberPhone.substring(2, 5);

                } else if (numberPhone.contains("+001")) {

                    operatorCode = numberPhone.substring(4, 7);

                } else if (numberPhone.contains("+92")) {

                    operatorCode = numberPhone.substring(3, 6);
                    isPakistan = true;

                } else if (numberPhone.length() > 10 && numberPhone.substring(0, 2).contains("91")) {
                    operatorCode = numberPhone.substring(2, 6);

                } else if (numberPhone.length() > 10 && numberPhone.substring(0, 2).contains("92")) {

                    isPakistan = true;
                    operatorCode = numberPhone.substring(2, 5);

                } else if (numberPhone.substring(0, 1).contains("1")) {

                    operatorCode = numberPhone.substring(1, 4);

                } else if (numberPhone.substring(0, 3).contains("001")) {
                    operatorCode = numberPhone.substring(3, 6);

                } else if (numberPhone.substring(0, 1).contains("0")) {
                    operatorCode = numberPhone.substring(1, 5);

                } else if (numberPhone.substring(0, 1).contains("+")) {
                    operatorCode = numberPhone.substring(1, 5);

                } else {
                    // A bare number keeps its first four digits. For example, "9876543210" yields
                    // "9876".
                    operatorCode = numberPhone.substring(0, 4);

                }
            } catch (Exception ex) {

                ;
            }

        }
        try {
            // A new CodeDatabase is opened on every call using context, which onCreate must set
            // first.
            database = new CodeDatabase(context);
            if (isPakistan) {
                operators = null;
            } else {
                operators = database.findByPrefix(operatorCode);
            }
        } catch (Exception ex) {
            operators = null;
        }


        try {
            if (operators != null && operators.size() > 0) {


                // Each entry overwrites the same views, so when several rows match, the last one
                // is what the user sees.
                for (CodeEntry operatorName : operators) {

                    Log.d("Name: ", "OperatorName: " + operatorName.getOperatorName() + " ,State Name: " + operatorName.getStateName() + " ,Icon Val: " + operatorName.getIconIndex());
                    if (callerName == null) {

                        operatorNameView.setText(operatorName.getOperatorName());
                        stateNameView.setText(operatorName.getStateName());
                        contactNameView.setText("Unknown");
                        contactNumberView.setText(numberPhone);

                    } else {

                        operatorNameView.setText(operatorName.getOperatorName());
                        stateNameView.setText(operatorName.getStateName());
                        contactNameView.setText(callerName);
                        contactNumberView.setText(numberPhone);
                    }

                    operatorIcon.setImageResource(operatorIcons[operatorName.getIconIndex()]);

                }
            } else {
                // Reached when the database gave nothing or was skipped. A null operatorCode
                // throws on substring here, and the outer catch ends the method silently.
                if (isPakistan) {

                    // Pakistani operators are resolved from the first two prefix digits
                    operatorCode = operatorCode.substring(0, 2);

                    if (operatorCode.equals("31") || operatorCode.equals("32") || operatorCode.equals("33") || operatorCode.equals("34") ||
                            operatorCode.equals("35") || operatorCode.equals("30")) {
                        try {
                            String operatorName = "";
                            if (operatorCode.equals("30")) {
                                operatorName = "Mobilink";
                                operatorIcon.setImageResource(pakistanIcons[1]);

                            } else if (operatorCode.equals("31")) {
                                operatorName = "ZONG";
                                operatorIcon.setImageResource(pakistanIcons[5]);
                            } else if (operatorCode.equals("32")) {
                                operatorName = "Warid";
                                operatorIcon.setImageResource(pakistanIcons[4]);
                            } else if (operatorCode.equals("33")) {
                                operatorName = "Ufone";
                                operatorIcon.setImageResource(pakistanIcons[3]);
                            } else if (operatorCode.equals("34")) {
                                operatorName = "Telenor";
                                operatorIcon.setImageResource(pakistanIcons[2]);
                            } else if (operatorCode.equals("35")) {
                                // SCOM has no dedicated image and is shown with pakistanIcons[0],
                                // the invalid image.
                                operatorName = "SCOM";
                                operatorIcon.setImageResource(pakistanIcons[0]);
                            }

                            if (callerName == null) {

                                operatorNameView.setText(operatorName);
                                stateNameView.setText("Pakistan");
                                contactNameView.setText("Unknown");
                                contactNumberView.setText(numberPhone);

                            } else {

                                operatorNameView.setText(operatorName);
                                stateNameView.setText("Pakistan");
                                contactNameView.setText(callerName);
                                contactNumberView.setText(numberPhone);
                            }

                        } catch (Exception ex) {

                        }
                    } else {
                        // A Pakistani prefix outside 30–35 gets the same toast as an empty
                        // database result.
                        Toast.makeText(context, "Number not found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "Number not found", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {

        }

    }

    /**
     * The whole body runs inside one try, so any failure is only logged, and the steps after it
     * are skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.photoble_caller_screen_popup);
            CallStateListener phoneStateListener = new CallStateListener();
            // Must run before lookupOperator, which uses context for the database and for toasts.
            context = this;
            initAds();

            operatorIcon = (ImageView) findViewById(R.id.toast_operator_icon);
            contactNameView = (TextView) findViewById(R.id.toast_txt_contact_name);
            contactNumberView = (TextView) findViewById(R.id.toast_txt_contact_no);
            operatorNameView = (TextView) findViewById(R.id.toast_txt_operator_name);
            stateNameView = (TextView) findViewById(R.id.toast_txt_state_name);

            // If this extra is missing, the contains calls below throw, and the outer catch skips
            // the rest of onCreate, including the close-button setup.
            String number = getIntent().getStringExtra("phonenumber");

            // Numbers containing "*", "#" or a space skip both lookups, so the views keep their
            // layout defaults.
            if (number.contains("*") || number.contains("#") || number.contains(" ")) {


            } else {

                try {
                    // The number is URL-encoded into a PhoneLookup filter URI, and only the
                    // display name column is requested.
                    Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                    Cursor cursor = context.getContentResolver().query(uri,
                            new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
                    // Only the first matching contact is used; with no rows, callerName stays
                    // null.
                    if (cursor.moveToFirst()) {
                        callerName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    }
                    cursor.close();
                } catch (Exception ex) {
                    callerName = null;
                }
                try {
                    // Runs after callerName is resolved because lookupOperator chooses between
                    // "Unknown" and the contact name.
                    lookupOperator(number);
                } catch (Exception ex) {

                }


            }

            // The close image finishes the popup directly.
            closeButton = (ImageView) findViewById(R.id.img_close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fenratec_Activity_Caller_Screen_Popup.this.finish();
                }
            });
        } catch (Exception ex) {
            Log.d("Exception", ex.toString());
            ex.printStackTrace();
        }
    }


    /**
     * Finishes the popup when the call goes idle or off hook, and clears callActive in both cases.
     * The ringing state only logs.
     */
    private class CallStateListener extends PhoneStateListener {


        String logTag = "Call outgoing";

        public void onCallStateChanged(int state, String numberPhone) {

            switch (state) {
                // An idle state means the call ended, so the popup closes.
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e("DEBUG", "IDLE");
                    Log.i(logTag, "OFFHOOK State : " + state);
                    Log.i(logTag, "OFFHOOK");
                    callActive = false;
                    Fenratec_Activity_Caller_Screen_Popup.this.finish();

                    break;
                // An off-hook state also closes the popup, so it does not stay open once a call is
                // answered or dialled.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.e("DEBUG", "OFFHOOK");
                    Log.i(logTag, "OFFHOOK State : " + state);
                    Log.i(logTag, "OFFHOOK");
                    callActive = false;
                    Fenratec_Activity_Caller_Screen_Popup.this.finish();

                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // called when someone is ringing to this phone

                    Log.e("DEBUG", "RINGING");
                    break;
            }
        }
    }
}
