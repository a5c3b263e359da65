/*
 * Builds the SQLite open helper for AppDatabase at schema version 1 with a single table,
 * modulopojo. On first creation it creates that table and records an identity hash; on each open
 * it stores the handle and starts invalidation tracking before running the registered callbacks.
 * After a migration it compares the live table layout with the expected one and throws on any
 * mismatch. One ModuloDao is created lazily and shared.
 */
package com.quadera.mypopappresto.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase
{
  /**
   * Volatile so the double-checked creation in moduloDao publishes a fully built instance to other
   * threads.
   */
  private volatile ModuloDao _moduloDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version; the two hash strings after the delegate are
    // the identity hashes RoomOpenHelper uses to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Precio is flattened into the ARS, CLP and USD columns, all nullable, so a row without a
        // price keeps them NULL; only id is NOT NULL and it is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `modulopojo` (`id` TEXT NOT NULL, `fxs` TEXT, `descripcion` TEXT, `beneficios` TEXT, `novedades` TEXT, `titulo` TEXT, `ARS` INTEGER, `CLP` INTEGER, `USD` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash passed to RoomOpenHelper below, so a later open can tell
        // whether the schema still matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"50d66b1a8d3ec210eab80f5e0d1e3c2e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `modulopojo`");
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
        // mDatabase has to be set before the invalidation tracker is initialized on this handle
        // and before the onOpen callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected columns as name, SQL type, NOT NULL flag and primary-key position, where id is
        // position 1 and every other column is 0; there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsModuloPOJO = new HashMap<String, TableInfo.Column>(9);
        _columnsModuloPOJO.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsModuloPOJO.put("fxs", new TableInfo.Column("fxs", "TEXT", false, 0));
        _columnsModuloPOJO.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsModuloPOJO.put("beneficios", new TableInfo.Column("beneficios", "TEXT", false, 0));
        _columnsModuloPOJO.put("novedades", new TableInfo.Column("novedades", "TEXT", false, 0));
        _columnsModuloPOJO.put("titulo", new TableInfo.Column("titulo", "TEXT", false, 0));
        _columnsModuloPOJO.put("ARS", new TableInfo.Column("ARS", "INTEGER", false, 0));
        _columnsModuloPOJO.put("CLP", new TableInfo.Column("CLP", "INTEGER", false, 0));
        _columnsModuloPOJO.put("USD", new TableInfo.Column("USD", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModuloPOJO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModuloPOJO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModuloPOJO = new TableInfo("modulopojo", _columnsModuloPOJO, _foreignKeysModuloPOJO, _indicesModuloPOJO);
        final TableInfo _existingModuloPOJO = TableInfo.read(_db, "modulopojo");
        // Any difference between the expected layout and the one read from the file aborts the
        // open, with both layouts in the message.
        if (! _infoModuloPOJO.equals(_existingModuloPOJO)) {
          throw new IllegalStateException("Migration didn't properly handle modulopojo(com.quadera.mypopappresto.POJOs.modulos.ModuloPOJO).\n"
                  + " Expected:\n" + _infoModuloPOJO + "\n"
                  + " Found:\n" + _existingModuloPOJO);
        }
      }
    }, "50d66b1a8d3ec210eab80f5e0d1e3c2e", "41049791994cb35bcfbdea2eae29ace1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks changes only on modulopojo, the one table of this database.
    return new InvalidationTracker(this, "modulopojo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `modulopojo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends: the WAL checkpoint flushes the deletes into the main
      // file, and VACUUM, which SQLite refuses inside a transaction, runs only when no outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ModuloDao moduloDao() {
    // Fast path without locking; the second null check inside the lock keeps two threads from each
    // creating a ModuloDao_Impl.
    if (_moduloDao != null) {
      return _moduloDao;
    } else {
      synchronized(this) {
        if(_moduloDao == null) {
          _moduloDao = new ModuloDao_Impl(this);
        }
        return _moduloDao;
      }
    }
  }
}
