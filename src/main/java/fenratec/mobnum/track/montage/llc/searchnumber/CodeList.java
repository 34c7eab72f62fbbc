package fenratec.mobnum.track.montage.llc.searchnumber;

import java.util.List;

public class CodeList {
    @c.a.d.r.a_2
    @c.a.d.r.c_2("pakcerrier")
    public List<CarrierInfo> items = null;
}
