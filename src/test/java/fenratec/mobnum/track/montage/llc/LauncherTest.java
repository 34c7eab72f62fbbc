/*
 * Robolectric test of the splash screen's menu. It first checks the permissions the screen asks
 * for at start. It then clicks each menu button in turn and checks which activity class the
 * started intent names.
 */
package fenratec.mobnum.track.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import fenratec.mobnum.track.montage.llc.bankservice.Bank_service_activity;
import fenratec.mobnum.track.montage.llc.compass.Compass_Activity;
import fenratec.mobnum.track.montage.llc.pager.CodePagerActivity;
import fenratec.mobnum.track.montage.llc.searchnumber.Call_SearchNumberActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void eachMenuButtonStartsItsScreen() {
        Activity launcher = Robolectric.buildActivity(FenratecActivitySplash.class).setup().get();
        // Exactly these two permissions, in this order, are requested when the splash screen
        // starts.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG),
                Arrays.asList(shadowOf(launcher).getLastRequestedPermission().requestedPermissions));
        int[] buttons = {R.id.menu_country, R.id.menu_isd, R.id.menu_std, R.id.menu_bank, R.id.menu_compass,
                R.id.menu_search, R.id.menu_policy};
        // This array runs parallel to buttons: index i gives the screen that button i must start,
        // and ISD and STD share one activity.
        Class<?>[] screens = {Fenratec_Activity_Country.class, CodePagerActivity.class, CodePagerActivity.class,
                Bank_service_activity.class, Compass_Activity.class, Call_SearchNumberActivity.class, Activity_Policy.class};
        for (int i = 0; i < buttons.length; i++) {
            launcher.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            android.content.Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The extra defaults to false when absent, so only the STD button may set it true, and
            // the ISD button must leave it unset or false.
            assertEquals(buttons[i] == R.id.menu_std, started.getBooleanExtra(CodePagerActivity.EXTRA_STD, false));
        }
    }
}
