package fenratec.mobnum.track.montage.llc.searchnumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarrierInfo {


    @SerializedName("carrier")
    @Expose
    public String carrier;
    @SerializedName("cerrierCode")
    @Expose
    public String carrierCode;

}
