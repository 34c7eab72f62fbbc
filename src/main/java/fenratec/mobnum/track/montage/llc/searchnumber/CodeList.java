/*
 * Gson model holding the CarrierInfo list read from the "pakcerrier" JSON array; it stays null
 * when that key is absent.
 */
package fenratec.mobnum.track.montage.llc.searchnumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CodeList {
    @Expose
    @SerializedName("pakcerrier")
    public List<CarrierInfo> networks = null;
}
