/*
 * Base of the stand-ins for other apps' content providers (the phone's contacts and gallery),
 * which the app only reads: they answer queries and change nothing.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

public abstract class QueryProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
