/*
 * A ContentProvider registered under the MediaStore authority that answers every query with one
 * row for item id 7. install sets that row's media type and the MIME type, and the content
 * resolver's shadow serves the given bytes for that item's URI. install must run before the screen
 * under test reads the gallery, and it clears first so each test records its own first cursor.
 * Inserts, deletes and updates change nothing.
 */
package com.sg.tallero;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

/**
 * The device's gallery, which the host does not have: one picture or video (MediaStore id 7)
 * whose bytes the content resolver serves.
 */
public class TestGallery extends ContentProvider {

    /** The first cursor the gallery handed out since install (later ones are Glide's). */
    public static Cursor first;
    /**
     * Static, so the values reach whichever provider instance answers. Each install overwrites
     * them.
     */
    private static int mediaType;
    private static String mimeType;

    /** Installs the gallery holding one item of that MediaStore type and MIME type. */
    public static void install(int type, String mime, byte[] content) {
        mediaType = type;
        // Cleared so that the next query after this install becomes first.
        first = null;
        mimeType = mime;
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Creates and registers the provider under MediaStore.AUTHORITY, so resolver queries for
        // media URIs reach query below.
        Robolectric.buildContentProvider(TestGallery.class).create(info);
        // The supplier makes a new stream on each open, so every read of item 7 starts from the
        // first byte.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                MediaStore.Files.getContentUri("external", 7), () -> new ByteArrayInputStream(content));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Only the _ID and MEDIA_TYPE columns get values, and only when the caller's projection
        // names them. Any other requested column stays null.
        MatrixCursor cursor = new MatrixCursor(projection);
        cursor.newRow().add(MediaStore.Files.FileColumns._ID, 7L)
                .add(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        // Only the first query since install is kept. Later queries return new cursors that first
        // does not change to.
        if (first == null) {
            first = cursor;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the installed MIME type.
        return mimeType;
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
