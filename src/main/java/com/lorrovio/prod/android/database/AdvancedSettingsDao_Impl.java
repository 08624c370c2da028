/*
 * Maps AdvancedSettingsRoom objects to rows of the advanced_settings table and back. The
 * constructor builds three statement adapters whose bind methods fill SQL placeholders from the
 * entity's getters; create, delete and update each run one of them inside its own transaction,
 * which commits only if the statement finishes without throwing. Nullable Boolean flags are stored
 * as the integers 1 or 0, or as NULL, and strings as text or NULL. get reverses that mapping for
 * at most one row. Every method works through the single database handle given to the constructor,
 * and no other state is kept between calls.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvancedSettingsDao_Impl implements AdvancedSettingsDao {
  // Database handle used by every operation; the three adapters below are created against the same
  // instance.
  private final RoomDatabase __db;

  // Writes a full row with INSERT OR REPLACE, so a row that clashes on a unique or primary-key
  // constraint is replaced instead of failing the insert.
  private final EntityInsertionAdapter<AdvancedSettingsRoom> __insertionAdapterOfAdvancedSettingsRoom;

  // Deletes by id only; every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<AdvancedSettingsRoom> __deletionAdapterOfAdvancedSettingsRoom;

  // Rewrites all nine columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<AdvancedSettingsRoom> __updateAdapterOfAdvancedSettingsRoom;

  public AdvancedSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvancedSettingsRoom = new EntityInsertionAdapter<AdvancedSettingsRoom>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders are positional, so the order of the column list must match the
        // bind positions 1 to 9 used below.
        return "INSERT OR REPLACE INTO `advanced_settings` (`id`,`allowAdvancedKeyboard`,`allowPowerCamera`,`allowScreenRecorder`,`allowFuse`,`substitutePowerCameraForKeyboard`,`defaultQuickSendSubject`,`defaultCTATitle`,`defaultCTALink`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvancedSettingsRoom value) {
        // The id is a primitive and is always bound as a number, never as NULL.
        stmt.bindLong(1, value.getId());
        final Integer _tmp;
        // Three states are kept: null binds NULL, true binds 1 and false binds 0, so Boolean.FALSE
        // is stored as 0 and stays distinct from an unset flag. Positions 3 to 6 repeat this for
        // the other four flags.
        _tmp = value.getAllowAdvancedKeyboard() == null ? null : (value.getAllowAdvancedKeyboard() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getAllowPowerCamera() == null ? null : (value.getAllowPowerCamera() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getAllowScreenRecorder() == null ? null : (value.getAllowScreenRecorder() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.getAllowFuse() == null ? null : (value.getAllowFuse() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.getSubstitutePowerCameraForKeyboard() == null ? null : (value.getSubstitutePowerCameraForKeyboard() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_4);
        }
        // The explicit null check sends a null string to bindNull, so an unset subject, title or
        // link is stored as SQL NULL rather than as text.
        if (value.getDefaultQuickSendSubject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefaultQuickSendSubject());
        }
        if (value.getDefaultCTATitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultCTATitle());
        }
        if (value.getDefaultCTALink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDefaultCTALink());
        }
      }
    };
    this.__deletionAdapterOfAdvancedSettingsRoom = new EntityDeletionOrUpdateAdapter<AdvancedSettingsRoom>(__db) {
      @Override
      public String createQuery() {
        // Deleting an id that has no row removes nothing and raises no error.
        return "DELETE FROM `advanced_settings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvancedSettingsRoom value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAdvancedSettingsRoom = new EntityDeletionOrUpdateAdapter<AdvancedSettingsRoom>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement and throw. An id that matches
        // no row changes nothing and raises no error. The tenth placeholder belongs to the WHERE
        // clause.
        return "UPDATE OR ABORT `advanced_settings` SET `id` = ?,`allowAdvancedKeyboard` = ?,`allowPowerCamera` = ?,`allowScreenRecorder` = ?,`allowFuse` = ?,`substitutePowerCameraForKeyboard` = ?,`defaultQuickSendSubject` = ?,`defaultCTATitle` = ?,`defaultCTALink` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvancedSettingsRoom value) {
        stmt.bindLong(1, value.getId());
        final Integer _tmp;
        _tmp = value.getAllowAdvancedKeyboard() == null ? null : (value.getAllowAdvancedKeyboard() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getAllowPowerCamera() == null ? null : (value.getAllowPowerCamera() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getAllowScreenRecorder() == null ? null : (value.getAllowScreenRecorder() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.getAllowFuse() == null ? null : (value.getAllowFuse() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.getSubstitutePowerCameraForKeyboard() == null ? null : (value.getSubstitutePowerCameraForKeyboard() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_4);
        }
        if (value.getDefaultQuickSendSubject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefaultQuickSendSubject());
        }
        if (value.getDefaultCTATitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultCTATitle());
        }
        if (value.getDefaultCTALink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDefaultCTALink());
        }
        // Position 10 feeds WHERE `id` = ?. Position 1 sets id to this same value, so the row's id
        // never changes through update.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public void create(final AdvancedSettingsRoom settings) {
    // Room throws here if the call is made from inside a suspending (coroutine) transaction, where
    // this blocking call cannot join that transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. If
    // insert throws, the change is rolled back and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvancedSettingsRoom.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AdvancedSettingsRoom settings) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as create: a failure in handle skips the success mark, so nothing
    // is committed.
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdvancedSettingsRoom.handle(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AdvancedSettingsRoom settings) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as create, applied to the update adapter.
    __db.beginTransaction();
    try {
      __updateAdapterOfAdvancedSettingsRoom.handle(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdvancedSettingsRoom get() {
    // There is no ORDER BY, so if the table ever holds several rows, the query does not fix which
    // one comes back.
    final String _sql = "SELECT * from advanced_settings LIMIT 1";
    // Zero arguments because the SQL has no placeholders. The pooled query object is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up before moveToFirst, so a missing column throws even when the
      // table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAllowAdvancedKeyboard = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAdvancedKeyboard");
      final int _cursorIndexOfAllowPowerCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPowerCamera");
      final int _cursorIndexOfAllowScreenRecorder = CursorUtil.getColumnIndexOrThrow(_cursor, "allowScreenRecorder");
      final int _cursorIndexOfAllowFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "allowFuse");
      final int _cursorIndexOfSubstitutePowerCameraForKeyboard = CursorUtil.getColumnIndexOrThrow(_cursor, "substitutePowerCameraForKeyboard");
      final int _cursorIndexOfDefaultQuickSendSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultQuickSendSubject");
      final int _cursorIndexOfDefaultCTATitle = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCTATitle");
      final int _cursorIndexOfDefaultCTALink = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCTALink");
      final AdvancedSettingsRoom _result;
      // An empty table skips this branch and get returns null, so callers must handle null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Boolean _tmpAllowAdvancedKeyboard;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAllowAdvancedKeyboard)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAllowAdvancedKeyboard);
        }
        // NULL stays null rather than becoming false. Any nonzero integer reads as true, so a
        // stored 2 comes back as Boolean.TRUE.
        _tmpAllowAdvancedKeyboard = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpAllowPowerCamera;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllowPowerCamera)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAllowPowerCamera);
        }
        _tmpAllowPowerCamera = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpAllowScreenRecorder;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllowScreenRecorder)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowScreenRecorder);
        }
        _tmpAllowScreenRecorder = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpAllowFuse;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllowFuse)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfAllowFuse);
        }
        _tmpAllowFuse = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpSubstitutePowerCameraForKeyboard;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSubstitutePowerCameraForKeyboard)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSubstitutePowerCameraForKeyboard);
        }
        _tmpSubstitutePowerCameraForKeyboard = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpDefaultQuickSendSubject;
        // A NULL text column yields null here, so strings written through bindNull read back as
        // null.
        _tmpDefaultQuickSendSubject = _cursor.getString(_cursorIndexOfDefaultQuickSendSubject);
        final String _tmpDefaultCTATitle;
        _tmpDefaultCTATitle = _cursor.getString(_cursorIndexOfDefaultCTATitle);
        final String _tmpDefaultCTALink;
        _tmpDefaultCTALink = _cursor.getString(_cursorIndexOfDefaultCTALink);
        _result = new AdvancedSettingsRoom(_tmpId,_tmpAllowAdvancedKeyboard,_tmpAllowPowerCamera,_tmpAllowScreenRecorder,_tmpAllowFuse,_tmpSubstitutePowerCameraForKeyboard,_tmpDefaultQuickSendSubject,_tmpDefaultCTATitle,_tmpDefaultCTALink);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is returned to its pool, whether reading
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
