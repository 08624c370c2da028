/*
 * Stores LocalTable records, a numeric key plus five nullable URL strings, in the local table and
 * reads one back. Insert, delete and update each go through a statement adapter created in the
 * constructor and run in their own transaction, which commits only when the statement completes.
 * get builds a LocalTable with its no-argument constructor and setters, and returns null when the
 * table is empty. All operations share the one database handle passed in at construction.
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
 * Implementation of {@link LocalDao}.
 * <p>
 * Backed by a local {@link RoomDatabase} and exposes insert, update, delete, and single-row
 * lookup operations used to store {@link LocalTable} entries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDao_Impl implements LocalDao {
  private final RoomDatabase __db;

  // Inserts with INSERT OR REPLACE, so a row clashing on a unique or primary-key constraint is
  // overwritten.
  private final EntityInsertionAdapter<LocalTable> __insertionAdapterOfLocalTable;

  // Deletes by key alone; the URL fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<LocalTable> __deletionAdapterOfLocalTable;

  // Rewrites all six columns of the row whose key matches.
  private final EntityDeletionOrUpdateAdapter<LocalTable> __updateAdapterOfLocalTable;

  /**
   * Creates a Room DAO implementation for the given database.
   *
   * @param __db Room database instance that owns this DAO implementation
   */
  public LocalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalTable = new EntityInsertionAdapter<LocalTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `local` (`key`,`baseUrl`,`loginUrl`,`apiUrl`,`outlookStreamUrl`,`moduleUrl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalTable value) {
        // The key is a primitive and is always bound as a number.
        stmt.bindLong(1, value.getKey());
        // Each URL is null-checked so an unset value is stored as SQL NULL. Positions 2 to 6
        // follow the column order of the INSERT text.
        if (value.getBaseUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseUrl());
        }
        if (value.getLoginUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLoginUrl());
        }
        if (value.getApiUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApiUrl());
        }
        if (value.getOutlookStreamUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOutlookStreamUrl());
        }
        if (value.getModuleUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModuleUrl());
        }
      }
    };
    this.__deletionAdapterOfLocalTable = new EntityDeletionOrUpdateAdapter<LocalTable>(__db) {
      @Override
      public String createQuery() {
        // A key with no matching row deletes nothing and raises no error.
        return "DELETE FROM `local` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalTable value) {
        stmt.bindLong(1, value.getKey());
      }
    };
    this.__updateAdapterOfLocalTable = new EntityDeletionOrUpdateAdapter<LocalTable>(__db) {
      @Override
      public String createQuery() {
        // A constraint conflict aborts and throws. A key that matches no row updates nothing
        // without error.
        return "UPDATE OR ABORT `local` SET `key` = ?,`baseUrl` = ?,`loginUrl` = ?,`apiUrl` = ?,`outlookStreamUrl` = ?,`moduleUrl` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalTable value) {
        stmt.bindLong(1, value.getKey());
        if (value.getBaseUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseUrl());
        }
        if (value.getLoginUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLoginUrl());
        }
        if (value.getApiUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApiUrl());
        }
        if (value.getOutlookStreamUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOutlookStreamUrl());
        }
        if (value.getModuleUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModuleUrl());
        }
        // Position 7 feeds the WHERE clause. Position 1 rebinds the same key, so update never
        // moves a row to another key.
        stmt.bindLong(7, value.getKey());
      }
    };
  }

  @Override
  public void add(final LocalTable local) {
    // Throws if called inside a suspending transaction. The commit depends on reaching
    // setTransactionSuccessful before the finally block runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalTable.insert(local);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocalTable local) {
    // Same pattern as add: an exception in handle leaves the transaction unmarked, so it rolls
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalTable.handle(local);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocalTable local) {
    // Same transaction pattern as add, run with the update adapter.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalTable.handle(local);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LocalTable get() {
    // Without ORDER BY, the query does not decide which row is returned if more than one exists.
    final String _sql = "SELECT * from local LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups throw on a missing column before any row is read, even for an empty table.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
      final int _cursorIndexOfApiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apiUrl");
      final int _cursorIndexOfOutlookStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "outlookStreamUrl");
      final int _cursorIndexOfModuleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleUrl");
      final LocalTable _result;
      if(_cursor.moveToFirst()) {
        // Fields are filled through setters after construction, unlike AdvancedSettingsRoom, which
        // takes all its values in the constructor.
        _result = new LocalTable();
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final String _tmpBaseUrl;
        // A NULL column yields null, so URLs stored as NULL come back as null.
        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        _result.setBaseUrl(_tmpBaseUrl);
        final String _tmpLoginUrl;
        _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        _result.setLoginUrl(_tmpLoginUrl);
        final String _tmpApiUrl;
        _tmpApiUrl = _cursor.getString(_cursorIndexOfApiUrl);
        _result.setApiUrl(_tmpApiUrl);
        final String _tmpOutlookStreamUrl;
        _tmpOutlookStreamUrl = _cursor.getString(_cursorIndexOfOutlookStreamUrl);
        _result.setOutlookStreamUrl(_tmpOutlookStreamUrl);
        final String _tmpModuleUrl;
        _tmpModuleUrl = _cursor.getString(_cursorIndexOfModuleUrl);
        _result.setModuleUrl(_tmpModuleUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
