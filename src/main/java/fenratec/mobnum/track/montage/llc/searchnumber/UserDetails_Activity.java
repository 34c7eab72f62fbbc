/*
 * Shows the details of a searched phone number and offers actions on it. onCreate chooses an input
 * mode from the static PhoneInfo.detailsSource: 12 is a search result and 13 is a picked contact.
 * In both modes the number, location and network come from intent extras, and the location and
 * network are split out of a "+"-joined string. In mode 12, a country code outside 92, 91, 1 and
 * 44 is instead resolved to a country name through a bundled JSON asset, and the name and photo
 * are then matched against the device contacts. The phoneNumber, rawNumber and location fields are
 * filled during onCreate and read later by the click handlers for calling, SMS, contact editing,
 * WhatsApp chat or call, and the map screen. StartApp, an AdMob native ad and an interstitial that
 * reloads after each close run alongside.
 */
package fenratec.mobnum.track.montage.llc.searchnumber;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.gun0912.tedpermission.PermissionBuilder;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import fenratec.mobnum.track.montage.llc.R;

public class UserDetails_Activity extends AppCompatActivity {
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Filled only by loadCountryInfo from the asset JSON.
     */
    List<Country> countryCodes;
    private LinearLayout editLayout;

    
    LinearLayout nativeAdContainer;
    InterstitialAd interstitialAd;
    Button showOnMapButton;
    ImageView backButton;
    CircularImageView profileImage;
    TextView locationText;
    TextView networkText;
    TextView nameText;
    private LinearLayout callLayout;
    private LinearLayout smsLayout;
    TextView phoneNumberText;
    private TextView whatsAppMessageText;
    private TextView whatsAppNameText;
    private LinearLayout whatsAppLayout;
    String countryCode = "";
    String locationInfo = "";
    String imagePath = "";
    /**
     * Sent to the map screen as the marker title; it keeps this default when neither input mode
     * applies or the country code is not found in the asset.
     */
    String location = "00.00";
    String contactName = "";
    /**
     * The number without formatting that loadContactDetails searches for inside each contact's
     * number.
     */
    String rawNumber = "";
    String phoneNumber = "";
    CardView nativeAdCard;

    /**
     * Load failures are ignored. Reloading in onAdClosed means the next showInterstitial call can
     * find a fresh ad already loaded.
     */
    private void setupAds() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        loadNativeAd();
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        this.interstitialAd.setAdListener(new AdListener() { 
            @Override 
            public void onAdFailedToLoad(int i) {
            }

            @Override 
            public void onAdLoaded() {
            }

            @Override 
            public void onAdClosed() {
                UserDetails_Activity.this.loadInterstitialAd();
            }
        });
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * When an ad arrives, the hidden card is made visible and the container's contents are
     * replaced by one freshly inflated ad view. If the load fails, the card keeps its layout
     * visibility. Video ads start with sound on.
     */
    @SuppressLint("MissingPermission")
    private void loadNativeAd() {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(getApplicationContext(), getString(R.string.Native_ID));
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override 
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                UserDetails_Activity.this.nativeAdCard = findViewById(R.id.cv_native_ad);
                UserDetails_Activity.this.nativeAdContainer = findViewById(R.id.native_ad_container);
                UserDetails_Activity.this.nativeAdCard.setVisibility(View.VISIBLE);
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) UserDetails_Activity.this.getLayoutInflater().inflate(R.layout.admob_small_native_banner, null);
                UserDetails_Activity.this.populateNativeAd(nativeAd, unifiedNativeAdView);
                // Old views are removed first so that a later load replaces the ad instead of
                // stacking a second one.
                UserDetails_Activity.this.nativeAdContainer.removeAllViews();
                UserDetails_Activity.this.nativeAdContainer.addView(unifiedNativeAdView);
            }
        });
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        adLoaderBuilder.withNativeAdOptions(nativeAdOptionsBuilder.build());
        adLoaderBuilder.withAdListener(new AdListener() { 
            @Override 
            public void onAdFailedToLoad(int i) {
            }
        });
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }
    /**
     * Places the call directly and only when CALL_PHONE is already granted; otherwise the tap does
     * nothing, because the permission prompt lives in requestCallPermission.
     */
    private void callNumber() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + this.phoneNumber));
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }
    /**
     * Scans every phone row in the contacts provider and stops at the first row whose number is
     * longer than 8 characters and, with spaces removed, contains rawNumber with spaces removed.
     * The matching contact's photo and name replace the defaults. For example, rawNumber "300
     * 1234567" becomes "3001234567", and a stored "+92 300 1234567" becomes "+923001234567", which
     * contains it, so that row matches. The length test uses the stored number with its spaces
     * still in place.
     */
    private void loadContactDetails() {
        Cursor query = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        while (query.moveToNext()) {
            String name = query.getString(query.getColumnIndex("display_name"));
            String number = query.getString(query.getColumnIndex("data1"));
            String photoUri = query.getString(query.getColumnIndex("photo_uri"));
            Log.v("qwe", "Contact1 : " + name + ", Number " + number + ", image_uri " + photoUri);
            String searched = this.rawNumber.trim();
            String contactNumber = removeSpaces(number);
            Log.v("uuu", contactNumber);
            searched = searched.replaceAll(" ", "");
            if (number.length() > 8 && contactNumber.contains(searched)) {
                if (photoUri != null) {
                    this.profileImage.setImageURI(Uri.parse(photoUri));
                }
                if (name != null) {
                    this.nameText.setText(name);
                }
                // Closed here as well because the early return skips the close after the loop.
                query.close();
                return;
            }
        }
        query.close();
    }

    /**
     * Registers each asset view with the native ad view and fills it. A missing optional asset is
     * set to INVISIBLE, which keeps its space, except the icon, which is set to GONE and
     * collapses. The headline is set without a null check. setNativeAd comes last, after every
     * asset view has been registered and filled.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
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
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() { 
                @Override 
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
    /**
     * Opens WhatsApp's voice-call handler for a contacts data row chosen by id. When no row was
     * found the id is 0, and any exception, such as WhatsApp having no matching activity, is
     * silently ignored.
     */
    private void openWhatsAppCall(Context context, String raw) {
        try {
            long findWhatsAppContactId = findWhatsAppContactId(context, raw);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + findWhatsAppContactId), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception unused) {
        }
    }
    /**
     * Looks up the data rows with WhatsApp's voip-call MIME type for the given raw contact. It
     * walks every row in display-name order and keeps the _id of the last one, returning 0 when
     * there is none.
     */
    private long findWhatsAppContactId(Context context, String raw) {
        Cursor query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, "mimetype = ? AND raw_contact_id = ? ", new String[]{"vnd.android.cursor.item/vnd.com.whatsapp.voip.call", raw}, "display_name");
        long dataId = 0;
        while (query.moveToNext()) {
            dataId = query.getLong(query.getColumnIndex("_id"));
            query.getString(query.getColumnIndex("display_name"));
        }
        query.close();
        return dataId;
    }
    /**
     * Checks installation by asking for the package info; only NameNotFoundException means the
     * package is not installed.
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }
    /**
     * Chains three lookups: phone number to contact id (0 if none), contact id to WhatsApp raw
     * contact id (null if none), then raw contact id to the voip data row that the call intent
     * opens.
     */
    public void callViaWhatsApp(String number) {
        openWhatsAppCall(getApplicationContext(), getWhatsAppRawContactId(String.valueOf(getContactId(number, getApplicationContext()))));
    }
    public void editContact() {
        // The lookup runs twice, once for the test and once for the id; any id of 0 or below means
        // the number is not in the contacts.
        if (getContactIdFromNumber(this.phoneNumber) > 0) {
            long contactIdFromNumber = getContactIdFromNumber(this.phoneNumber);
            Intent intent = new Intent("android.intent.action.EDIT");
            intent.setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactIdFromNumber));
            startActivity(intent);
            return;
        }
        Toast.makeText(getApplicationContext(), "contact not in list", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the phone-lookup filter URI, so matching follows the contacts provider's own number
     * comparison. It returns the _id of the last matching row, or 0 when nothing matches.
     */
    public int getContactId(String number, Context context) {
        int contactId = 0;
        Cursor query = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{"display_name", "_id"}, null, null, null);
        while (query.moveToNext()) {
            contactId = query.getInt(query.getColumnIndexOrThrow("_id"));
        }
        query.close();
        return contactId;
    }



    /**
     * Unlike getContactId, this takes the first matching row, reading _id as a string and parsing
     * it to a long; it returns 0 when nothing matches. The finally block closes the cursor on both
     * return paths.
     */
    public long getContactIdFromNumber(String str) {
        Cursor query = getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str)), new String[]{"display_name", "_id"}, null, null, null);
        try {
            if (query != null) {
                if (query.moveToFirst()) {
                    return Long.valueOf(query.getString(query.getColumnIndex("_id"))).longValue();
                }
            }
            return 0L;
        } finally {
            query.close();
        }
    }
    /**
     * Asks for the call, network-state and internet permissions through TedPermission. The denied
     * title, denied message and settings button text are used if the user refuses. When permission
     * is granted it dials phoneNumber directly after rechecking CALL_PHONE; a denial does nothing.
     */
    public void requestCallPermission() {
        PermissionBuilder builder = TedPermission.with(this);
        builder.setPermissionListener(new PermissionListener() { 
            @Override 
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + UserDetails_Activity.this.phoneNumber));
                if (ContextCompat.checkSelfPermission(UserDetails_Activity.this, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                    UserDetails_Activity.this.startActivity(intent);
                }
            }

            @Override 
            public void onPermissionDenied(ArrayList<String> arrayList) {
            }
        });
        builder.setRationaleTitle("Permission required");

        builder.setDeniedTitle("Permission denied");

        builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");

        builder.setGotoSettingButtonText("Setting");

        builder.setPermissions("android.permission.CALL_PHONE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET");
        builder.check();
    }
    /**
     * Removes only the plain space character, so tabs and other whitespace stay; for example "+92
     * 300 12" becomes "+9230012".
     */
    public String removeSpaces(String text) {
        String result = "";
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != ' ') {
                result = result + text.charAt(i);
            }
        }
        return result;
    }
    /**
     * Returns the _id of the first raw contact for this contact whose account type is
     * "com.whatsapp", or null when there is none or the query returns no cursor.
     */
    public String getWhatsAppRawContactId(String contactId) {
        String[] projection = {"_id"};
        String[] selectionArgs = {contactId, "com.whatsapp"};
        // IN with a single placeholder behaves like an equality test on account_type.
        Cursor query = getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, projection, "contact_id = ? AND account_type IN (?)", selectionArgs, null);
        String rawContactId = null;
        if (query != null) {
            if (query.moveToNext()) {
                rawContactId = query.getString(0);
            }
            query.close();
        }
        return rawContactId;
    }
    /**
     * An exact string comparison against codes written without "+". These are the codes for which
     * the "locationn" extra is trusted to carry a location and a network.
     */
    public boolean isSupportedCountryCode(String countryCode) {
        return countryCode.equals("92") || countryCode.equals("91") || countryCode.equals("1") || countryCode.equals("44");
    }

    /**
     * Shows the number, then reads the whole asset as UTF-8 and parses it into the list of
     * countries. It takes the first entry whose dial code equals "+" plus the code, ignoring case;
     * for example, "49" is compared with "+49". The network text is not touched on this path.
     */
    public void loadCountryInfo(final String countryCode) {

        phoneNumberText.setText(this.phoneNumber);
        String str;
        try {
            InputStream open = getAssets().open("newisdcodes.json");
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            str = new String(bArr, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            str = null;
        }
        this.countryCodes = new Gson().fromJson(str, CountryContainer.class).countries;
        for (int i = 0; i < this.countryCodes.size(); i++) {
            if (this.countryCodes.get(i).dialCode.equalsIgnoreCase("+" + countryCode)) {
                this.locationText.setText(this.countryCodes.get(i).countryName);
                this.location = this.countryCodes.get(i).countryName;
                Log.v("ssaa", countryCode + "   " + this.countryCodes.get(i).countryName);
                Log.v("ssaa", this.location);
                break;
            }
        }

        // Runs after the country lookup, so a matching contact's name and photo are applied last.
        loadContactDetails();

    }

    /**
     * Called from the interstitial's onAdClosed so that a new ad is ready for the next map tap.
     */
    protected void loadInterstitialAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void phoneClicked(View view) {
        requestCallPermission();
    }

    public void sendSms() {
        // A VIEW intent on an sms: URI opens the messaging app with the number filled in, without
        // needing the SMS permission.
        startActivity(new Intent("android.intent.action.VIEW", Uri.fromParts("sms", this.phoneNumber, null)));
    }

    /**
     * Builds a WhatsApp click-to-chat web link with the number as given and an empty message;
     * exceptions such as there being no handler are printed and ignored.
     */
    public void openWhatsAppChat(String str) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + str + "&text="));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the ad only if it has finished loading; otherwise the tap goes straight to the map.
     */
    protected void showInterstitial() {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Called only on the paths where location and network come from the extra; after
     * loadCountryInfo the WhatsApp row keeps its layout visibility.
     */
    public void checkWhatsAppInstalled() {
        if (isPackageInstalled("com.whatsapp")) {
            this.whatsAppLayout.setVisibility(View.VISIBLE);
        } else {
            this.whatsAppLayout.setVisibility(View.GONE);
        }
    }

    @Override 
    public void onBackPressed() {
        super.onBackPressed();
        this.startAppAd.onBackPressed();
        finish();
    }

    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.user_details_activity);
        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
        setupAds();
        // Cleared before the mode branch so that a mode other than 12 or 13 leaves the number
        // empty.
        this.phoneNumber = "";
        PhoneInfo.getSimCountryCode(this);
        this.profileImage = (CircularImageView) findViewById(R.id.pic);
        this.networkText = (TextView) findViewById(R.id.mobNet);
        this.nameText = (TextView) findViewById(R.id.username);
        this.phoneNumberText = (TextView) findViewById(R.id.phonenumber);
        this.locationText = (TextView) findViewById(R.id.location);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.toplay);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.midlelay);
        this.backButton = (ImageView) findViewById(R.id.Iv_back5);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                UserDetails_Activity.this.onBackPressed();
            }
        });
        this.callLayout = (LinearLayout) findViewById(R.id.layoutProfileCall);
        this.smsLayout = (LinearLayout) findViewById(R.id.layoutProfileSMS);
        this.editLayout = (LinearLayout) findViewById(R.id.layoutProfileEdit);
        this.whatsAppLayout = (LinearLayout) findViewById(R.id.layoutWhatsAppMessage);
        this.whatsAppMessageText = (TextView) findViewById(R.id.txtWhatsAppMessage);
        this.whatsAppNameText = (TextView) findViewById(R.id.txtWhatsAppName);
        this.showOnMapButton = (Button) findViewById(R.id.show_on_map_lay);
        // Mode 12 reads the "phone", "concode", "onlyNumber" and "locationn" extras; mode 13 also
        // reads "name" and "img". Any other value fills no fields at all.
        if (PhoneInfo.detailsSource == 12) {
            this.phoneNumber = getIntent().getExtras().getString("phone");
            this.countryCode = getIntent().getExtras().getString("concode");
            this.rawNumber = getIntent().getExtras().getString("onlyNumber");
            this.locationInfo = getIntent().getExtras().getString("locationn");
            if (isSupportedCountryCode(this.countryCode)) {
                this.phoneNumberText.setText(this.phoneNumber);
                // The "+" is escaped because split takes a regex; "Punjab+Jazz" gives location
                // "Punjab" and network "Jazz". The extra must contain a "+", or split[1] throws.
                String[] split = this.locationInfo.split("\\+");
                this.location = split[0];
                this.locationText.setText(split[0]);
                this.networkText.setText(split[1]);
                loadContactDetails();
                checkWhatsAppInstalled();
            } else {
                loadCountryInfo(this.countryCode);
            }
        } else if (PhoneInfo.detailsSource == 13) {
            this.contactName = getIntent().getExtras().getString("name");
            this.phoneNumber = getIntent().getExtras().getString("phone");
            this.imagePath = getIntent().getExtras().getString("img");
            this.rawNumber = getIntent().getExtras().getString("onlyNumber");
            this.phoneNumberText.setText(this.phoneNumber);
            this.locationInfo = getIntent().getExtras().getString("locationn");
            // An empty name keeps the layout's default text, and the name extra must be present,
            // since equals is called on it.
            if (!this.contactName.equals("")) {
                this.nameText.setText(this.contactName);
            }
            if (this.imagePath != null) {
                this.profileImage.setImageURI(Uri.parse(this.imagePath));
            }
            String[] split2 = this.locationInfo.split("\\+");
            this.location = split2[0];
            this.locationText.setText(split2[0]);
            this.networkText.setText(split2[1]);
            checkWhatsAppInstalled();
        }
        // The map activity is started first and the interstitial is shown over it if one is
        // loaded.
        this.showOnMapButton.setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                Intent intent = new Intent(UserDetails_Activity.this, Number_On_Map_Activity.class);
                intent.putExtra("location_map", UserDetails_Activity.this.location);
                UserDetails_Activity.this.startActivity(intent);
                UserDetails_Activity.this.showInterstitial();
            }
        });
        this.callLayout.setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                UserDetails_Activity.this.callNumber();
            }
        });
        this.smsLayout.setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                UserDetails_Activity.this.sendSms();
            }
        });
        this.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserDetails_Activity.this.editContact();
            }
        });
        // Both WhatsApp handlers use the number as shown in the text view, not the phoneNumber
        // field, although both hold the same value after onCreate.
        this.whatsAppMessageText.setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                UserDetails_Activity.this.openWhatsAppChat(UserDetails_Activity.this.phoneNumberText.getText().toString());
            }
        });
        this.whatsAppNameText.setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                UserDetails_Activity.this.callViaWhatsApp(UserDetails_Activity.this.phoneNumberText.getText().toString());
            }
        });
    }
}
