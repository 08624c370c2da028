/*
 * Resolves a document-style URI to a video file path in two queries: it reads the document_id
 * column from the given URI, then looks up that id's data column in the MediaStore external video
 * table. Each cursor is closed in a finally block, and a missing column yields null at either
 * step.
 */
package com.lorrovio.android.video;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class DocumentPathProvider implements IVideoPathProvider {
    private ContentResolver _contentResolver;

    public DocumentPathProvider(ContentResolver contentResolver) {
        _contentResolver = contentResolver;
    }

    @Override
    public String getPath(Uri uri) {
    	String documentId = grabDocumentIdFromUri(uri);
    	
        // A null document id short-circuits to null without the second query.
        return documentId == null
        	? null
        	: lookupVideoPath(documentId);
    }
    
    private String grabDocumentIdFromUri(Uri uri)
    {
        Cursor cursor = null;
        try
        {
            // Documents use "document_id" instead of "_id"
        	cursor = createDocumentCursor(uri);
        	cursor.moveToFirst();
            return getValue(cursor, "document_id");
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
    }
    
    private String lookupVideoPath(String documentId)
    {
        Cursor cursor = null;
        try
        {
            // Get the video file path
        	cursor = createVideoCursor(documentId);
        	cursor.moveToFirst();
            return getValue(cursor, MediaStore.Video.Media.DATA);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
    }
    
    private Cursor createDocumentCursor(Uri uri)
    {
        String[] projections = { "document_id" };
        return _contentResolver.query(uri, projections, null, null, null);
    }
    
    private Cursor createVideoCursor(String documentId)
    {
        // Images.Media.DATA and Video.Media.DATA both name the shared MediaColumns data column, so
        // getValue finds it in this projection.
        String[] documentProjections = { MediaStore.Images.Media.DATA };
        String selectStatement = MediaStore.Images.Media._ID + "=?";
        // The id is expected to contain a colon, and the second colon-separated part becomes the
        // _id argument; for example, video:42 gives 42.
        String id = documentId.split(":")[1];
        String[] selectStatementArgs = { id };
        return _contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, documentProjections, selectStatement, selectStatementArgs, null);
    }
    
    private String getValue(Cursor cursor, String fieldName)
    {
        int columnIndex = cursor.getColumnIndex(fieldName);
        return columnIndex == -1
            ? null
            : cursor.getString(columnIndex);
    }
}
