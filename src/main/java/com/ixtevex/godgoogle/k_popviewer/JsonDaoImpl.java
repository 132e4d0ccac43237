/*
 * Implements LikeDao on a Room database with hand-written SQL against the JsonDB table. Insert and
 * delete each run in their own transaction through an adapter built once in the constructor, and
 * getAll reads every row through a cursor. delete reports how many rows it removed, and
 * WeeklyChart relies on that count to decide whether a tap adds or removes a favourite.
 */
package com.ixtevex.godgoogle.k_popviewer;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JsonDaoImpl implements LikeDao {
  // The one database that both adapters and the query in getAll run against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JsonDB> __insertionAdapterOfJsonDB;

  private final EntityDeletionOrUpdateAdapter<JsonDB> __deletionAdapterOfJsonDB;

  public JsonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds code to the first placeholder and title to the second, matching the column order in
    // the INSERT.
    this.__insertionAdapterOfJsonDB = new EntityInsertionAdapter<JsonDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a second insert with a code that is already stored fail with a constraint
        // error instead of replacing the row.
        return "INSERT OR ABORT INTO `JsonDB` (`code`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsonDB value) {
        if (value.code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.code);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
      }
    };
    this.__deletionAdapterOfJsonDB = new EntityDeletionOrUpdateAdapter<JsonDB>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key only, so an entry with a stored code but a different title
        // still deletes the stored row.
        return "DELETE FROM `JsonDB` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsonDB value) {
        if (value.code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.code);
        }
      }
    };
  }

  @Override
  public void insert(final JsonDB jsonDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJsonDB.insert(jsonDB);
      // Marking success before endTransaction commits the row; if the insert throws,
      // endTransaction runs without the mark and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final JsonDB jsonDB) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 1 for a stored code, 0 for one that is not
      // stored.
      _total +=__deletionAdapterOfJsonDB.handle(jsonDB);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally, so the transaction ends before the count
      // reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<JsonDB> getAll() {
    final String _sql = "SELECT * FROM JsonDB";
    // Takes a pooled query with no bind arguments; the release in the finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the column is missing instead of returning -1, so a wrong schema fails here
      // rather than while reading rows.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<JsonDB> _result = new ArrayList<JsonDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JsonDB _item;
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item = new JsonDB(_tmpCode,_tmpTitle);
        _result.add(_item);
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
