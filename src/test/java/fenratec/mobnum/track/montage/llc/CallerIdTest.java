/*
 * Drives the caller-ID feature by broadcasting phone-state changes under Robolectric and checks
 * what it shows. While a call rings, it expects a custom toast with the operator's icon and three
 * lines: number, operator and circle. When the call goes idle, it expects
 * Fenratec_Activity_Caller_Screen_Popup to start with the same data. The cases cover Indian
 * numbers with and without +91, Pakistani +92 numbers, and a series missing from the database,
 * which gets a short "Number not found" toast instead. ShadowToast records every toast across
 * calls, so the helpers count the toasts and the tests reset them between numbers.
 */
package fenratec.mobnum.track.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallerIdTest {

    /**
     * Sends the broadcast a phone-state receiver gets, with the caller under "incoming_number",
     * then advances the main looper by 500 ms of fake time so delayed main-thread work runs.
     */
    private static void call(String state, String number) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra("incoming_number", number));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Rings from the number and waits until a background thread has shown the caller toast its four times. */
    private static LinearLayout callerToast(String number) throws InterruptedException {
        call(TelephonyManager.EXTRA_STATE_RINGING, number);
        // This polls in real time, up to 200 tries of 20 ms or about 4 seconds, because the toasts
        // come from another thread that idleFor does not drive; if fewer than four appear by then,
        // the latest toast is still read.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() < 4; i++) {
            Thread.sleep(20);
        }
        // Child 0 of the toast's layout is the operator icon and child 1 the text, as the
        // assertions below rely on.
        return (LinearLayout) ShadowToast.getLatestToast().getView();
    }

    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Going IDLE after a call ends it; the popup is started from the application, so its intent is
     * taken from the application's shadow rather than an activity's.
     */
    private static Activity callerScreenAfterCall(String number) {
        call(TelephonyManager.EXTRA_STATE_IDLE, number);
        Intent popup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Fenratec_Activity_Caller_Screen_Popup.class.getName(), popup.getComponent().getClassName());
        return Robolectric.buildActivity(Fenratec_Activity_Caller_Screen_Popup.class, popup).setup().get();
    }

    @Test
    public void ringingShowsNumberOperatorAndState() throws InterruptedException {
        // +919810012345 resolves to Airtel and Delhi, and each line of the text starts with a
        // space.
        LinearLayout toast = callerToast("+919810012345");
        assertEquals(" +919810012345\n Airtel\n Delhi", ((TextView) toast.getChildAt(1)).getText().toString());
        assertEquals(R.drawable.airtel, imageOf((ImageView) toast.getChildAt(0)));

        // Clearing earlier toasts makes callerToast's count of four start again from zero for the
        // second number.
        ShadowToast.reset();
        // A ten-digit number without +91 is looked up too; 9212345678 gives Tata Indicom and
        // Delhi.
        toast = callerToast("9212345678");
        assertEquals(" 9212345678\n Tata Indicom\n Delhi", ((TextView) toast.getChildAt(1)).getText().toString());
        assertEquals("Tata Indicom", text(callerScreenAfterCall("9212345678"), R.id.toast_txt_operator_name));
    }

    @Test
    public void callerScreenOpensWhenTheCallEnds() {
        Activity screen = callerScreenAfterCall("+919810012345");
        assertEquals("Unknown", text(screen, R.id.toast_txt_contact_name));
        // The number is shown as it came in the broadcast, with its + kept.
        assertEquals("+919810012345", text(screen, R.id.toast_txt_contact_no));
        assertEquals("Airtel", text(screen, R.id.toast_txt_operator_name));
        assertEquals("Delhi", text(screen, R.id.toast_txt_state_name));
        assertEquals(R.drawable.airtel, imageOf((ImageView) screen.findViewById(R.id.toast_operator_icon)));
        // The close image finishes the popup.
        screen.findViewById(R.id.img_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pakistaniPrefixesAndUnknownSeries() throws InterruptedException {
        // +92 numbers go through the same path and show "Pakistan" where Indian numbers show their
        // circle.
        LinearLayout toast = callerToast("+923451234567");
        assertEquals(" +923451234567\n Telenor\n Pakistan", ((TextView) toast.getChildAt(1)).getText().toString());
        assertEquals(R.drawable.telenor, imageOf((ImageView) toast.getChildAt(0)));

        Activity screen = callerScreenAfterCall("+923001234567");
        assertEquals("Mobilink", text(screen, R.id.toast_txt_operator_name));
        assertEquals("Pakistan", text(screen, R.id.toast_txt_state_name));
        assertEquals(R.drawable.moblink, imageOf((ImageView) screen.findViewById(R.id.toast_operator_icon)));

        ShadowToast.reset();
        // The 7000 series is not in the database, so only a short text toast appears; it is
        // already recorded after call's looper advance, so no polling is needed.
        call(TelephonyManager.EXTRA_STATE_RINGING, "+917000012345");
        assertEquals("Number not found", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
