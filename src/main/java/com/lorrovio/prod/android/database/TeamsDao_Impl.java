/*
 * Maps `TeamsTable` objects to rows of the SQLite table `teams` through Room, and rows back to
 * objects. The constructor builds three statement adapters (insert-or-replace, delete by id,
 * update by id), and each write method runs one of them inside its own transaction. Each read
 * method takes a pooled query, opens a cursor, turns every row into a `TeamsTable`, and closes the
 * cursor and releases the query in a finally block. Four Boolean columns are stored as 1, 0 or
 * NULL and read back as true, false or null. Every method runs synchronously on the calling thread
 * against the one `RoomDatabase` given to the constructor.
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
 * Apart from the database and the three adapters built once in the constructor, the class keeps no
 * state, so its methods can be called in any order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamsDao_Impl implements TeamsDao {
  // Database that every method works on; it opens, commits and ends the transactions around writes
  // and runs the read queries.
  private final RoomDatabase __db;

  // Runs the INSERT OR REPLACE statement, binding six values in the column order listed in its
  // SQL.
  private final EntityInsertionAdapter<TeamsTable> __insertionAdapterOfTeamsTable;

  // Matches rows on the id column only, so fields other than id have no effect on what is deleted.
  private final EntityDeletionOrUpdateAdapter<TeamsTable> __deletionAdapterOfTeamsTable;

  // Rewrites all six columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<TeamsTable> __updateAdapterOfTeamsTable;

  // Builds the three adapters once. Their SQL strings are fixed, so calls differ only in the
  // values bound to the placeholders.
  public TeamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamsTable = new EntityInsertionAdapter<TeamsTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key with a stored row replaces that
        // row instead of failing the insert. The placeholder order here must match bind indexes 1
        // to 6 below.
        return "INSERT OR REPLACE INTO `teams` (`id`,`name`,`mobileEnabled`,`isAdminOf`,`isMemberOf`,`active`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamsTable value) {
        // Null fields are bound explicitly as SQL NULL, so a team without a name is stored as NULL
        // and not as text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Boolean to Integer: true becomes 1, false 0, and null stays null, so the column holds
        // three states; for example mobileEnabled = false binds 0 at index 3. The same conversion
        // follows for indexes 4, 5 and 6.
        final Integer _tmp;
        if (value.getMobileEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMobileEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isAdminOf() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isAdminOf() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isMemberOf() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isMemberOf() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getActive() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getActive() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
      }
    };
    // Only the id is bound, so a `TeamsTable` whose other fields differ from the stored row still
    // deletes it. A null id binds NULL, and `id` = NULL is never true in SQL, so nothing is
    // deleted.
    this.__deletionAdapterOfTeamsTable = new EntityDeletionOrUpdateAdapter<TeamsTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `teams` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamsTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTeamsTable = new EntityDeletionOrUpdateAdapter<TeamsTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, so handle throws and `update`
        // never marks its transaction successful. The SET list repeats the insert's column order,
        // and the seventh placeholder is the WHERE id.
        return "UPDATE OR ABORT `teams` SET `id` = ?,`name` = ?,`mobileEnabled` = ?,`isAdminOf` = ?,`isMemberOf` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamsTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Integer _tmp;
        if (value.getMobileEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMobileEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isAdminOf() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isAdminOf() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isMemberOf() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isMemberOf() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getActive() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getActive() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // Index 7 is bound from the same getter as index 1, so the row keeps its id. If no stored
        // row has that id, the UPDATE changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  @Override
  public void add(final TeamsTable team) {
    // Room refuses the call here if the thread is inside a suspending Room transaction. The check
    // comes before beginTransaction, so a failed check leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamsTable.insert(team);
      // The commit is marked only after insert returns. If insert throws, this line is skipped and
      // endTransaction in the finally block rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always ended, with a commit or a rollback.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TeamsTable team) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. A team with no stored row changes nothing, and
      // the transaction still commits.
      __deletionAdapterOfTeamsTable.handle(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TeamsTable team) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit-or-rollback pattern as `add`; a failure from OR ABORT leaves the table as it
      // was.
      __updateAdapterOfTeamsTable.handle(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TeamsTable get(final String id) {
    // LIMIT 1 stops the query at the first match, so at most one row is mapped.
    final String _sql = "SELECT * from teams WHERE id=? LIMIT 1";
    // acquire takes a query object from Room's pool, sized for one argument. The release call in
    // the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so get(null) returns null even if
    // a stored row has a NULL id.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor first, and null means no cancellation signal. The
    // cursor reads rows lazily, so it must stay open until mapping ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * returns them in the table's own order. A
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileEnabled");
      final int _cursorIndexOfIsAdminOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminOf");
      final int _cursorIndexOfIsMemberOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemberOf");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final TeamsTable _result;
      // moveToFirst is false for an empty result, which makes get return null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Boolean _tmpMobileEnabled;
        final Integer _tmp;
        // isNull is checked before getInt because getInt on a NULL column yields 0, which would
        // turn an unknown value into false.
        if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMobileEnabled);
        }
        if (_tmp == null) {
          _tmpMobileEnabled = null;
        } else {
          // Any non-zero value reads as true: a stored 1 gives true, 0 gives false, and a stored 2
          // would also give true.
          _tmpMobileEnabled = _tmp != 0;
        }
        final Boolean _tmpIsAdminOf;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAdminOf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdminOf);
        }
        if (_tmp_1 == null) {
          _tmpIsAdminOf = null;
        } else {
          _tmpIsAdminOf = _tmp_1 != 0;
        }
        final Boolean _tmpIsMemberOf;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMemberOf)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMemberOf);
        }
        if (_tmp_2 == null) {
          _tmpIsMemberOf = null;
        } else {
          _tmpIsMemberOf = _tmp_2 != 0;
        }
        final Boolean _tmpActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_3 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_3 != 0;
        }
        // Constructor arguments follow the same column order as the insert: id, name,
        // mobileEnabled, isAdminOf, isMemberOf, active.
        _result = new TeamsTable(_tmpId,_tmpName,_tmpMobileEnabled,_tmpIsAdminOf,_tmpIsMemberOf,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TeamsTable[] getAll() {
    final String _sql = "SELECT * from teams";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileEnabled");
      final int _cursorIndexOfIsAdminOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminOf");
      final int _cursorIndexOfIsMemberOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemberOf");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // getCount gives the row count up front, so the array is sized exactly and filled by _index
      // without resizing. An empty table gives a zero-length array, not null.
      final TeamsTable[] _result = new TeamsTable[_cursor.getCount()];
      int _index = 0;
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final TeamsTable _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Boolean _tmpMobileEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMobileEnabled);
        }
        if (_tmp == null) {
          _tmpMobileEnabled = null;
        } else {
          _tmpMobileEnabled = _tmp != 0;
        }
        final Boolean _tmpIsAdminOf;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAdminOf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdminOf);
        }
        if (_tmp_1 == null) {
          _tmpIsAdminOf = null;
        } else {
          _tmpIsAdminOf = _tmp_1 != 0;
        }
        final Boolean _tmpIsMemberOf;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMemberOf)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMemberOf);
        }
        if (_tmp_2 == null) {
          _tmpIsMemberOf = null;
        } else {
          _tmpIsMemberOf = _tmp_2 != 0;
        }
        final Boolean _tmpActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_3 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_3 != 0;
        }
        _item = new TeamsTable(_tmpId,_tmpName,_tmpMobileEnabled,_tmpIsAdminOf,_tmpIsMemberOf,_tmpActive);
        // _index can never pass the array length, because the loop takes exactly getCount rows.
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TeamsTable[] getAdminOf() {
    // Only rows storing exactly 1 match, so rows with 0 or NULL in isAdminOf are left out. The
    // adapters here write only 1, 0 or NULL, so for rows written by this class this equals
    // isAdminOf being true.
    final String _sql = "SELECT * from teams WHERE isAdminOf=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileEnabled");
      final int _cursorIndexOfIsAdminOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminOf");
      final int _cursorIndexOfIsMemberOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemberOf");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // With no admin teams, the result is a zero-length array.
      final TeamsTable[] _result = new TeamsTable[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final TeamsTable _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Boolean _tmpMobileEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMobileEnabled);
        }
        if (_tmp == null) {
          _tmpMobileEnabled = null;
        } else {
          _tmpMobileEnabled = _tmp != 0;
        }
        final Boolean _tmpIsAdminOf;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAdminOf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdminOf);
        }
        if (_tmp_1 == null) {
          _tmpIsAdminOf = null;
        } else {
          _tmpIsAdminOf = _tmp_1 != 0;
        }
        final Boolean _tmpIsMemberOf;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMemberOf)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMemberOf);
        }
        if (_tmp_2 == null) {
          _tmpIsMemberOf = null;
        } else {
          _tmpIsMemberOf = _tmp_2 != 0;
        }
        final Boolean _tmpActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_3 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_3 != 0;
        }
        _item = new TeamsTable(_tmpId,_tmpName,_tmpMobileEnabled,_tmpIsAdminOf,_tmpIsMemberOf,_tmpActive);
        _result[_index] = _item;
        _index ++;
      }
      // Every returned item has isAdminOf decoded as true, because the WHERE clause admitted only
      // rows holding 1.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TeamsTable[] getMemberOf() {
    // Same filter as `getAdminOf`, applied to isMemberOf: rows holding 0 or NULL are excluded, and
    // the mapping loop below is identical to `getAll`.
    final String _sql = "SELECT * from teams WHERE isMemberOf=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileEnabled");
      final int _cursorIndexOfIsAdminOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminOf");
      final int _cursorIndexOfIsMemberOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemberOf");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // The array is sized by the filtered row count, so it holds only member teams and is empty
      // when there are none.
      final TeamsTable[] _result = new TeamsTable[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final TeamsTable _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Boolean _tmpMobileEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMobileEnabled);
        }
        if (_tmp == null) {
          _tmpMobileEnabled = null;
        } else {
          _tmpMobileEnabled = _tmp != 0;
        }
        final Boolean _tmpIsAdminOf;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAdminOf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdminOf);
        }
        if (_tmp_1 == null) {
          _tmpIsAdminOf = null;
        } else {
          _tmpIsAdminOf = _tmp_1 != 0;
        }
        final Boolean _tmpIsMemberOf;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMemberOf)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMemberOf);
        }
        if (_tmp_2 == null) {
          _tmpIsMemberOf = null;
        } else {
          _tmpIsMemberOf = _tmp_2 != 0;
        }
        final Boolean _tmpActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_3 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_3 != 0;
        }
        _item = new TeamsTable(_tmpId,_tmpName,_tmpMobileEnabled,_tmpIsAdminOf,_tmpIsMemberOf,_tmpActive);
        _result[_index] = _item;
        _index ++;
      }
      // Every returned item has isMemberOf decoded as true, because the WHERE clause admitted only
      // rows holding 1.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TeamsTable getActive() {
    // No ORDER BY is given, so if several rows have active = 1, SQLite decides which comes first
    // and only that one is returned. Nothing here stops more than one row from being active.
    final String _sql = "SELECT * from teams WHERE active=1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileEnabled");
      final int _cursorIndexOfIsAdminOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminOf");
      final int _cursorIndexOfIsMemberOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemberOf");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final TeamsTable _result;
      // When no team has active = 1, the result is empty and `getActive` returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Boolean _tmpMobileEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMobileEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMobileEnabled);
        }
        if (_tmp == null) {
          _tmpMobileEnabled = null;
        } else {
          _tmpMobileEnabled = _tmp != 0;
        }
        final Boolean _tmpIsAdminOf;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAdminOf)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdminOf);
        }
        if (_tmp_1 == null) {
          _tmpIsAdminOf = null;
        } else {
          _tmpIsAdminOf = _tmp_1 != 0;
        }
        final Boolean _tmpIsMemberOf;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMemberOf)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMemberOf);
        }
        if (_tmp_2 == null) {
          _tmpIsMemberOf = null;
        } else {
          _tmpIsMemberOf = _tmp_2 != 0;
        }
        final Boolean _tmpActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_3 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_3 != 0;
        }
        // The returned team always has active decoded as true, since only rows holding 1 pass the
        // WHERE clause.
        _result = new TeamsTable(_tmpId,_tmpName,_tmpMobileEnabled,_tmpIsAdminOf,_tmpIsMemberOf,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup as in `get`: the cursor is closed and the pooled query released whether mapping
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
