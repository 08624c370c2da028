/*
 * Defines the upload session table and the queries on it. There is one row per media upload, keyed
 * by a UUID session id and holding the overall status, part count, start time and thumbnail
 * status. UploadSessionManager creates, expires and cleans up these rows. The completion check
 * here instead reads FilePartContract's part status rows for the same session id. Each method
 * opens its own connection through a new helper and closes it before returning.
 */
package com.lorrovio.android.upload.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.lorrovio.android.data.BBMobileDbHelper;
import com.lorrovio.android.upload.UploadSession;

import java.util.ArrayList;
import java.util.List;

public class UploadSessionContract {
    public static abstract class UploadSessionTable implements BaseColumns{
        public static String TABLE_NAME = "uploadsession";
        public static String MEDIA_URI = "mediaurl";
        public static String SESSION_ID = "sessionid";
        public static String FILE_PART_COUNT = "filepartcount";
        public static String STATUS = "status";
        public static String START_DATE = "startdate";
        public static String THUMBNAIL_UPLOAD_STATUS = "thumbnailuploadstatus";

        public static String createUploadSessionTableScript(){
            List<String> columns = new ArrayList<String>();

            columns.add(_ID + " INTEGER PRIMARY KEY");
            columns.add(MEDIA_URI + " VARCHAR2(1024)");
            columns.add(STATUS + " VARCHAR2(255)");
            columns.add(FILE_PART_COUNT + " INTEGER");
            columns.add(SESSION_ID + " VARCHAR2(1024)");
            // Holds the System.currentTimeMillis() value from registration, which
            // getExpiredSessions compares against a cutoff.
            columns.add(START_DATE + " INTEGER");
            columns.add(THUMBNAIL_UPLOAD_STATUS + " VARCHAR2(255)");

            return BBMobileDbHelper.generateCreateTableScript(TABLE_NAME, columns);
        }

        /**
         * Returns the number of rows removed, zero for an unknown session id.
         */
        public static int deleteSession(Context context, String sessionId){
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();

            String where = SESSION_ID + " = '" + sessionId + "'";
            int numOfDeletedRows = db.delete(TABLE_NAME, where, null);

            db.close();

            return numOfDeletedRows;
        }

        /**
         * Sets the status text on this session's rows and returns how many changed, zero when the
         * id is unknown.
         */
        public static int updateSessionStatus(Context context, String sessionId, String status){
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(STATUS, status);
            String where = SESSION_ID + " = '" + sessionId + "'";
            int numberOfRowsAffected = db.update(TABLE_NAME, values, where, null);

            db.close();

            return numberOfRowsAffected;
        }

        /**
         * Returns null when no row matches. With several matching rows, only the first is read.
         * The start date is not loaded into the object.
         */
        public static UploadSession getSession(Context context, String sessionId){
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            String where = SESSION_ID + " = '" + sessionId + "'";
            Cursor cursor = db.query(TABLE_NAME, null, where, null, null, null, null);

            UploadSession uploadSession = null;
            if(cursor.moveToFirst()) {
                uploadSession = new UploadSession();
                uploadSession.id = cursor.getInt(cursor.getColumnIndex(_ID));
                uploadSession.sessionId = cursor.getString(cursor.getColumnIndex(SESSION_ID));
                uploadSession.mediaUri = cursor.getString(cursor.getColumnIndex(MEDIA_URI));
                uploadSession.status = cursor.getString(cursor.getColumnIndex(STATUS));
                uploadSession.filePartsCount = cursor.getInt(cursor.getColumnIndex(FILE_PART_COUNT));
                uploadSession.thumbnailStatus = cursor.getString(cursor.getColumnIndex(THUMBNAIL_UPLOAD_STATUS));
            }

            cursor.close();
            db.close();

            return uploadSession;
        }

        /**
         * Counts this session's part status rows whose status differs from Completed, and reports
         * the session complete when that count is zero. The literal equals UploadStates.COMPLETED,
         * so the two have to change together. A session with no status rows at all counts as
         * complete.
         */
        public static boolean isSessionComplete(Context context, String sessionId){
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            String where = FilePartContract.FilePartUploadStatusTable.SESSION_ID + " = '" + sessionId + "' AND " + FilePartContract.FilePartUploadStatusTable.STATUS + " <> 'Completed'";
            Cursor cursor = db.query(FilePartContract.FilePartUploadStatusTable.TABLE_NAME, null, where, null, null, null, null);
            cursor.moveToFirst();
            boolean sessionIsComplete = (cursor.getCount() == 0);

            cursor.close();
            db.close();

            return sessionIsComplete;
        }

        /**
         * Compares the stored thumbnail status with Completed, ignoring case. getSession returns
         * null for an unknown id, so the session row has to exist when this is called.
         */
        public static boolean isThumbnailUploadCompleted(Context context, String sessionId){
            UploadSession session = getSession(context, sessionId);
            return session.thumbnailStatus.equalsIgnoreCase("Completed");
        }
    }
}
