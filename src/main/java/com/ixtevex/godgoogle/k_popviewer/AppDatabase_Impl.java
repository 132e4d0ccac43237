/*
 * Room implementation of AppDatabase over a single JsonDB table, keyed by a non-null text code
 * with an optional title. createOpenHelper builds a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema. It then passes a helper configured with that delegate to the
 * factory from the DatabaseConfiguration. The invalidation tracker watches JsonDB, and
 * clearAllTables empties that table. getJsonDao lazily builds one JsonDaoImpl that every caller
 * shares.
 */
package com.ixtevex.godgoogle.k_popviewer;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so that the lock-free null check in getJsonDao sees an instance fully published by
  // another thread.
  private volatile LikeDao _jsonDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1, and its callbacks run as the helper creates, migrates
    // or opens the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JsonDB` (`code` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in row 42, and on open Room compares it with the first hash
        // passed after the delegate to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b12a9e7c8a3223cd53173369779ce675')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration, and after the drop each registered callback is told
        // through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `JsonDB`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker initialized before user callbacks run, so those
        // callbacks already see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsJsonDB = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, type, not-null, primary-key position (1 for code, 0 for title
        // since it is not part of the key), default value and created-from marker.
        _columnsJsonDB.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsJsonDB.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsonDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsonDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsonDB = new TableInfo("JsonDB", _columnsJsonDB, _foreignKeysJsonDB, _indicesJsonDB);
        final TableInfo _existingJsonDB = TableInfo.read(_db, "JsonDB");
        // Any difference from the expected table fails validation, for example a title column
        // declared NOT NULL in an older file, and both descriptions go into the message.
        if (! _infoJsonDB.equals(_existingJsonDB)) {
          return new RoomOpenHelper.ValidationResult(false, "JsonDB(com.ixtevex.godgoogle.k_popviewer.JsonDB).\n"
                  + " Expected:\n" + _infoJsonDB + "\n"
                  + " Found:\n" + _existingJsonDB);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b12a9e7c8a3223cd53173369779ce675", "7b21752e734ec5ce60bfd85a28f89a65");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only JsonDB is tracked, with no shadow tables or views, so only writes to it notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JsonDB");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, and the delete runs inside a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `JsonDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and a VACUUM reclaim the freed space.
      // The VACUUM is skipped while an outer transaction is still open, since it cannot run inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LikeDao getJsonDao() {
    // Double-checked locking: the fast path skips the lock, and the recheck under the lock keeps
    // two threads from each creating a DAO.
    if (_jsonDao != null) {
      return _jsonDao;
    } else {
      synchronized(this) {
        if(_jsonDao == null) {
          _jsonDao = new JsonDaoImpl(this);
        }
        return _jsonDao;
      }
    }
  }
}
