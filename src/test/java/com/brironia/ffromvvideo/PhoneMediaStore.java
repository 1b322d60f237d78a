package com.brironia.ffromvvideo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stands for the phone's media store (the host's part): rows {id, path, duration} for image and video queries; records deletes. */
public class PhoneMediaStore extends ContentProvider {
    public final List<Object[]> images = new ArrayList<>();
    public final List<Object[]> videos = new ArrayList<>();
    public final List<String> deleted = new ArrayList<>();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : uri.getPath().contains("/video/") ? videos : images) {
            cursor.newRow().add("_id", row[0]).add("_data", row[1]).add("date_added", "1700000000")
                    .add("title", "t").add("duration", row[2]);
        }
        return cursor;
    }

    /** The app deletes by "_data =?" on the video table: the video row with that path goes. */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        deleted.add(uri + " " + selection + " " + Arrays.toString(args));
        return videos.removeIf(row -> row[1].equals(args[0])) ? 1 : 0;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
