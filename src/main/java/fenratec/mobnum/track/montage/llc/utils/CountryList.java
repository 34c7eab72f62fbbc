package fenratec.mobnum.track.montage.llc.utils;

import java.util.List;

/** The root object of country_updated.json. */
public class CountryList {
    private List<CountryItem> countries;

    public List<CountryItem> getCountries() {
        return countries;
    }
}
