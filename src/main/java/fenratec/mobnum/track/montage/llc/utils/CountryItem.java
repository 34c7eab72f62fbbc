/*
 * Receives one country's values from Gson, which sets the private fields by reflection through the
 * implicit no-argument constructor; there are no setters. Every value is a String, figures
 * included, so a population or rate reaches the screen as written in the JSON. A key missing from
 * the JSON leaves its field null, and the getters return that null unchanged.
 */
package fenratec.mobnum.track.montage.llc.utils;

/** One country of the bundled country_updated.json, mapped by Gson from the keys of the same names. */
public class CountryItem {
    private String name;
    private String capital;
    private String continent;
    private String officialName;
    private String alternativeName;
    private String region;
    private String subRegion;
    private String currency;
    private String languages;
    /**
     * This is kept as text, so it must be parsed before it can be sorted or summed.
     */
    private String population;
    private String area;
    /**
     * This is a single string; Gson would reject a JSON array under this key.
     */
    private String border;
    private String countryCode;
    /**
     * Gson reads a JSON number into a String field as its text form, so coordinates written as
     * numbers or as strings both load.
     */
    private String latitude;
    private String longitude;
    private String isoCode;
    private String lifeExpectancy;
    private String medianAge;
    private String birthRate;
    private String deathRate;
    private String sexRatio;
    private String literacyRate;
    private String roadwayKm;
    private String railwayKm;
    /**
     * Like the other counts and rates, this is text, so an empty or non-numeric value is still
     * read.
     */
    private String airportCount;
    private String waterwayKm;
    private String gdp;
    private String gdpPerCapita;

    public String getName() {
        return name;
    }

    public String getCapital() {
        return capital;
    }

    public String getContinent() {
        return continent;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getAlternativeName() {
        return alternativeName;
    }

    public String getRegion() {
        return region;
    }

    public String getSubRegion() {
        return subRegion;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLanguages() {
        return languages;
    }

    public String getPopulation() {
        return population;
    }

    public String getArea() {
        return area;
    }

    public String getBorder() {
        return border;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getLifeExpectancy() {
        return lifeExpectancy;
    }

    public String getMedianAge() {
        return medianAge;
    }

    public String getBirthRate() {
        return birthRate;
    }

    public String getDeathRate() {
        return deathRate;
    }

    public String getSexRatio() {
        return sexRatio;
    }

    public String getLiteracyRate() {
        return literacyRate;
    }

    public String getRoadwayKm() {
        return roadwayKm;
    }

    public String getRailwayKm() {
        return railwayKm;
    }

    public String getAirportCount() {
        return airportCount;
    }

    public String getWaterwayKm() {
        return waterwayKm;
    }

    public String getGdp() {
        return gdp;
    }

    public String getGdpPerCapita() {
        return gdpPerCapita;
    }
}
