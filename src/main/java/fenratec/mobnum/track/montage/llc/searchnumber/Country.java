/*
 * Gson holder for one country, where the JSON keys name and dial_code become countryName and
 * dialCode.
 */
package fenratec.mobnum.track.montage.llc.searchnumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("name")
    @Expose
    public String countryName;
    @SerializedName("dial_code")
    @Expose
    public String dialCode;
}
