package fenratec.mobnum.track.montage.llc.bankservice;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import fenratec.mobnum.track.montage.llc.CodeDatabase;

/** The banks and their balance-enquiry and customer-care numbers, created from assets/banks.sql. */
public class BankDatabase extends SQLiteOpenHelper {
    private final Context context;
    private SQLiteDatabase database;

    public BankDatabase(Context context) {
        super(context, "banks.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CodeDatabase.runScript(context, db, "banks.sql");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Creates the database when it does not exist yet. */
    public void createDatabase() {
        getWritableDatabase();
    }

    /** Opens the database. */
    public void openDatabase() {
        database = getReadableDatabase();
    }

    /** The banks in the order of their logos: id, name, balance-enquiry number, customer-care number, logo. */
    public Cursor getBanks() {
        return database.rawQuery("SELECT _id, name, enquiry, customer, image FROM banks ORDER BY _id", null);
    }
}
