/*
 * Shows the app's menu, asks at start for the phone-state and call-log permissions, and starts a
 * screen for whichever menu button was tapped. A native library is loaded once, when the class is
 * initialised. openScreen receives the tapped view and maps its id to the activity to start.
 */
package fenratec.mobnum.track.montage.llc;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import fenratec.mobnum.track.montage.llc.bankservice.Bank_service_activity;
import fenratec.mobnum.track.montage.llc.compass.Compass_Activity;
import fenratec.mobnum.track.montage.llc.pager.CodePagerActivity;
import fenratec.mobnum.track.montage.llc.searchnumber.Call_SearchNumberActivity;

/** The launcher: the app's menu of screens. */
public class FenratecActivitySplash extends AppCompatActivity {

    static {
        // A missing native-lib only logs a warning, so the menu still opens; stringFromJNIPolicy
        // would then throw UnsatisfiedLinkError when called.
        try {
            System.loadLibrary("native-lib");
        } catch (UnsatisfiedLinkError e) {
            Log.w("FenratecActivitySplash", "native-lib is not available", e);
        }
    }

    /** The privacy policy's address, held in native-lib. */
    public static native String stringFromJNIPolicy();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // IncomingCallReceiver hears of calls only with these granted.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG}, 1);
    }

    /**
     * This click handler takes the pressed view, and its id alone picks the target screen. The ISD
     * and STD buttons open the same CodePagerActivity and differ only in EXTRA_STD.
     */
    public void openScreen(View button) {
        Intent intent;
        switch (button.getId()) {
            case R.id.menu_country:
                intent = new Intent(this, Fenratec_Activity_Country.class);
                break;
            case R.id.menu_isd:
                intent = new Intent(this, CodePagerActivity.class);
                break;
            case R.id.menu_std:
                // EXTRA_STD set to true makes CodePagerActivity show the STD pages instead of the
                // ISD ones.
                intent = new Intent(this, CodePagerActivity.class).putExtra(CodePagerActivity.EXTRA_STD, true);
                break;
            case R.id.menu_bank:
                intent = new Intent(this, Bank_service_activity.class);
                break;
            case R.id.menu_compass:
                intent = new Intent(this, Compass_Activity.class);
                break;
            case R.id.menu_search:
                intent = new Intent(this, Call_SearchNumberActivity.class);
                break;
            // Any id without its own case opens the policy screen, so a new button needs a case to
            // lead anywhere else.
            default:
                intent = new Intent(this, Activity_Policy.class);
                break;
        }
        startActivity(intent);
    }
}
