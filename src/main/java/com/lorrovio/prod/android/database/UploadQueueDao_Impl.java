/*
 * Stores and reads upload-queue records in a Room-managed SQLite table named uploadQueue, mapping
 * each UploadQueueRoom object to one row of sixteen columns. The constructor builds three reusable
 * statement adapters (insert-or-replace, delete by id, update by id), and the three write methods
 * each run one adapter inside a transaction of its own. The five read methods each run a SELECT
 * through a pooled query, find column positions by name, and rebuild objects field by field,
 * turning stored 0/1 integers back into nullable Booleans and keeping SQL NULL as Java null. Every
 * read closes its cursor and releases its query in a finally block, so an exception while mapping
 * a row still frees both.
 */
package com.lorrovio.prod.android.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements UploadQueueDao against the RoomDatabase handed to the constructor; each method runs
 * its SQL synchronously on the calling thread, and the Boolean, Long and Integer fields of
 * UploadQueueRoom are all written and read with NULL kept distinct from false or zero.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadQueueDao_Impl implements UploadQueueDao {
  // The database every statement and query runs against; the write methods also use it to open,
  // mark and end their transactions.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertUpload; its SQL text and the bind order in
  // its bind method must stay in step column for column.
  private final EntityInsertionAdapter<UploadQueueRoom> __insertionAdapterOfUploadQueueRoom;

  // Reused by deleteUpload; binds only the id, so no other field of the passed object affects
  // which row goes.
  private final EntityDeletionOrUpdateAdapter<UploadQueueRoom> __deletionAdapterOfUploadQueueRoom;

  // Reused by updateUpload; binds all sixteen columns and then the id a second time for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<UploadQueueRoom> __updateAdapterOfUploadQueueRoom;

  public UploadQueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter pairs a SQL string from createQuery with a bind method that fills its
    // placeholders from one entity; the adapter keeps the compiled statement and rebinds it on
    // every call.
    this.__insertionAdapterOfUploadQueueRoom = new EntityInsertionAdapter<UploadQueueRoom>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity whose id is 0 does not store 0
        // as its key; with an INTEGER PRIMARY KEY column SQLite then assigns the next rowid. OR
        // REPLACE means a row that clashes on the key or a unique constraint is deleted and
        // replaced by this one, so inserting an object with an existing id overwrites that row.
        return "INSERT OR REPLACE INTO `uploadQueue` (`id`,`filePath`,`isUploadComplete`,`isFinalizeComplete`,`isMarkLiveComplete`,`isThumbnailComplete`,`lastUpdateTimestamp`,`creationTimestamp`,`title`,`videoId`,`uniqueId`,`progress`,`isQueued`,`isUploading`,`isPaused`,`isFromDevice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadQueueRoom value) {
        // Placeholder positions follow the column list above: 1 is id, 2 filePath, 3 to 6 the four
        // completion flags, 7 and 8 the timestamps, 9 to 11 the text fields, 12 progress and 13 to
        // 16 the remaining flags.
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL rather than an empty string, so it reads back as
        // null.
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        // A nullable Boolean is stored as an integer with three states: true becomes 1, false
        // becomes 0 and null becomes NULL, keeping an unknown flag distinct from false.
        final Integer _tmp;
        if (value.isUploadComplete() == null) {
          _tmp = null;
        } else {
          _tmp = value.isUploadComplete() ? 1 : 0;
        }
        // The intermediate Integer is checked before binding because bindLong takes a primitive
        // long, and unboxing a null Integer would throw a NullPointerException.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Same three-state encoding for the finalize flag at position 4.
        final Integer _tmp_1;
        if (value.isFinalizeComplete() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isFinalizeComplete() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // Same encoding for the mark-live flag at position 5.
        final Integer _tmp_2;
        if (value.isMarkLiveComplete() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isMarkLiveComplete() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // Same encoding for the thumbnail flag at position 6.
        final Integer _tmp_3;
        if (value.isThumbnailComplete() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isThumbnailComplete() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // The timestamps are nullable Long objects; the null check comes first because unboxing
        // null for bindLong would throw, so a missing timestamp is stored as NULL.
        if (value.getLastUpdateTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLastUpdateTimestamp());
        }
        if (value.getCreationTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreationTimestamp());
        }
        // title, videoId and uniqueId are bound as text at positions 9 to 11, each falling back to
        // NULL when absent.
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoId());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUniqueId());
        }
        // progress is an Integer widened to long for binding; for example 42 is stored as 42 and
        // null as NULL.
        if (value.getProgress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getProgress());
        }
        // The last four flags use the same 1, 0 or NULL encoding at positions 13 to 16.
        final Integer _tmp_4;
        if (value.isQueued() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isQueued() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isUploading() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isUploading() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isPaused() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isPaused() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        // isFromDevice fills position 16, the final placeholder; adding a column means extending
        // both the column list and this binding sequence.
        final Integer _tmp_7;
        if (value.isFromDevice() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isFromDevice() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
      }
    };
    // Delete adapter: its bind method fills the single placeholder from the entity's id.
    this.__deletionAdapterOfUploadQueueRoom = new EntityDeletionOrUpdateAdapter<UploadQueueRoom>(__db) {
      @Override
      public String createQuery() {
        // Matches by primary key only; if no row has this id the statement removes nothing and
        // raises no error.
        return "DELETE FROM `uploadQueue` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadQueueRoom value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: its bind method fills positions 1 to 16 exactly as the insert does, then
    // position 17 for the WHERE clause.
    this.__updateAdapterOfUploadQueueRoom = new EntityDeletionOrUpdateAdapter<UploadQueueRoom>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation undoes this statement's change and throws, which
        // leaves the surrounding transaction unmarked so it rolls back. The id column is set to
        // the same value it is matched on, so the row keeps its key.
        return "UPDATE OR ABORT `uploadQueue` SET `id` = ?,`filePath` = ?,`isUploadComplete` = ?,`isFinalizeComplete` = ?,`isMarkLiveComplete` = ?,`isThumbnailComplete` = ?,`lastUpdateTimestamp` = ?,`creationTimestamp` = ?,`title` = ?,`videoId` = ?,`uniqueId` = ?,`progress` = ?,`isQueued` = ?,`isUploading` = ?,`isPaused` = ?,`isFromDevice` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadQueueRoom value) {
        // Unlike the insert, the id here is used as given with no nullif, so an entity whose id is
        // still 0 targets a row whose id is 0 and typically updates nothing.
        stmt.bindLong(1, value.getId());
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        final Integer _tmp;
        if (value.isUploadComplete() == null) {
          _tmp = null;
        } else {
          _tmp = value.isUploadComplete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isFinalizeComplete() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isFinalizeComplete() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isMarkLiveComplete() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isMarkLiveComplete() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isThumbnailComplete() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isThumbnailComplete() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        if (value.getLastUpdateTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLastUpdateTimestamp());
        }
        if (value.getCreationTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreationTimestamp());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoId());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUniqueId());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getProgress());
        }
        final Integer _tmp_4;
        if (value.isQueued() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isQueued() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isUploading() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isUploading() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isPaused() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isPaused() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isFromDevice() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isFromDevice() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
        // Position 17 feeds WHERE `id` = ?; it repeats the value of position 1, so the row is
        // found and rewritten under the same key.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  // Writes one upload with insert-or-replace semantics; the id the database assigns is not written
  // back into upload, so a new object still holds 0 afterwards.
  @Override
  public void insertUpload(final UploadQueueRoom upload) {
    // Throws if the caller is inside a suspending Room transaction, where this blocking
    // transaction handling must not run.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single write atomic and lets a failure roll back cleanly.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadQueueRoom.insert(upload);
      // Marks the work as committed; if the insert throws before this point, endTransaction rolls
      // the change back instead.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends, committing when marked successful and rolling
      // back otherwise, even when the adapter throws.
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals upload's id, inside its own transaction.
  @Override
  public void deleteUpload(final UploadQueueRoom upload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here, so callers cannot tell
      // whether a row existed.
      __deletionAdapterOfUploadQueueRoom.handle(upload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row with upload's id; a missing row is not created, unlike
  // insertUpload's REPLACE path.
  @Override
  public void updateUpload(final UploadQueueRoom upload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A count of zero, meaning no row had this id, is discarded just like the delete count.
      __updateAdapterOfUploadQueueRoom.handle(upload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the whole table into an array, one UploadQueueRoom per row.
  @Override
  public UploadQueueRoom[] getAllUploads() {
    // There is no ORDER BY, so callers must not rely on the order of the returned elements.
    final String _sql = "SELECT * from uploadQueue";
    // Takes a pooled statement with zero arguments; it must be handed back with release once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with the cursor used directly rather than copied, and with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and each throws if the table
      // lacks that column, so a schema mismatch fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsUploadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadComplete");
      final int _cursorIndexOfIsFinalizeComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinalizeComplete");
      final int _cursorIndexOfIsMarkLiveComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkLiveComplete");
      final int _cursorIndexOfIsThumbnailComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbnailComplete");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfFromDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromDevice");
      // The array is sized from the row count up front; an empty table yields a zero-length array,
      // never null.
      final UploadQueueRoom[] _result = new UploadQueueRoom[_cursor.getCount()];
      int _index = 0;
      // moveToNext starts before the first row, so every row, including the first, is visited
      // exactly once.
      while (_cursor.moveToNext()) {
        final UploadQueueRoom _item;
        final int _tmpId;
        // id is read as a primitive int, so it is never null in the rebuilt object.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFilePath;
        // getString returns null for a NULL column, so text fields need no separate isNull check.
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final Boolean _tmpIsUploadComplete;
        final Integer _tmp;
        // Decoding reverses the bind encoding: NULL gives null, 0 gives false and any other
        // integer gives true; a stored 2, for example, reads back as true.
        if (_cursor.isNull(_cursorIndexOfIsUploadComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUploadComplete);
        }
        if (_tmp == null) {
          _tmpIsUploadComplete = null;
        } else {
          _tmpIsUploadComplete = _tmp != 0;
        }
        final Boolean _tmpIsFinalizeComplete;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsFinalizeComplete)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinalizeComplete);
        }
        if (_tmp_1 == null) {
          _tmpIsFinalizeComplete = null;
        } else {
          _tmpIsFinalizeComplete = _tmp_1 != 0;
        }
        final Boolean _tmpIsMarkLiveComplete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMarkLiveComplete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarkLiveComplete);
        }
        if (_tmp_2 == null) {
          _tmpIsMarkLiveComplete = null;
        } else {
          _tmpIsMarkLiveComplete = _tmp_2 != 0;
        }
        final Boolean _tmpIsThumbnailComplete;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsThumbnailComplete)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsThumbnailComplete);
        }
        if (_tmp_3 == null) {
          _tmpIsThumbnailComplete = null;
        } else {
          _tmpIsThumbnailComplete = _tmp_3 != 0;
        }
        // The timestamps check isNull before getLong, since getLong cannot return null and would
        // turn a missing timestamp into a number.
        final Long _tmpLastUpdateTimestamp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmpLastUpdateTimestamp = null;
        } else {
          _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        final Long _tmpCreationTimestamp;
        if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
          _tmpCreationTimestamp = null;
        } else {
          _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // progress also checks isNull first, so a NULL stays null instead of reading as 0.
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        // The remaining four flags decode the same way as the completion flags: NULL, 0, or
        // non-zero.
        final Boolean _tmpQueued;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQueued)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQueued);
        }
        if (_tmp_4 == null) {
          _tmpQueued = null;
        } else {
          _tmpQueued = _tmp_4 != 0;
        }
        final Boolean _tmpUploading;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUploading)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUploading);
        }
        if (_tmp_5 == null) {
          _tmpUploading = null;
        } else {
          _tmpUploading = _tmp_5 != 0;
        }
        final Boolean _tmpPaused;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPaused)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPaused);
        }
        if (_tmp_6 == null) {
          _tmpPaused = null;
        } else {
          _tmpPaused = _tmp_6 != 0;
        }
        final Boolean _tmpIsFromDevice;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFromDevice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfFromDevice);
        }
        if (_tmp_7 == null) {
          _tmpIsFromDevice = null;
        } else {
          _tmpIsFromDevice = _tmp_7 != 0;
        }
        // The constructor arguments follow the same sixteen-column order used by the insert and
        // update bindings.
        _item = new UploadQueueRoom(_tmpId,_tmpFilePath,_tmpIsUploadComplete,_tmpIsFinalizeComplete,_tmpIsMarkLiveComplete,_tmpIsThumbnailComplete,_tmpLastUpdateTimestamp,_tmpCreationTimestamp,_tmpTitle,_tmpVideoId,_tmpUniqueId,_tmpProgress,_tmpQueued,_tmpUploading,_tmpPaused,_tmpIsFromDevice);
        // _index counts filled slots; it stays within the array because it grows once per row and
        // the array holds getCount rows.
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run in finally so a
      // mapping exception still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this primary key, or null when none exists.
  @Override
  public UploadQueueRoom getUploadById(final int id) {
    // LIMIT 1 stops after the first match; since id is the key the update and delete statements
    // match on, at most one row is expected.
    final String _sql = "SELECT * from uploadQueue WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long at the single placeholder; a primitive cannot be null, so no
    // NULL branch is needed.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsUploadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadComplete");
      final int _cursorIndexOfIsFinalizeComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinalizeComplete");
      final int _cursorIndexOfIsMarkLiveComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkLiveComplete");
      final int _cursorIndexOfIsThumbnailComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbnailComplete");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfFromDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromDevice");
      final UploadQueueRoom _result;
      // moveToFirst returns false for an empty result, which is the only path to a null return.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final Boolean _tmpIsUploadComplete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsUploadComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUploadComplete);
        }
        if (_tmp == null) {
          _tmpIsUploadComplete = null;
        } else {
          _tmpIsUploadComplete = _tmp != 0;
        }
        final Boolean _tmpIsFinalizeComplete;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsFinalizeComplete)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinalizeComplete);
        }
        if (_tmp_1 == null) {
          _tmpIsFinalizeComplete = null;
        } else {
          _tmpIsFinalizeComplete = _tmp_1 != 0;
        }
        final Boolean _tmpIsMarkLiveComplete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMarkLiveComplete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarkLiveComplete);
        }
        if (_tmp_2 == null) {
          _tmpIsMarkLiveComplete = null;
        } else {
          _tmpIsMarkLiveComplete = _tmp_2 != 0;
        }
        final Boolean _tmpIsThumbnailComplete;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsThumbnailComplete)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsThumbnailComplete);
        }
        if (_tmp_3 == null) {
          _tmpIsThumbnailComplete = null;
        } else {
          _tmpIsThumbnailComplete = _tmp_3 != 0;
        }
        final Long _tmpLastUpdateTimestamp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmpLastUpdateTimestamp = null;
        } else {
          _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        final Long _tmpCreationTimestamp;
        if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
          _tmpCreationTimestamp = null;
        } else {
          _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        final Boolean _tmpQueued;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQueued)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQueued);
        }
        if (_tmp_4 == null) {
          _tmpQueued = null;
        } else {
          _tmpQueued = _tmp_4 != 0;
        }
        final Boolean _tmpUploading;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUploading)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUploading);
        }
        if (_tmp_5 == null) {
          _tmpUploading = null;
        } else {
          _tmpUploading = _tmp_5 != 0;
        }
        final Boolean _tmpPaused;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPaused)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPaused);
        }
        if (_tmp_6 == null) {
          _tmpPaused = null;
        } else {
          _tmpPaused = _tmp_6 != 0;
        }
        final Boolean _tmpIsFromDevice;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFromDevice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfFromDevice);
        }
        if (_tmp_7 == null) {
          _tmpIsFromDevice = null;
        } else {
          _tmpIsFromDevice = _tmp_7 != 0;
        }
        _result = new UploadQueueRoom(_tmpId,_tmpFilePath,_tmpIsUploadComplete,_tmpIsFinalizeComplete,_tmpIsMarkLiveComplete,_tmpIsThumbnailComplete,_tmpLastUpdateTimestamp,_tmpCreationTimestamp,_tmpTitle,_tmpVideoId,_tmpUniqueId,_tmpProgress,_tmpQueued,_tmpUploading,_tmpPaused,_tmpIsFromDevice);
      } else {
        // No row matched the id, so the caller receives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by its uniqueId column instead of the numeric key.
  @Override
  public UploadQueueRoom getUploadByUniqueId(final String id) {
    // LIMIT 1 without ORDER BY: if several rows share one uniqueId, which of them comes back is
    // not defined.
    final String _sql = "SELECT * from uploadQueue WHERE uniqueId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and in SQL uniqueId = NULL is never true, so a null id
    // always returns null even when rows have a NULL uniqueId.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsUploadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadComplete");
      final int _cursorIndexOfIsFinalizeComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinalizeComplete");
      final int _cursorIndexOfIsMarkLiveComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkLiveComplete");
      final int _cursorIndexOfIsThumbnailComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbnailComplete");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfFromDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromDevice");
      final UploadQueueRoom _result;
      // An empty cursor leaves the method returning null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final Boolean _tmpIsUploadComplete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsUploadComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUploadComplete);
        }
        if (_tmp == null) {
          _tmpIsUploadComplete = null;
        } else {
          _tmpIsUploadComplete = _tmp != 0;
        }
        final Boolean _tmpIsFinalizeComplete;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsFinalizeComplete)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinalizeComplete);
        }
        if (_tmp_1 == null) {
          _tmpIsFinalizeComplete = null;
        } else {
          _tmpIsFinalizeComplete = _tmp_1 != 0;
        }
        final Boolean _tmpIsMarkLiveComplete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMarkLiveComplete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarkLiveComplete);
        }
        if (_tmp_2 == null) {
          _tmpIsMarkLiveComplete = null;
        } else {
          _tmpIsMarkLiveComplete = _tmp_2 != 0;
        }
        final Boolean _tmpIsThumbnailComplete;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsThumbnailComplete)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsThumbnailComplete);
        }
        if (_tmp_3 == null) {
          _tmpIsThumbnailComplete = null;
        } else {
          _tmpIsThumbnailComplete = _tmp_3 != 0;
        }
        final Long _tmpLastUpdateTimestamp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmpLastUpdateTimestamp = null;
        } else {
          _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        final Long _tmpCreationTimestamp;
        if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
          _tmpCreationTimestamp = null;
        } else {
          _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        final Boolean _tmpQueued;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQueued)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQueued);
        }
        if (_tmp_4 == null) {
          _tmpQueued = null;
        } else {
          _tmpQueued = _tmp_4 != 0;
        }
        final Boolean _tmpUploading;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUploading)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUploading);
        }
        if (_tmp_5 == null) {
          _tmpUploading = null;
        } else {
          _tmpUploading = _tmp_5 != 0;
        }
        final Boolean _tmpPaused;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPaused)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPaused);
        }
        if (_tmp_6 == null) {
          _tmpPaused = null;
        } else {
          _tmpPaused = _tmp_6 != 0;
        }
        final Boolean _tmpIsFromDevice;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFromDevice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfFromDevice);
        }
        if (_tmp_7 == null) {
          _tmpIsFromDevice = null;
        } else {
          _tmpIsFromDevice = _tmp_7 != 0;
        }
        _result = new UploadQueueRoom(_tmpId,_tmpFilePath,_tmpIsUploadComplete,_tmpIsFinalizeComplete,_tmpIsMarkLiveComplete,_tmpIsThumbnailComplete,_tmpLastUpdateTimestamp,_tmpCreationTimestamp,_tmpTitle,_tmpVideoId,_tmpUniqueId,_tmpProgress,_tmpQueued,_tmpUploading,_tmpPaused,_tmpIsFromDevice);
      } else {
        // No row carried this uniqueId.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the upload recorded for a file path.
  @Override
  public UploadQueueRoom getUploadByPath(final String filePath) {
    // The = comparison is an exact match under SQLite's default collation, so a path with
    // different case or a trailing slash does not match.
    final String _sql = "SELECT * from uploadQueue WHERE filePath=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds NULL, and filePath = NULL matches nothing, so a null path yields a null result.
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsUploadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadComplete");
      final int _cursorIndexOfIsFinalizeComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinalizeComplete");
      final int _cursorIndexOfIsMarkLiveComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkLiveComplete");
      final int _cursorIndexOfIsThumbnailComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbnailComplete");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfFromDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromDevice");
      final UploadQueueRoom _result;
      // moveToFirst decides between building an object and returning null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final Boolean _tmpIsUploadComplete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsUploadComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUploadComplete);
        }
        if (_tmp == null) {
          _tmpIsUploadComplete = null;
        } else {
          _tmpIsUploadComplete = _tmp != 0;
        }
        final Boolean _tmpIsFinalizeComplete;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsFinalizeComplete)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinalizeComplete);
        }
        if (_tmp_1 == null) {
          _tmpIsFinalizeComplete = null;
        } else {
          _tmpIsFinalizeComplete = _tmp_1 != 0;
        }
        final Boolean _tmpIsMarkLiveComplete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMarkLiveComplete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarkLiveComplete);
        }
        if (_tmp_2 == null) {
          _tmpIsMarkLiveComplete = null;
        } else {
          _tmpIsMarkLiveComplete = _tmp_2 != 0;
        }
        final Boolean _tmpIsThumbnailComplete;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsThumbnailComplete)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsThumbnailComplete);
        }
        if (_tmp_3 == null) {
          _tmpIsThumbnailComplete = null;
        } else {
          _tmpIsThumbnailComplete = _tmp_3 != 0;
        }
        final Long _tmpLastUpdateTimestamp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmpLastUpdateTimestamp = null;
        } else {
          _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        final Long _tmpCreationTimestamp;
        if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
          _tmpCreationTimestamp = null;
        } else {
          _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        final Boolean _tmpQueued;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQueued)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQueued);
        }
        if (_tmp_4 == null) {
          _tmpQueued = null;
        } else {
          _tmpQueued = _tmp_4 != 0;
        }
        final Boolean _tmpUploading;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUploading)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUploading);
        }
        if (_tmp_5 == null) {
          _tmpUploading = null;
        } else {
          _tmpUploading = _tmp_5 != 0;
        }
        final Boolean _tmpPaused;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPaused)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPaused);
        }
        if (_tmp_6 == null) {
          _tmpPaused = null;
        } else {
          _tmpPaused = _tmp_6 != 0;
        }
        final Boolean _tmpIsFromDevice;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFromDevice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfFromDevice);
        }
        if (_tmp_7 == null) {
          _tmpIsFromDevice = null;
        } else {
          _tmpIsFromDevice = _tmp_7 != 0;
        }
        _result = new UploadQueueRoom(_tmpId,_tmpFilePath,_tmpIsUploadComplete,_tmpIsFinalizeComplete,_tmpIsMarkLiveComplete,_tmpIsThumbnailComplete,_tmpLastUpdateTimestamp,_tmpCreationTimestamp,_tmpTitle,_tmpVideoId,_tmpUniqueId,_tmpProgress,_tmpQueued,_tmpUploading,_tmpPaused,_tmpIsFromDevice);
      } else {
        // No row stored this exact path.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row whose isUploading flag is set, or null when none is.
  @Override
  public UploadQueueRoom getByCurrentlyUploading() {
    // WHERE isUploading tests the stored integer's truth: 1 matches, while 0 and NULL are
    // excluded. With several flagged rows and no ORDER BY, which one is returned is not defined.
    final String _sql = "SELECT * from uploadQueue WHERE isUploading LIMIT 1";
    // No placeholders, so the pooled statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsUploadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadComplete");
      final int _cursorIndexOfIsFinalizeComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinalizeComplete");
      final int _cursorIndexOfIsMarkLiveComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkLiveComplete");
      final int _cursorIndexOfIsThumbnailComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbnailComplete");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueued");
      final int _cursorIndexOfUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
      final int _cursorIndexOfFromDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromDevice");
      final UploadQueueRoom _result;
      // An empty result here means no row is currently flagged as uploading.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final Boolean _tmpIsUploadComplete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsUploadComplete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUploadComplete);
        }
        if (_tmp == null) {
          _tmpIsUploadComplete = null;
        } else {
          _tmpIsUploadComplete = _tmp != 0;
        }
        final Boolean _tmpIsFinalizeComplete;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsFinalizeComplete)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinalizeComplete);
        }
        if (_tmp_1 == null) {
          _tmpIsFinalizeComplete = null;
        } else {
          _tmpIsFinalizeComplete = _tmp_1 != 0;
        }
        final Boolean _tmpIsMarkLiveComplete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMarkLiveComplete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarkLiveComplete);
        }
        if (_tmp_2 == null) {
          _tmpIsMarkLiveComplete = null;
        } else {
          _tmpIsMarkLiveComplete = _tmp_2 != 0;
        }
        final Boolean _tmpIsThumbnailComplete;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsThumbnailComplete)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsThumbnailComplete);
        }
        if (_tmp_3 == null) {
          _tmpIsThumbnailComplete = null;
        } else {
          _tmpIsThumbnailComplete = _tmp_3 != 0;
        }
        final Long _tmpLastUpdateTimestamp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmpLastUpdateTimestamp = null;
        } else {
          _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        final Long _tmpCreationTimestamp;
        if (_cursor.isNull(_cursorIndexOfCreationTimestamp)) {
          _tmpCreationTimestamp = null;
        } else {
          _tmpCreationTimestamp = _cursor.getLong(_cursorIndexOfCreationTimestamp);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        final Boolean _tmpQueued;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQueued)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfQueued);
        }
        if (_tmp_4 == null) {
          _tmpQueued = null;
        } else {
          _tmpQueued = _tmp_4 != 0;
        }
        final Boolean _tmpUploading;
        final Integer _tmp_5;
        // Given the WHERE filter, this column is always non-NULL and non-zero for a returned row,
        // so _tmpUploading always ends up true.
        if (_cursor.isNull(_cursorIndexOfUploading)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfUploading);
        }
        if (_tmp_5 == null) {
          _tmpUploading = null;
        } else {
          _tmpUploading = _tmp_5 != 0;
        }
        final Boolean _tmpPaused;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPaused)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPaused);
        }
        if (_tmp_6 == null) {
          _tmpPaused = null;
        } else {
          _tmpPaused = _tmp_6 != 0;
        }
        final Boolean _tmpIsFromDevice;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFromDevice)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfFromDevice);
        }
        if (_tmp_7 == null) {
          _tmpIsFromDevice = null;
        } else {
          _tmpIsFromDevice = _tmp_7 != 0;
        }
        _result = new UploadQueueRoom(_tmpId,_tmpFilePath,_tmpIsUploadComplete,_tmpIsFinalizeComplete,_tmpIsMarkLiveComplete,_tmpIsThumbnailComplete,_tmpLastUpdateTimestamp,_tmpCreationTimestamp,_tmpTitle,_tmpVideoId,_tmpUniqueId,_tmpProgress,_tmpQueued,_tmpUploading,_tmpPaused,_tmpIsFromDevice);
      } else {
        // null signals that no upload is flagged as in progress.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup mirrors the other reads: close the cursor, then give the pooled statement back.
      _cursor.close();
      _statement.release();
    }
  }
}
