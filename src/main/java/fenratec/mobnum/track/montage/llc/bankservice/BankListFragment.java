/*
 * Builds the bank list screen: onCreateView inflates the layout, copies every row of the bank
 * table from BankDatabase into BankItem objects, closes the cursor and database, and hands the
 * list to a BankListAdapter on the grid. Tapping a cell starts CheckBankBalance with that item's
 * fields as extras, using the clicked position to index the same list the adapter shows. After the
 * grid is set up, initAds initializes the Mobile Ads SDK and requests one native ad, which is
 * placed into a placeholder inside a card once it arrives. The host must implement
 * OnFragmentInteractionListener or onAttach throws.
 */
package fenratec.mobnum.track.montage.llc.bankservice;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.util.ArrayList;
import java.util.List;

import fenratec.mobnum.track.montage.llc.R;

/**
 * A simple Fragment subclass.
 * Activities that contain this BankListFragment must implement the
 * {@link BankListFragment.OnFragmentInteractionListener} interface.
 * Use the {@link BankListFragment#newInstance} factory method to
 * create an instance of this BankListFragment.
 */
public class BankListFragment extends Fragment {
    ExpandableHeightGridView gridView;
    View  rootView;
    CardView  nativeAdCard;
    FrameLayout adPlaceholder;
    Context context;
    BankDatabase dbHelper;
   /**
    * Only used inside onCreateView, where it is closed before the grid is built.
    */
   Cursor cursor;
    /**
     * Filled once per onCreateView in cursor order; the adapter and the click handler both read it
     * by position, so they stay aligned only while neither reorders it.
     */
    private List<BankItem> bankItems;

    /**
     * Must run after onCreateView has looked up nativeAdCard and adPlaceholder, since the load
     * callback writes to both.
     */
    private void initAds() {
        MobileAds.initialize(getActivity(), getResources().getString(R.string.app_id));
        loadNativeAd();
    }


    private void loadNativeAd() {
        AdLoader.Builder adLoader =
                new AdLoader.Builder(getActivity(), getString(R.string.Native_ID));

        adLoader.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // The card is made visible only here, on a successful load; a failed load leaves
                // it as the layout set it.
                nativeAdCard.setVisibility(View.VISIBLE);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.google_native_ad, null);

                populateNativeAdView(unifiedNativeAd, adView);
                // Clearing first keeps a single ad in the placeholder if another load result
                // arrives.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);
            }
        });

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in native ads starts with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);

        adLoader.withNativeAdOptions(adOptions.build());

        // Failures are ignored: there is no retry and no change to the card.
        adLoader.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }
        });

        adLoader.build().loadAd(new AdRequest.Builder().build());
    }


    private OnFragmentInteractionListener listener;

    public BankListFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment without an arguments bundle.
     */
    public static BankListFragment newInstance() {
        BankListFragment fragment = new BankListFragment();
        return fragment;
    }

    /**
     * Registers each asset view with the ad view, fills the text and image assets, then binds the
     * ad; every id used here must exist in the google_native_ad layout, or the casts and
     * visibility calls below fail.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.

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

        // Optional assets are checked before trying to display them.
        if (nativeAd.getBody() == null) {
            // Missing text assets use INVISIBLE, so their space stays reserved and the layout does
            // not shift.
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
            // Unlike the text assets, the icon uses GONE, so its space collapses when the ad has
            // none.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating()
                            .floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Tells the ads SDK that the native ad view has been populated with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The callback only defers to the default behaviour, and it is attached only for ads that
        // carry video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                public void onVideoEnd() {
                    super.onVideoEnd();

                }
            });
        }
}


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked before any view exists, so one that does not implement the interface
        // fails as soon as the fragment attaches.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // If inflation throws, rootView keeps the container, and the findViewById calls below then
        // search the container instead of the fragment layout.
        rootView = container;
        try {
            rootView = inflater.inflate(R.layout.bank_list_fragment, container, false);
        } catch (InflateException e) {

            e.printStackTrace();
        }

        context = getActivity();
        bankItems = new ArrayList<>();
        dbHelper = new BankDatabase(context);
        // createDatabase runs before openDatabase; an open or query failure is only logged,
        // leaving cursor null and the list empty.
        dbHelper.createDatabase();
        try {
            dbHelper.openDatabase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            cursor = dbHelper.getBanks();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A cursor of 44 rows, for example, gives 44 BankItems, one for each grid position 0 to 43
        // in the adapter's icon switch.
        if (cursor != null && cursor.getCount() > 0) {
            int length = cursor.getCount();

            System.out.println("Length "+length);
            cursor.moveToFirst();

            while (length > 0) {
                // Reads five columns by index and trims each; a null column value throws here,
                // because trim is called on it.
                bankItems.add(new BankItem(cursor.getString(0).trim(),
                        cursor.getString(1).trim(), cursor.getString(2).trim(), cursor.getString(3).trim(), cursor.getString(4).trim()));
                cursor.moveToNext();
                length--;


            }
        }
        // The cursor and database are closed before the grid is built; the list already holds the
        // strings, so the adapter needs neither.
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();


        nativeAdCard = rootView.findViewById(R.id.cv_native_ad);
        adPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);
        gridView = (ExpandableHeightGridView) rootView.findViewById(R.id.gridView);
        BankListAdapter adapter = new BankListAdapter(getActivity(), bankItems);
        gridView.setAdapter(adapter);
        gridView.setExpanded(true);

        // Called after the card and placeholder have been found, which the ad callback relies on.
        initAds();


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes bankItems directly, matching the adapter's in-order layout;
                // pos passes the same value on to the next screen.
                Intent in = new Intent(getActivity(), CheckBankBalance.class);
                in.putExtra("pos", i);
                in.putExtra("enquiry", bankItems.get(i).getEnquiry());
                in.putExtra("customer", bankItems.get(i).getCustomer());
                in.putExtra("image", bankItems.get(i).getImage());
                in.putExtra("bankName", bankItems.get(i).getName());
                startActivity(in);

            }
        });


        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        if (rootView != null) {


            // Clears every child of the parent that holds rootView, detaching the fragment's
            // layout when its view is destroyed.
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                Log.d("TAG", "destroy on device");
                parentViewGroup.removeAllViews();
            }

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * This interface must be implemented by activities that contain this
     * BankListFragment.
     */
    public interface OnFragmentInteractionListener {
    }
}
