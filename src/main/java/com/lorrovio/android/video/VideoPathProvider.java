/*
 * Resolves a MediaStore content URI to a file path with a single query for its data column,
 * returning null when the cursor lacks that column.
 */
package com.lorrovio.android.video;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Traditional implementation
 *
 * Resolve the path provided by the intent with a content resolver
 */
public class VideoPathProvider implements IVideoPathProvider {
    private ContentResolver _contentResolver;

    public VideoPathProvider(ContentResolver contentResolver)
    {
        _contentResolver = contentResolver;
    }

    @Override
    public String getPath(Uri uri)
    {
        Cursor cursor = null;
        try
        {
            String[] projections = { MediaStore.Images.Media.DATA };
            cursor = _contentResolver.query(uri, projections, null, null, null);
            // The column check comes before moveToFirst, and the finally block still closes the
            // cursor on that early null return.
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (columnIndex == -1)
                return null;

            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }

    }
}
