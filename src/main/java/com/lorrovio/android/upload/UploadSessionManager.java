/*
 * Creates, finishes, removes and lists upload sessions kept in the local SQLite database, each
 * identified by a random UUID string. registerNewUploadSession writes a session row at IN_PROGRESS
 * stamped with the current time. markSessionComplete sets the status and then hands off to
 * cleanUpSession, which deletes the session's part status rows, part rows and session row through
 * the table helpers in the contract classes. getExpiredSessions selects sessions by start time so
 * callers can find ones that have run too long. Database work goes through a fresh helper per
 * operation rather than a shared connection.
 */
package com.lorrovio.android.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrovio.android.data.BBMobileDbHelper;
import com.lorrovio.android.upload.data.FilePartContract;
import com.lorrovio.android.upload.data.UploadSessionContract;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UploadSessionManager{

    /**
     * Returns the new session's UUID, or null when the insert reports row id -1, which is the only
     * failure signal the caller gets. The start date is stored as wall-clock milliseconds, the
     * value getExpiredSessions later compares against.
     */
    public static String registerNewUploadSession(Context context, String mediaUri, int partCount, String thumbnailUploadStatus) {
        BBMobileDbHelper helper = new BBMobileDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        String sessionId = UUID.randomUUID().toString();

        ContentValues values = new ContentValues();
        values.put(UploadSessionContract.UploadSessionTable.MEDIA_URI, mediaUri);
        values.put(UploadSessionContract.UploadSessionTable.SESSION_ID, sessionId);
        values.put(UploadSessionContract.UploadSessionTable.FILE_PART_COUNT, partCount);
        values.put(UploadSessionContract.UploadSessionTable.STATUS, UploadStates.IN_PROGRESS);
        values.put(UploadSessionContract.UploadSessionTable.START_DATE, System.currentTimeMillis());
        values.put(UploadSessionContract.UploadSessionTable.THUMBNAIL_UPLOAD_STATUS, thumbnailUploadStatus);

        long newRowId = db.insert(UploadSessionContract.UploadSessionTable.TABLE_NAME, null, values);

        if(newRowId == -1)
        {
            Log.d(UploadSessionManager.class.toString(), "Failed to insert a new Upload Session");
            sessionId = null;
        }
        else
        {
            db.close();
            Log.d(UploadSessionManager.class.toString(), "Created a new Upload Session: " + sessionId);
        }

        return sessionId;
    }

    /**
     * Sets the status to COMPLETED, then reads the row back only to confirm it exists before
     * deleting everything tied to the session. If no row matches the id, nothing is deleted.
     * Because cleanup removes the session row itself, the COMPLETED status does not remain in the
     * table afterwards.
     */
    public static void markSessionComplete(Context context, String sessionId){
        UploadSessionContract.UploadSessionTable.updateSessionStatus(context, sessionId, UploadStates.COMPLETED);
        UploadSession uploadSession = UploadSessionContract.UploadSessionTable.getSession(context, sessionId);

        if(uploadSession != null)
        {
            Log.d(UploadSessionManager.class.toString(), "Completed session: " + new Gson().toJson(uploadSession));
            Log.d(UploadSessionManager.class.toString(), "Session " + sessionId + " completed");
            cleanUpSession(context, sessionId);
        }
    }

    /**
     * Deletes by session id from the part status table, then the part table, then the session
     * table, and logs each count. An unknown id simply yields three zero counts.
     */
    public static void cleanUpSession(Context context, String sessionId){
        int numOfDeleteFilePartUploadStatuses = FilePartContract.FilePartUploadStatusTable.deleteFilePartUploadStatusesForSession(context, sessionId);
        Log.d(UploadSessionManager.class.toString(), "Number of deleted file part upload statuses: " + numOfDeleteFilePartUploadStatuses);

        int numOfDeletedFileParts = FilePartContract.FilePartTable.deletePartsForSession(context, sessionId);
        Log.d(UploadSessionManager.class.toString(), "Number of deleted file parts: " + numOfDeletedFileParts);

        int numOfDeletedSessionDetails = UploadSessionContract.UploadSessionTable.deleteSession(context, sessionId);
        Log.d(UploadSessionManager.class.toString(), "Number of deleted sessions: " + numOfDeletedSessionDetails);
    }

    /**
     * Returns sessions whose stored start time is earlier than expiredTime, in milliseconds. For
     * example, passing System.currentTimeMillis() minus 86,400,000 selects sessions started more
     * than a day ago. With no matches the result is an empty array.
     */
    public static UploadSession[] getExpiredSessions(Context context, long expiredTime) {
        BBMobileDbHelper helper = new BBMobileDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        String where = UploadSessionContract.UploadSessionTable.START_DATE + " < '" + expiredTime + "'";
        Cursor cursor = db.query(UploadSessionContract.UploadSessionTable.TABLE_NAME, null, where, null, null, null, null);

        List<UploadSession> uploadSessions = new ArrayList<UploadSession>();
        if(cursor.moveToFirst()){
            do {
                // Only id, session id, media URI, status and part count are copied, so the
                // thumbnail status field is not filled from the row.
                UploadSession session = new UploadSession();
                session.id = cursor.getInt(cursor.getColumnIndex(UploadSessionContract.UploadSessionTable._ID));
                session.sessionId = cursor.getString(cursor.getColumnIndex(UploadSessionContract.UploadSessionTable.SESSION_ID));
                session.mediaUri = cursor.getString(cursor.getColumnIndex(UploadSessionContract.UploadSessionTable.MEDIA_URI));
                session.status = cursor.getString(cursor.getColumnIndex(UploadSessionContract.UploadSessionTable.STATUS));
                session.filePartsCount = cursor.getInt(cursor.getColumnIndex(UploadSessionContract.UploadSessionTable.FILE_PART_COUNT));

                uploadSessions.add(session);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return uploadSessions.toArray(new UploadSession[uploadSessions.size()]);
    }
}
