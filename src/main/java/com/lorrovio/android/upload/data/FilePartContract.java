/*
 * Defines two SQLite tables for chunked media uploads and the static queries on them. filepart
 * holds one row per chunk with its upload URL, authorization signature, byte range, session and
 * video ids and, later, its ETag. filepartuploadstatus holds one row per chunk with a status and
 * an attempt count, and points at its chunk through filepartid, which holds the part row's _ID.
 * insertParts fills both tables together, getNextReadyFilePart joins them to pick work, setETag
 * and updateUploadStatus record progress, getFilePartDescriptions gathers part numbers and ETags
 * for the completion request, and the delete methods serve session cleanup.
 */
package com.lorrovio.android.upload.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import com.lorrovio.android.data.BBMobileDbHelper;
import com.lorrovio.android.metrics.StatsIncrementTask;
import com.lorrovio.android.upload.FilePart;
import com.lorrovio.android.upload.FilePartDescription;
import com.lorrovio.android.upload.FilePartUploadStatus;
import com.lorrovio.android.upload.UploadStates;
import com.lorrovio.android.upload.tasks.FilePartResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FilePartContract {
    /**
     * Column names for one row per upload chunk. The queries below build their SQL from these
     * constants, so the strings here are the real column names.
     */
    public static abstract class FilePartTable implements BaseColumns {
        public static String TABLE_NAME = "filepart";
        public static String MEDIA_URI = "mediauri";
        public static String AUTHORIZATION_SIGNATURE = "authoriazationsignature";
        public static String UPLOAD_URL = "uploadurl";
        public static String DATE = "date";
        public static String PART_NUMBER = "partnumber";
        public static String UPLOAD_ID = "uploadid";
        public static String CONTENT_START = "contentstart";
        public static String CONTENT_LENGTH = "contentlength";
        public static String CONTENT_TYPE = "contenttype";
        public static String SESSION_ID = "sessionid";
        public static String ETAG = "etag";
        public static String VIDEO_ID = "videoid";

        /**
         * Builds the CREATE TABLE statement through the shared helper. _ID is an INTEGER PRIMARY
         * KEY, so insert returns it as the row id that status rows store in filepartid.
         */
        public static String createFilePartTableScript() {
            List<String> columns = new ArrayList<String>();

            columns.add(_ID + " INTEGER PRIMARY KEY");
            columns.add(MEDIA_URI + " VARCHAR2(1024)");
            columns.add(AUTHORIZATION_SIGNATURE + " VARCHAR2(1024)");
            columns.add(UPLOAD_ID + " VARCHAR2(1024)");
            columns.add(UPLOAD_URL + " VARCHAR2(1024)");
            columns.add(DATE + " VARCHAR2(255)");
            columns.add(PART_NUMBER + " INTEGER");
            columns.add(CONTENT_START + " INTEGER");
            columns.add(CONTENT_LENGTH + " INTEGER");
            columns.add(CONTENT_TYPE + " VARCHAR2(255)");
            columns.add(SESSION_ID + " VARCHAR2(1024)");
            columns.add(ETAG + " VARCHAR2(1024)");
            columns.add(VIDEO_ID + " VARCHAR2(1024)");

            return BBMobileDbHelper.generateCreateTableScript(TABLE_NAME, columns);
        }

        /**
         * Stores each server-supplied part in list order and derives its byte offset by summing
         * the lengths of the parts before it, so the list must already be in file order. For
         * lengths 5,242,880, 5,242,880 and 1,000, the starts are 0, 5,242,880 and 10,485,760.
         */
        public static void insertParts(Context context, List<FilePartResponse> filePartResponses, String sessionId, String videoId, String uploadId, String mediaUri) {
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();

            // Running byte offset of the next part within the media file, starting at the first
            // byte.
            int contentStart = 0;

            for (FilePartResponse filePartResponse : filePartResponses) {
                ContentValues values = new ContentValues();
                values.put(MEDIA_URI, mediaUri);
                values.put(AUTHORIZATION_SIGNATURE, filePartResponse.getAuthorizationSignature());
                values.put(UPLOAD_ID, uploadId);
                values.put(UPLOAD_URL, filePartResponse.getUploadUrl());
                values.put(DATE, filePartResponse.getDate());
                values.put(PART_NUMBER, filePartResponse.getPartNumber());
                values.put(CONTENT_START, contentStart);
                values.put(CONTENT_LENGTH, filePartResponse.getContentLength());
                values.put(CONTENT_TYPE, filePartResponse.getContentType());
                values.put(SESSION_ID, sessionId);
                values.put(VIDEO_ID, videoId);

                // The offset advances after the current start has been put, so each part begins
                // exactly where the previous one ended.
                contentStart += filePartResponse.getContentLength();

                long newRowId = db.insert(TABLE_NAME, null, values);

                // A row id of -1 means the insert failed. The loop logs it and continues with the
                // next part instead of stopping.
                if (newRowId == -1) {
                    Log.d(FilePartTable.class.toString(), "Failed to insert file part #" + filePartResponse.getPartNumber());
                } else {
                    Log.d(FilePartTable.class.toString(), "Inserted file part #" + filePartResponse.getPartNumber());
                    // The stats task fires only for parts that were actually inserted.
                    StatsIncrementTask.ExecuteVideoFilePartUploadCreatedTask(context);
                }

                // Each part gets a companion status row at NOT_STARTED with zero attempts, keyed
                // by the returned row id. getNextReadyFilePart needs this row, because its inner
                // join drops parts that have none.
                FilePartUploadStatusTable.set(context, newRowId, sessionId, filePartResponse.getPartNumber(), UploadStates.NOT_STARTED, 0);
            }

            db.close();
        }

        /**
         * Returns how many part rows of the session were removed, zero when the session has none.
         */
        public static int deletePartsForSession(Context context, String sessionId) {
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();

            return db.delete(TABLE_NAME, SESSION_ID + " = '" + sessionId + "'", null);
        }

        /**
         * Writes the ETag onto the part row with this _ID. Returns true when at least one row
         * changed and false when no row has that id.
         */
        public static boolean setETag(Context context, int partId, String eTag) {
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(ETAG, eTag);

            int rowsAffected = db.update(TABLE_NAME, values, _ID + " = " + partId, null);

            db.close();

            return (rowsAffected > 0);
        }

        /**
         * Returns the session's part numbers with their ETags in an array sized by the cursor's
         * row count, so every slot gets filled. A session with no parts yields an empty array. A
         * part whose ETag was never set reads back as a null eTag, because Cursor.getString
         * returns null for SQL NULL.
         */
        public static FilePartDescription[] getFilePartDescriptions(Context context, String sessionId) {
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            String[] columns = {PART_NUMBER, ETAG};

            String where = SESSION_ID + " = '" + sessionId + "'";
            // Sorting by part number orders the JSON list 1, 2, 3 and so on, whatever order the
            // rows were inserted in.
            String sortOrder = PART_NUMBER;

            Cursor cursor = db.query(TABLE_NAME, columns, where, null, null, null, sortOrder);

            FilePartDescription[] partDescriptions = new FilePartDescription[cursor.getCount()];
            int cursorIndex = 0;
            if(cursor.moveToFirst()){
                do{
                    FilePartDescription description = new FilePartDescription();
                    description.eTag = cursor.getString(cursor.getColumnIndex(ETAG));
                    description.partNumber = cursor.getInt(cursor.getColumnIndex(PART_NUMBER));

                    partDescriptions[cursorIndex] = description;
                    cursorIndex++;
                }while (cursor.moveToNext());
            }

            cursor.close();
            db.close();

            Log.d(FilePartContract.class.toString(), "FilePartDescriptions: " + new Gson().toJson(partDescriptions));

            return partDescriptions;
        }

        /**
         * Picks a single part from any session, not just one, whose status row is not COMPLETED
         * and whose attempt count is below the threshold, taking the first row in the query's date
         * order. Returns null when nothing qualifies. With a threshold of 3, a part tried 3 times
         * is skipped, while one tried twice can still be returned.
         */
        public static FilePart getNextReadyFilePart(Context context, int uploadAttemptThreshold) {
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            // rawQuery binds only String arguments, so the threshold goes in as text. COMPLETED
            // fills the status placeholder and the threshold fills the attempt placeholder, in
            // that order.
            String uploadAttemptThresholdAsString = String.valueOf(uploadAttemptThreshold);

            String[] whereArgs = {UploadStates.COMPLETED, uploadAttemptThresholdAsString};
            Cursor cursor = db.rawQuery(_getNextReadyFilePartQuery, whereArgs);

            FilePart nextFilePartToUpload = null;
            if (cursor.moveToFirst()) {
                nextFilePartToUpload = new FilePart();
                nextFilePartToUpload.id = cursor.getInt(cursor.getColumnIndex(_ID));
                nextFilePartToUpload.mediaUri = cursor.getString(cursor.getColumnIndex(MEDIA_URI));
                nextFilePartToUpload.authorizationSignature = cursor.getString(cursor.getColumnIndex(AUTHORIZATION_SIGNATURE));
                nextFilePartToUpload.uploadId = cursor.getString(cursor.getColumnIndex(UPLOAD_ID));
                nextFilePartToUpload.uploadUrl = cursor.getString(cursor.getColumnIndex(UPLOAD_URL));
                nextFilePartToUpload.date = cursor.getString(cursor.getColumnIndex(DATE));
                nextFilePartToUpload.partNumber = cursor.getInt(cursor.getColumnIndex(PART_NUMBER));
                nextFilePartToUpload.contentStart = cursor.getInt(cursor.getColumnIndex(CONTENT_START));
                nextFilePartToUpload.contentLength = cursor.getInt(cursor.getColumnIndex(CONTENT_LENGTH));
                nextFilePartToUpload.contentType = cursor.getString(cursor.getColumnIndex(CONTENT_TYPE));
                nextFilePartToUpload.sessionId = cursor.getString(cursor.getColumnIndex(SESSION_ID));
                nextFilePartToUpload.eTag = cursor.getString(cursor.getColumnIndex(ETAG));
                nextFilePartToUpload.videoId = cursor.getString(cursor.getColumnIndex(VIDEO_ID));
            }

            cursor.close();
            db.close();

            return nextFilePartToUpload;
        }
        // Parts not yet completed and still under the attempt limit, newest first
        private static final String _getNextReadyFilePartQuery = "SELECT fp.* " +
                "FROM " + FilePartContract.FilePartTable.TABLE_NAME + " fp " +
                "INNER JOIN " + FilePartContract.FilePartUploadStatusTable.TABLE_NAME + " fpus " +
                "ON fp." + _ID + " = fpus." + FilePartContract.FilePartUploadStatusTable.FILE_PART_ID + " " +
                "WHERE " + FilePartUploadStatusTable.STATUS + " <> ? AND " + FilePartUploadStatusTable.UPLOAD_ATTEMPT_COUNT + " < ? " +
                "ORDER BY fp." + FilePartContract.FilePartTable.DATE + " DESC";
    }

    /**
     * Column names for one status row per part, holding the part's row id, part number, session
     * id, status text and number of upload attempts.
     */
    public static abstract class FilePartUploadStatusTable implements BaseColumns {
        public static String TABLE_NAME = "filepartuploadstatus";
        public static String FILE_PART_ID = "filepartid";
        public static String STATUS = "status";
        public static String PART_NUMBER = "partnumber";
        public static String SESSION_ID = "sessionid";
        public static String UPLOAD_ATTEMPT_COUNT = "uploadattemptcount";

        /**
         * The attempt count is NOT NULL with a default of 0, so the below-threshold test in
         * getNextReadyFilePart always compares against a number.
         */
        public static String createFilePartUploadStatusTableScript() {
            List<String> columns = new ArrayList<String>();

            columns.add(_ID + " INTEGER PRIMARY KEY");
            columns.add(FILE_PART_ID + " INTEGER");
            columns.add(PART_NUMBER + " INTEGER");
            columns.add(SESSION_ID + " VARCHAR2(1024)");
            columns.add(STATUS + " VARCHAR2(255)");
            columns.add(UPLOAD_ATTEMPT_COUNT + " INTEGER NOT NULL DEFAULT(0)");

            return BBMobileDbHelper.generateCreateTableScript(TABLE_NAME, columns);
        }

        /**
         * Inserts a new status row on every call rather than updating an existing one. Later
         * changes to a part's status go through updateUploadStatus, which matches on the status
         * row's own _ID.
         */
        public static void set(Context context, long filePartId, String sessionId, int partNumber, String status, int uploadAttemptCount) {
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(FILE_PART_ID, filePartId);
            values.put(PART_NUMBER, partNumber);
            values.put(SESSION_ID, sessionId);
            values.put(STATUS, status);
            values.put(UPLOAD_ATTEMPT_COUNT, uploadAttemptCount);

            long newRowId = db.insert(TABLE_NAME, null, values);
            db.close();

            if (newRowId == -1) {
                Log.e(FilePartUploadStatusTable.class.toString(), "Failed to add the file part's upload status");
            } else {
                Log.d(FilePartUploadStatusTable.class.toString(), "Part #" + partNumber + " is now " + status);
            }
        }
        /**
         * Overwrites all five data columns of the row whose _ID equals uploadStatus.id, so any
         * field left unset on the object is written as it stands. An id that matches no row
         * changes nothing.
         */
        public static void updateUploadStatus(Context context, FilePartUploadStatus uploadStatus){
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(FILE_PART_ID, uploadStatus.filePartId);
            values.put(PART_NUMBER, uploadStatus.partNumber);
            values.put(SESSION_ID, uploadStatus.sessionId);
            values.put(STATUS, uploadStatus.status);
            values.put(UPLOAD_ATTEMPT_COUNT, uploadStatus.uploadAttemptCount);

            String where = _ID + " = " + uploadStatus.id;

            db.update(TABLE_NAME, values, where, null);
            db.close();
        }

        /**
         * Looks up the status row by the part's row id, reading only the first match.
         */
        public static FilePartUploadStatus getUploadStatusForFilePart(Context context, FilePart filePart){
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();

            String where = FILE_PART_ID + " = '" + filePart.id + "'";
            Cursor cursor = db.query(TABLE_NAME, null, where, null, null, null, null);

            // The object is created before the cursor is checked. When no row exists, callers get
            // a FilePartUploadStatus with unset fields instead of null, so a null check cannot
            // detect a missing row.
            FilePartUploadStatus filePartUploadStatus = new FilePartUploadStatus();
            if (cursor.moveToFirst()) {
                filePartUploadStatus.id = cursor.getInt(cursor.getColumnIndex(_ID));
                filePartUploadStatus.filePartId = cursor.getInt(cursor.getColumnIndex(FILE_PART_ID));
                filePartUploadStatus.partNumber = cursor.getInt(cursor.getColumnIndex(PART_NUMBER));
                filePartUploadStatus.sessionId = cursor.getString(cursor.getColumnIndex(SESSION_ID));
                filePartUploadStatus.status = cursor.getString(cursor.getColumnIndex(STATUS));
                filePartUploadStatus.uploadAttemptCount = cursor.getInt(cursor.getColumnIndex(UPLOAD_ATTEMPT_COUNT));
            }

            cursor.close();
            db.close();

            return filePartUploadStatus;
        }

        /**
         * Removes every status row of the session and returns the count. cleanUpSession calls this
         * first, before the part rows go.
         */
        public static int deleteFilePartUploadStatusesForSession(Context context, String sessionId){
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();

            String where = SESSION_ID + " = '" + sessionId + "'";
            int rowsDeleted = db.delete(TABLE_NAME, where, null);
            db.close();

            return rowsDeleted;
        }

        /**
         * Puts every status row of every session back to NOT_STARTED with zero attempts, which
         * makes all stored parts eligible again for getNextReadyFilePart.
         */
        public static void resetAllUploadStatuses(Context context) {
            BBMobileDbHelper helper = new BBMobileDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(STATUS, UploadStates.NOT_STARTED);
            values.put(UPLOAD_ATTEMPT_COUNT, 0);

            db.update(TABLE_NAME, values, null, null);
        }
    }
}
