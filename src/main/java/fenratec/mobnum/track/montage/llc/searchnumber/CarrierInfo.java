/*
 * Gson data holder that pairs a carrier name with its code, read from the JSON keys carrier and
 * cerrierCode.
 */
package fenratec.mobnum.track.montage.llc.searchnumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarrierInfo {


    @SerializedName("carrier")
    @Expose
    public String name;
    @SerializedName("cerrierCode")
    @Expose
    public String prefix;

}
