package com.ixtevex.godgoogle.k_popviewer;

import androidx.room.g;
import androidx.room.j;
import androidx.room.l;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile LikeDao _jsonDao;

  @Override
  protected a.l.a.c_2 a(androidx.room.a_2 config) {
    // The 1 passed here is the schema version; changing the tables requires raising it and keeping
    // the hashes below in step.
    final l _openCallback = new l(config, new l.a_2(1) {
      @Override
      public void a(a.l.a.b_2 _db) {
        _db.b("CREATE TABLE IF NOT EXISTS `JsonDB` (`code` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`code`))");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the identity hash passed to the open callback, or
        // opening the database fails validation.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b12a9e7c8a3223cd53173369779ce675')");
      }

      @Override
      public void b(a.l.a.b_2 _db) {
        // Dropping discards every stored row; registered callbacks are told afterwards.
        _db.b("DROP TABLE IF EXISTS `JsonDB`");
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(a.l.a.b_2 _db) {
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(a.l.a.b_2 _db) {
        // The database reference is assigned before callbacks run so they see an open database.
        a_5 = _db;
        AppDatabase_Impl.this.a(_db);
        if (g != null) {
          for (int _i = 0, _size = g.size(); _i < _size; _i++) {
            g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(a.l.a.b_2 _db) {
      }

      @Override
      public void f(a.l.a.b_2 _db) {
        // Runs before validation so existing data is checked against the expected schema.
        androidx.room.s.c_2.a(_db);
      }

      @Override
      protected l.b_2 g(a.l.a.b_2 _db) {
        final HashMap<String, androidx.room.s.e.a_2> _columnsJsonDB = new HashMap<String, androidx.room.s.e.a_2>(2);
        _columnsJsonDB.put("code", new androidx.room.s.e.a_2("code", "TEXT", true, 1, null, 1));
        _columnsJsonDB.put("title", new androidx.room.s.e.a_2("title", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.s.e.b_2> _foreignKeysJsonDB = new HashSet<androidx.room.s.e.b_2>(0);
        final HashSet<androidx.room.s.e.d_2> _indicesJsonDB = new HashSet<androidx.room.s.e.d_2>(0);
        final androidx.room.s.e _infoJsonDB = new androidx.room.s.e("JsonDB", _columnsJsonDB, _foreignKeysJsonDB, _indicesJsonDB);
        final androidx.room.s.e _existingJsonDB = androidx.room.s.e.a(_db, "JsonDB");
        // Any difference in columns, nullability, key position, foreign keys or indices fails the
        // check, and the message shows both forms.
        if (! _infoJsonDB.equals(_existingJsonDB)) {
          return new l.b_2(false, "JsonDB(com.ixtevex.godgoogle.k_popviewer.JsonDB).\n"
                  + " Expected:\n" + _infoJsonDB + "\n"
                  + " Found:\n" + _existingJsonDB);
        }
        return new l.b_2(true, null);
      }
    }, "b12a9e7c8a3223cd53173369779ce675", "7b21752e734ec5ce60bfd85a28f89a65");
    // The helper is built from the configured context, name and this callback, and is returned
    // unopened.
    final a.l.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.l.a.c_2.b_2.a(config.b);
    _sqliteConfigBuilder.a(config.c);
    _sqliteConfigBuilder.a(_openCallback);
    final a.l.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final a.l.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected g d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tables listed here are the ones observed for invalidation; there are no views or shadow
    // tables.
    return new g(this, _shadowTablesMap, _viewTables, "JsonDB");
  }

  @Override
  public LikeDao getJsonDao() {
    // Double-checked locking; the volatile field lets the unsynchronized read see a fully built
    // DAO.
    if (_jsonDao != null) {
      return _jsonDao;
    } else {
      synchronized(this) {
        if(_jsonDao == null) {
          _jsonDao = new com.ixtevex.godgoogle.k_popviewer.JsonDaoImpl(this);
        }
        return _jsonDao;
      }
    }
  }
}
