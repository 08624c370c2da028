/*
 * Stores and reads toast rows in the toasts table for the ToastDao interface through a Room
 * database. The constructor builds three statement adapters: insert, delete by key, and full
 * update by key, each binding a ToastTable's key, id and dismissed flag. add, delete and update
 * each run one adapter inside its own transaction. get and getAll run SELECT queries, find the
 * key, id and dismissed columns by name and rebuild ToastTable objects, turning the stored integer
 * flag back into a nullable Boolean.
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

@SuppressWarnings("unchecked")
public final class ToastDao_Impl implements ToastDao {
  /**
   * Shared by every adapter and query, so all statements here run against this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ToastTable> __insertionAdapterOfToastTable;

  private final EntityDeletionOrUpdateAdapter<ToastTable> __deletionAdapterOfToastTable;

  private final EntityDeletionOrUpdateAdapter<ToastTable> __updateAdapterOfToastTable;

  public ToastDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToastTable = new EntityInsertionAdapter<ToastTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a uniqueness constraint instead of throwing,
        // and nullif binds a key of 0 as NULL rather than as 0.
        return "INSERT OR IGNORE INTO `toasts` (`key`,`id`,`dismissed`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToastTable value) {
        stmt.bindLong(1, value.getKey());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final Integer _tmp;
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays SQL NULL, so all three states survive the round trip.
        _tmp = value.getDismissed() == null ? null : (value.getDismissed() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfToastTable = new EntityDeletionOrUpdateAdapter<ToastTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `toasts` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToastTable value) {
        stmt.bindLong(1, value.getKey());
      }
    };
    this.__updateAdapterOfToastTable = new EntityDeletionOrUpdateAdapter<ToastTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw, while a key that
        // matches no row simply changes nothing.
        return "UPDATE OR ABORT `toasts` SET `key` = ?,`id` = ?,`dismissed` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToastTable value) {
        stmt.bindLong(1, value.getKey());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final Integer _tmp;
        _tmp = value.getDismissed() == null ? null : (value.getDismissed() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Parameter 4 is the WHERE key, so the row is found by the same key value that parameter 1
        // writes back.
        stmt.bindLong(4, value.getKey());
      }
    };
  }

  @Override
  public void add(final ToastTable toast) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back; only reaching setTransactionSuccessful commits it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfToastTable.insert(toast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ToastTable toast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the key, so the other fields of toast play no part in choosing which row
      // is deleted.
      __deletionAdapterOfToastTable.handle(toast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ToastTable toast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfToastTable.handle(toast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ToastTable get(final String id) {
    final String _sql = "SELECT * from toasts WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and since id=NULL is never true in SQL, no row matches and get
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, and a missing column throws
      // instead of letting the code read the wrong data.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
      final ToastTable _result;
      if(_cursor.moveToFirst()) {
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Boolean _tmpDismissed;
        final Integer _tmp;
        // isNull is checked first so that a NULL flag comes back as null rather than as a number.
        // Any non-zero stored value reads as true, for example 1 or 2.
        if (_cursor.isNull(_cursorIndexOfDismissed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDismissed);
        }
        if (_tmp == null) {
          _tmpDismissed = null;
        } else {
          _tmpDismissed = _tmp != 0;
        }
        _result = new ToastTable(_tmpKey,_tmpId,_tmpDismissed);
      } else {
        // A missing row yields null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ToastTable[] getAll() {
    final String _sql = "SELECT * from toasts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
      // The array is sized from the row count up front, so an empty table yields a zero-length
      // array, never null.
      final ToastTable[] _result = new ToastTable[_cursor.getCount()];
      int _index = 0;
      // The cursor starts before the first row, so this loop visits each row once and fills
      // _result in cursor order.
      while(_cursor.moveToNext()) {
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Boolean _tmpDismissed;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDismissed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDismissed);
        }
        if (_tmp == null) {
          _tmpDismissed = null;
        } else {
          _tmpDismissed = _tmp != 0;
        }
        _result[_index] = new ToastTable(_tmpKey,_tmpId,_tmpDismissed);
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
