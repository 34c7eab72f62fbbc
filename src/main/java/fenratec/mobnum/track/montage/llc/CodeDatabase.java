/*
 * Serves read-only lookups over a SQLite database that is filled once, when it is first created,
 * by running the SQL statements of an asset. Each public query is a single SQL string handed to
 * one of two helpers. column returns the first column of every row as a string array, used for
 * pick lists. find binds one value and wraps each row in a CodeEntry, whose constructor reads
 * whichever columns the query selected. runScript is static, so BankDatabase builds its own
 * database the same way.
 */
package fenratec.mobnum.track.montage.llc;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import fenratec.mobnum.track.montage.llc.utils.CodeEntry;

/** ISD codes of countries, STD codes of Indian cities and the operators of Indian mobile series, created from assets/codes.sql. */
public class CodeDatabase extends SQLiteOpenHelper {
    /**
     * Kept because onCreate runs later, on the first open, and needs the context to reach the
     * assets.
     */
    private final Context context;

    public CodeDatabase(Context context) {
        // Version 1 with an empty onUpgrade means codes.sql runs only when codes.db does not exist
        // yet, so an existing database keeps its rows.
        super(context, "codes.db", null, 1);
        this.context = context;
    }

    /** Runs an asset's SQL statements, each ended by ";" at the end of a line. */
    public static void runScript(Context context, SQLiteDatabase db, String asset) {
        try (Scanner statements = new Scanner(context.getAssets().open(asset), "UTF-8")) {
            // A statement ends only where a ';' is followed by optional whitespace and a newline,
            // so a ';' inside a line stays part of its statement.
            statements.useDelimiter(";\\s*\n");
            while (statements.hasNext()) {
                // execSQL runs one statement per call, which is why the asset is split first; a
                // SQL error propagates out of onCreate.
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // IOException is checked and onCreate cannot throw it, so a missing or unreadable
            // asset is rethrown as the unchecked SQLException and fails the open like bad SQL.
            throw new SQLException("Cannot read " + asset, e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        runScript(context, db, "codes.sql");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String[] getCountryNames() {
        // There is one entry per row, so a country stored twice appears twice; getIsdCodes uses
        // DISTINCT instead.
        return column("SELECT country FROM isd_codes ORDER BY country");
    }

    public List<CodeEntry> searchCountry(String name) {
        // COLLATE NOCASE lets "india" match "India"; an unknown name gives an empty list, not
        // null.
        return find("SELECT code FROM isd_codes WHERE country = ? COLLATE NOCASE", name);
    }

    public String[] getIsdCodes() {
        // DISTINCT is used because several countries can share one code, so each code is offered
        // once.
        return column("SELECT DISTINCT code FROM isd_codes ORDER BY code");
    }

    public List<CodeEntry> searchIsd(String code) {
        // Only country is selected, so each CodeEntry's code stays 0 and it carries just the
        // country name.
        return find("SELECT country FROM isd_codes WHERE code = ? ORDER BY country", code);
    }

    public String[] getCityNames() {
        return column("SELECT city FROM std_codes ORDER BY city");
    }

    public List<CodeEntry> searchCity(String name) {
        return find("SELECT code FROM std_codes WHERE city = ? COLLATE NOCASE", name);
    }

    public String[] getStdCodes() {
        return column("SELECT code FROM std_codes ORDER BY code");
    }

    public List<CodeEntry> searchStdCode(String code) {
        return find("SELECT city FROM std_codes WHERE code = ?", code);
    }

    /** The operator and circle of a 4-digit Indian mobile series. */
    public List<CodeEntry> findByPrefix(String prefix) {
        // Three columns are selected, so the CodeEntry gets operator, state and icon, while code
        // stays 0 and country and city stay null.
        return find("SELECT operator, state, icon FROM operators WHERE prefix = ?", prefix);
    }

    private String[] column(String sql) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, null)) {
            // The array is sized from getCount up front and filled by cursor position, so index i
            // holds row i; an empty result gives an empty array.
            String[] values = new String[cursor.getCount()];
            while (cursor.moveToNext()) {
                values[cursor.getPosition()] = cursor.getString(0);
            }
            return values;
        }
    }

    private List<CodeEntry> find(String sql, String value) {
        List<CodeEntry> entries = new ArrayList<>();
        // The single value is bound as the ? argument rather than pasted into the SQL text;
        // try-with-resources closes the cursor but leaves the helper's database open.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{value})) {
            while (cursor.moveToNext()) {
                entries.add(new CodeEntry(cursor));
            }
        }
        return entries;
    }
}
