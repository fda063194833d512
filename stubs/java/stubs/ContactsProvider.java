/*
 * Stand-in for the phone's contacts provider, which the app reads after a contact pick. Its
 * contacts are the "contacts" of the wallet stand-in's data file (stubs/wallet-data.json):
 * content://com.android.contacts/contacts/n is the n-th, with its one phone number; an unknown
 * contact is an empty answer.
 */
package stubs;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ContactsProvider extends QueryProvider {
    private final List<JsonObject> contacts = new ArrayList<>();

    @Override
    public boolean onCreate() {
        try (Reader r = Files.newBufferedReader(WalletServer.findDataFile(), StandardCharsets.UTF_8)) {
            for (JsonElement contact : new Gson().fromJson(r, JsonObject.class).getAsJsonArray("contacts")) {
                contacts.add(contact.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** A contact (contacts/n), or its phone numbers (the phones whose contact_id = n). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        boolean contact = "contacts".equals(uri.getPathSegments().get(0));
        String id = contact ? uri.getLastPathSegment() : selection.replaceAll("\\D", "");
        MatrixCursor cursor = new MatrixCursor(contact
                ? new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER}
                : new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER});
        int n = id.matches("\\d+") ? Integer.parseInt(id) : 0;
        if (n >= 1 && n <= contacts.size()) {
            JsonObject found = contacts.get(n - 1);
            cursor.addRow(contact
                    ? new Object[]{id, found.get("name").getAsString(), "1"}
                    : new Object[]{id, found.get("number").getAsString()});
        }
        return cursor;
    }
}
