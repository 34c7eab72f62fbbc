package fenratec.mobnum.track.montage.llc.utils;

import android.database.Cursor;

/** A row found in CodeDatabase: an ISD or STD code with its country or city, or a mobile series' operator. */
public class CodeEntry {
    public int code;
    String countryName;
    String cityName;
    String operatorName;
    String stateName;
    int iconIndex;

    /** Reads the columns the query gave: code, country, city, operator, state, icon. */
    public CodeEntry(Cursor row) {
        int index = row.getColumnIndex("code");
        code = index < 0 ? 0 : row.getInt(index);
        countryName = text(row, "country");
        cityName = text(row, "city");
        operatorName = text(row, "operator");
        stateName = text(row, "state");
        index = row.getColumnIndex("icon");
        iconIndex = index < 0 ? 0 : row.getInt(index);
    }

    private static String text(Cursor row, String column) {
        int index = row.getColumnIndex(column);
        return index < 0 ? null : row.getString(index);
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStateName() {
        return stateName;
    }

    public int getIconIndex() {
        return iconIndex;
    }
}
