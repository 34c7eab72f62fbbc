/*
 * Static helpers that share no state and can be called in any order. getSimCountryCode asks the
 * telephony service for the SIM's ISO country and confirms it against the CountryCodes
 * string-array resource. getStateName and getCarrierName turn short letter codes into display
 * names through fixed if-else chains. isOnline checks ConnectivityManager for a live mobile or
 * Wi-Fi link.
 */
package fenratec.mobnum.track.montage.llc.searchnumber;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import fenratec.mobnum.track.montage.llc.R;

public class PhoneInfo {
    public static int detailsSource = 0;

    /**
     * Returns the SIM country code only after the resource confirms it, and returns an empty
     * string when the country appears in no entry.
     */
    public static String getSimCountryCode(Context context) {
        String countryCode;
        // Upper-casing lets the comparison match entries written in capitals, so a SIM reporting
        // in is compared as IN.
        countryCode = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase();
        String[] rl = context.getResources().getStringArray(
                R.array.CountryCodes);
        for (String aRl : rl) {
            // Each entry is comma-separated and must hold at least two fields because index 1 is
            // read. Both sides are trimmed so spaces around the commas don't block a match.
            String[] g = aRl.split(",");
            if (g[1].trim().equals(countryCode.trim())) {
                return g[1];
            }
        }
        return "";
    }

    /**
     * Maps a two-letter circle code to a region name by exact, case-sensitive comparison. state
     * must be non-null because equals is called on it, and an unlisted code such as XX or
     * lower-case ap falls through to India.
     */
    public static String getStateName(Context context, String state) {
        String stateName;
        stateName = null;

        if (state.equals("AP")) {
            stateName = "ANDHRA PRADESH";

        } else if (state.equals("AS")) {
            stateName = "ASSAM";
        } else if (state.equals("BR")) {
            stateName = "BIHAR & JHARKHAND";
        } else if (state.equals("CH")) {
            stateName = "CHENNAI";
        } else if (state.equals("DL")) {
            stateName = "DELHI";
        } else if (state.equals("GJ")) {
            stateName = "GUJRAT";
        } else if (state.equals("HP")) {
            stateName = "HIMACHAL PRADESH";
        } else if (state.equals("HR")) {
            stateName = "HARYANA";
        } else if (state.equals("JK")) {
            stateName = "JAMMU & KASHMIR";

        } else if (state.equals("KL")) {
            stateName = "KERALA";

        } else if (state.equals("KN")) {
            stateName = "KARNATAKA";

        } else if (state.equals("KO")) {
            stateName = "KOLKATA";

        } else if (state.equals("MH")) {
            stateName = "MAHARASHTRA";

        } else if (state.equals("MP")) {
            stateName = "MADHYA PRADESH & CHHATTISGARH";

        } else if (state.equals("MU")) {
            stateName = "MUMBAI";

        }
        else if (state.equals("NE")) {
            stateName = "NORTH EAST";

        } else if (state.equals("OR")) {
            stateName = "ORISSA";

        } else if (state.equals("PB")) {
            stateName = "PUNJAB";

        } else if (state.equals("RJ")) {
            stateName = "RAJASTHAN";

        } else if (state.equals("TN")) {
            stateName = "TAMILNADU";

        } else if (state.equals("UE")) {
            stateName = "UTTAR PRADESH(EAST)";

        } else if (state.equals("UW")) {
            stateName = "UTTAR PRADESH(WEST) & UTTARAKHAND";

        } else if (state.equals("WB")) {
            stateName = "WEST BENGAL & ANDAMAN NIKOBAR";

        } else {
            // Every branch assigns a value, so the method never returns null.
            stateName = "India";

        }
        return stateName;
    }

    /**
     * Maps a one-letter carrier code to an operator name with case-sensitive equals, so carrier
     * must be non-null.
     */
    public static String getCarrierName(Context context, String carrier) {
        String carrierName;

        // This default stays for any code not matched below, so Z or a lower-case a returns it.
        carrierName = "LANDSLINE NUMBER";
        if (carrier.equals("A")) {
            carrierName = "AIRTEL";
        } else if (carrier.equals("B")) {
            carrierName = "BSNL";
        } else if (carrier.equals("C")) {
            carrierName = "AIRCEL LTD";
        } else if (carrier.equals("D")) {
            carrierName = "VIDEOCON TELECOM";
        } else if (carrier.equals("E")) {
            carrierName = "ETISALAT";
        } else if (carrier.equals("I")) {

            carrierName = "IDEA";
        } else if (carrier.equals("L")) {
            carrierName = "LOOP TELECOM LTD";
        } else if (carrier.equals("M")) {
            carrierName = "MTNL (DOLPHIN)";
        } else if (carrier.equals("Q")) {
            carrierName = "S. TEL LIMITED";
        } else if (carrier.equals("R")) {
            carrierName = "RELIANCE TELECOM PVT. LTD";
        } else if (carrier.equals("S")) {

            carrierName = "SPICE COMMUNICATIONS";
        } else if (carrier.equals("T")) {

            carrierName = "TATA TELESERVICES";
        } else if (carrier.equals("U")) {

            carrierName = "UNITECH WIRELESS";
        } else if (carrier.equals("V")) {

            carrierName = "VODAFONE";
        } else if (carrier.equals("Y")) {
            carrierName = "SISTEMA SHYAM TELESERVICES";

        } else if (carrier.equals("-")) {

            // A dash marks a code with no operator assigned, which is kept apart from the landline
            // default.
            carrierName = "Not Allotted";
        }


        return carrierName;
    }


    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or Wi-Fi network is also connected or connecting. An active link of any other type
     * yields false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        // A null active network means no connectivity at all, and this check also keeps a null
        // NetworkInfo from being used.
        if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Mobile is checked first, and Wi-Fi is consulted only when mobile is absent or down.
            // Either one alone is enough.
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                return true;
            } else return wifiInfo != null && wifiInfo.isConnectedOrConnecting();

        }
        return false;
    }
}
