/*
 * A ContentProvider that tests register under the contacts authority. Each query builds a
 * MatrixCursor from the static CONTACTS rows and records it in CURSORS, so a test can check that
 * every cursor was closed. Both lists are static and shared across tests, so tests clear them
 * first.
 */
package fenratec.mobnum.track.montage.llc.searchnumber;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The phone's contacts in a test: each row is an id, a name and a number; a phone lookup finds the number. */
public class FakeContacts extends ContentProvider {
    static final List<Object[]> CONTACTS = new ArrayList<>();
    static final List<Cursor> CURSORS = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "data1", "photo_uri"});
        for (Object[] contact : CONTACTS) {
            boolean lookup = uri.getPath().contains("phone_lookup");
            // A lookup matches when the stored number without spaces equals the URI's last
            // segment, so "+91 98100 12345" matches "+919810012345". Any query that is not a
            // lookup returns every contact.
            if (!lookup || contact[2].toString().replace(" ", "").equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{contact[0], contact[1], contact[2], null});
            }
        }
        CURSORS.add(cursor);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
