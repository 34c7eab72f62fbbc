/*
 * Hosts the bank list: it starts the StartApp ads SDK, wires the back arrow to the back handler,
 * and places a new BankListFragment in the fragment container.
 */
package fenratec.mobnum.track.montage.llc.bankservice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import fenratec.mobnum.track.montage.llc.R;

/**
 * Implementing the empty listener interface is what lets BankListFragment.onAttach accept this
 * activity.
 */
public class Bank_service_activity extends AppCompatActivity
        implements BankListFragment.OnFragmentInteractionListener {

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad SDK's back handling runs after the default back action, and finish then closes
        // the activity.
        startAppAd.onBackPressed();

        finish();
    }

    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service);
        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
        backButton = findViewById(R.id.Iv_back5);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

            // This runs on every onCreate, including recreation, so a fresh fragment replaces any
            // restored one.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, BankListFragment.newInstance());
            fragmentTransaction.commit();

    }
}
