/*
 * Gson data holder for one network entry, binding the JSON keys codeName, networkName and cityName
 * to prefix, carrierCode and stateCode.
 */
package fenratec.mobnum.track.montage.llc.searchnumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarrierEntry {
    @SerializedName("codeName")
    @Expose
    public String prefix;
    @SerializedName("networkName")
    @Expose
    public String carrierCode;
    @SerializedName("cityName")
    @Expose
    public String stateCode;
}
