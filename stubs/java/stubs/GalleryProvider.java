/*
 * Stand-in for the phone's media provider, which the app reads after a picture pick from the
 * gallery: every picture in it (content://media/external/images/media/n) is the plain green square
 * stubs/gallery-picture.png, under a gallery file path.
 */
package stubs;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class GalleryProvider extends QueryProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{"/sdcard/DCIM/IMG_" + uri.getLastPathSegment() + ".png"});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File("stubs/gallery-picture.png"), ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
