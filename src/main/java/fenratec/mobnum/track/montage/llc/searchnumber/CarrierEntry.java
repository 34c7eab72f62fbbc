package fenratec.mobnum.track.montage.llc.searchnumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarrierEntry {
    @SerializedName("codeName")
    @Expose
    public String codeName;
    @SerializedName("networkName")
    @Expose
    public String networkName;
    @SerializedName("cityName")
    @Expose
    public String city;
}
