/*
 * Reacts to phone-state broadcasts. When a call rings and the incoming option is on, it resolves a
 * contact name, derives a number prefix and shows a custom, repeatedly shown toast with the
 * operator and region. When the state returns to idle, it opens a caller popup activity after a
 * half-second delay. onReceive reads toast position and the incoming option from the "myPrefs"
 * preferences, and showCallerToast relies on the fields set there (context, toastPosition,
 * screenWidth, contactName), so it must run after them. Indian prefixes go through CodeDatabase,
 * while Pakistani numbers use a fixed two-digit table.
 */
package fenratec.mobnum.track.montage.llc;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import fenratec.mobnum.track.montage.llc.utils.CodeEntry;

@SuppressLint("NewApi")
public class IncomingCallReceiver extends BroadcastReceiver {
    SharedPreferences prefs;
    /**
     * Controls whether a toast appears on ringing; it reads as true when the preference is
     * missing.
     */
    public boolean inChecked;

    CodeDatabase operatorDatabase;
    List<CodeEntry> operators;
    /**
     * Digits cut from the number by showCallerToast; used as the database key or, for Pakistan,
     * trimmed to two digits.
     */
    String prefix;
    Toast toast;

    Thread toastThread;

    public Context context;

    /**
     * toastPosition 1 means centre and 2 means bottom, with any other value meaning top.
     * screenWidth is in pixels and picks the text size.
     */
    int toastPosition, screenWidth;
    String contactName;
    String incomingNumber;

    /**
     * Indexed by each CodeEntry's icon index, so stored indices must stay within 0 to 24 and match
     * this order.
     */
    Integer[] operatorIcons = {R.drawable.invalid, R.drawable.aircel, R.drawable.airtel,
            R.drawable.bsnlcdma, R.drawable.bsnlgsm, R.drawable.datacom, R.drawable.mtnldolphin,
            R.drawable.etisalatindia, R.drawable.idea, R.drawable.loopmobile, R.drawable.mtsindia,
            R.drawable.pingcdma, R.drawable.reliancemobilecdma, R.drawable.reliancemobilegsm,
            R.drawable.spicecommunications, R.drawable.stel, R.drawable.ttewntyfour,
            R.drawable.tatadocomo, R.drawable.tataindicom, R.drawable.uninor,
            R.drawable.virginmobilecdma, R.drawable.virginmobilegsm, R.drawable.vodafone, R.drawable.videoconmobile,
            R.drawable.reliancejio};

    /**
     * The Pakistan branch chooses indices 1 to 5 by hand; index 0 is used for the 35 prefix.
     */
    Integer[] pakistanIcons = {R.drawable.invalid, R.drawable.moblink,
            R.drawable.telenor, R.drawable.ufone, R.drawable.warid, R.drawable.zong};

    /**
     * Set while the prefix is parsed; when true, the database lookup is replaced by the fixed
     * Pakistan table.
     */
    Boolean isPakistan = false;

    // Shows the current toast four times in a row to keep it on screen longer.
    private void startToastLoop() {
        // A separate thread lets the 100 ms sleeps run without blocking the caller; each show uses
        // whatever the toast field holds at that moment.
        toastThread = new Thread() {
            @Override
            public void run() {
                try {
                    int count = 0;
                    // The counter advances only when toast is non-null, giving four shows about
                    // 100 ms apart.
                    while (count < 4) {
                        if (toast != null) {
                            toast.show();
                            Thread.sleep(100);
                            count++;
                        }
                    }
                } catch (Exception e) {
                    Log.e("LongToast", "", e);
                    toast.cancel();
                }
            }
        };
        toastThread.start();
    }

    public void showCallerToast(String incomingNumber) {
        // Numbers of four characters or fewer leave prefix untouched.
        if (incomingNumber.length() > 0 && incomingNumber.length() > 4) {
            try {
                // Branches are tried in order and the first match wins. contains looks anywhere in
                // the string; for example "+919876543210" gives prefix "9876".
                if (incomingNumber.contains("+91")) {
                    prefix = incomingNumber.substring(3, 7);
                } else if (incomingNumber.contains("+1")) {
                    prefix = incomingNumber.substring(2, 5);
                } else if (incomingNumber.contains("+001")) {
                    prefix = incomingNumber.substring(4, 7);
                } else if (incomingNumber.contains("+92")) {
                    prefix = incomingNumber.substring(3, 6);
                    isPakistan = true;
                } else if (incomingNumber.length() > 10 && incomingNumber.substring(0, 2).contains("91")) {
                    prefix = incomingNumber.substring(2, 6);
                } else if (incomingNumber.length() > 10 && incomingNumber.substring(0, 2).contains("92")) {
                    isPakistan = true;
                    prefix = incomingNumber.substring(2, 5);
                } else if (incomingNumber.substring(0, 1).contains("1")) {
                    prefix = incomingNumber.substring(1, 4);
                } else if (incomingNumber.substring(0, 3).contains("001")) {
                    prefix = incomingNumber.substring(3, 6);
                } else if (incomingNumber.substring(0, 1).contains("0")) {
                    prefix = incomingNumber.substring(1, 5);
                } else if (incomingNumber.substring(0, 1).contains("+")) {
                    prefix = incomingNumber.substring(1, 5);
                } else {
                    // Otherwise the first four characters are the prefix; for example "9876543210"
                    // gives "9876".
                    prefix = incomingNumber.substring(0, 4);
                }
            } catch (Exception e) {
            }
        }
        // A new CodeDatabase is opened on every call. Pakistani numbers skip the lookup, and any
        // failure is treated as no match.
        try {
            operatorDatabase = new CodeDatabase(context);
            if (isPakistan) {
                operators = null;
            } else {
                operators = operatorDatabase.findByPrefix(prefix);
            }
        } catch (Exception e) {
            operators = null;
        }
        try {
            if ((operators != null) && (operators.size() > 0)) {
                // A toast is built and a show loop started for each matching entry, and the loops
                // read the shared toast field.
                for (CodeEntry n : operators) {
                    Log.d("Name: ", "OperatorName: " + n.getOperatorName() + " ,State Name: " + n.getStateName() + " ,Icon Val: " + n.getIconIndex());
                    toast = new Toast(context);
                    // Every gravity includes FILL_HORIZONTAL so the toast spans the screen width;
                    // only the vertical position changes.
                    if (toastPosition == 1) {
                        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
                    } else if (toastPosition == 2) {
                        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                    } else {
                        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                    }
                    LinearLayout ll = new LinearLayout(context);
                    ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    ll.setBackgroundColor(context.getColor(R.color.colorPrimary));
                    ll.setPadding(2, 4, 2, 4);
                    TextView tv = new TextView(context);
                    // Shows the contact name when one was found, otherwise the number. Here
                    // incomingNumber is the method parameter, which shadows the field.
                    if (contactName != null) {
                        tv.setText(" " + contactName + "\n " + n.getOperatorName() + "\n " + n.getStateName());
                    } else {
                        tv.setText(" " + incomingNumber + "\n " + n.getOperatorName() + "\n " + n.getStateName());
                    }

                    ImageView iv = new ImageView(context);
                    // Below 360 px the text is 15, below 500 px it is 16, and otherwise it is 17
                    // with larger padding.
                    if (screenWidth < 360) {
                        tv.setTextSize(15);
                    } else if (screenWidth < 500) {
                        tv.setTextSize(16);
                    } else {
                        iv.setPadding(2, 4, 2, 4);
                        ll.setPadding(4, 8, 4, 8);
                        tv.setTextSize(17);
                    }
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    tv.setTextColor(Color.WHITE);

                    iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // An icon index outside 0 to 24 throws here, and the outer catch then drops
                    // the toast.
                    iv.setImageResource(operatorIcons[n.getIconIndex()]);
                    ll.addView(iv);
                    ll.addView(tv);
                    toast.setView(ll);
                    toast.setDuration(Toast.LENGTH_LONG);
                    startToastLoop();
                }
            } else {
                try {
                    if (!isPakistan) {
                        Toast.makeText(context, "Number not found", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the first two digits decide the network; for example "300" becomes
                        // "30". Prefixes 30 to 35 have an entry, and anything else gets the
                        // not-found toast.
                        prefix = prefix.substring(0, 2);
                        if (prefix.equals("31") || prefix.equals("32") || prefix.equals("33") || prefix.equals("34") || prefix.equals("35") || prefix.equals("30")) {
                            String pakistanNetwork;
                            try {
                                toast = new Toast(context);
                                if (toastPosition == 1) {
                                    toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
                                } else if (toastPosition == 2) {
                                    toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                                } else {
                                    toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                                }
                                LinearLayout ll = new LinearLayout(context);
                                ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                ll.setOrientation(LinearLayout.HORIZONTAL);
                                ll.setBackgroundColor(context.getColor(R.color.colorPrimary));
                                ll.setPadding(2, 4, 2, 4);
                                TextView tv = new TextView(context);
                                pakistanNetwork = "";
                                ImageView iv = new ImageView(context);
                                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                // Icon indices follow the pakistanIcons order: 1 moblink, 2
                                // telenor, 3 ufone, 4 warid, 5 zong.
                                if (prefix.equals("30")) {
                                    pakistanNetwork = "Mobilink";
                                    iv.setImageResource(pakistanIcons[1]);
                                } else if (prefix.equals("31")) {
                                    pakistanNetwork = "ZONG";
                                    iv.setImageResource(pakistanIcons[5]);
                                } else if (prefix.equals("32")) {
                                    pakistanNetwork = "Warid";
                                    iv.setImageResource(pakistanIcons[4]);
                                } else if (prefix.equals("33")) {
                                    pakistanNetwork = "Ufone";
                                    iv.setImageResource(pakistanIcons[3]);
                                } else if (prefix.equals("34")) {
                                    pakistanNetwork = "Telenor";
                                    iv.setImageResource(pakistanIcons[2]);
                                } else if (prefix.equals("35")) {
                                    pakistanNetwork = "SCOM";
                                    iv.setImageResource(pakistanIcons[0]);
                                }
                                // The third line is always "Pakistan", because this branch does
                                // not use the database's state name.
                                if (contactName != null) {
                                    tv.setText(" " + contactName + "\n " + pakistanNetwork + "\n " + "Pakistan");
                                } else {
                                    tv.setText(" " + incomingNumber + "\n " + pakistanNetwork + "\n " + "Pakistan");
                                }

                                // The icon is added before text sizing here, unlike in the
                                // database branch, but the final layout is the same: icon first,
                                // then text.
                                ll.addView(iv);
                                if (screenWidth < 360) {
                                    tv.setTextSize(15);
                                } else if (screenWidth < 500) {
                                    tv.setTextSize(16);
                                } else {
                                    iv.setPadding(2, 4, 2, 4);
                                    ll.setPadding(4, 8, 4, 8);
                                    tv.setTextSize(17);
                                }
                                tv.setTypeface(Typeface.DEFAULT_BOLD);
                                tv.setTextColor(Color.WHITE);
                                ll.addView(tv);
                                toast.setView(ll);
                                toast.setDuration(Toast.LENGTH_LONG);
                                startToastLoop();
                            } catch (Exception e) {
                            }
                        } else {
                            Toast.makeText(context, "Number not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } finally {
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        try {
            prefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
            this.context = context;
            boolean isOptionon;
            if (extras != null) {
                try {
                    // If parsing "pos" throws, the two boolean reads after it are skipped as well,
                    // and the fields keep whatever values they held before.
                    toastPosition = Integer.parseInt(prefs.getString("pos", "0"));
                    inChecked = prefs.getBoolean("inChecked", true);
                    isOptionon = prefs.getBoolean("outChecked", true);
                } catch (Exception e) {
                }
                String state = extras.getString(TelephonyManager.EXTRA_STATE);
                // Only a ringing state with the incoming option enabled leads to the lookup and
                // toast.
                if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING) && inChecked) {

                    try {
                        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
                        String phoneNumber = extras.getString("incoming_number").trim();
                        // Numbers containing "*", "#" or a space are skipped, so they trigger
                        // neither a contact lookup nor a toast.
                        if (!(phoneNumber.contains("*") || phoneNumber.contains("#") || phoneNumber.contains(" "))) {
                            try {
                                // PhoneLookup matches the number against contacts, and only the
                                // first row's display name is taken; any failure clears
                                // contactName.
                                Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
                                Cursor c = this.context.getContentResolver().query(lookupUri, new String[]{ContactsContract.Data.DISPLAY_NAME}, null, null, null);
                                if (c.moveToFirst()) contactName = c.getString(c.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                                c.close();
                            } catch (Exception e) {
                                contactName = null;
                            }
                            showCallerToast(phoneNumber);
                        }
                    }catch (Exception e){

                    }
                }

                // On idle, the number is stored in the field so the delayed runnable can read it
                // when it runs.
                if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
                    incomingNumber = extras.getString("incoming_number").trim();
                    final int TIME_DELAY = 500;
                    // Handler() binds to the looper of the current thread, which is the main
                    // thread for onReceive.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent popup = new Intent(IncomingCallReceiver.this.context, Fenratec_Activity_Caller_Screen_Popup.class);
                            popup.putExtra("phonenumber", incomingNumber);
                            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called
                            // from a non-activity context.
                            popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            IncomingCallReceiver.this.context.startActivity(popup);
                        }
                    }, TIME_DELAY);

                }
            }
        }catch (Exception e){

        }
    }
}
