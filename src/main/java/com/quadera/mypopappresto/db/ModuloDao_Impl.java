/*
 * Carries out the ModuloDao operations against the modulopojo table. Writes go through two
 * statement adapters built once in the constructor: one binds all nine columns for INSERT OR
 * REPLACE, the other binds only id for DELETE, and each write method wraps its adapter call in a
 * transaction. Reads bind their arguments to a pooled RoomSQLiteQuery, then map each cursor row
 * back to a ModuloPOJO, turning the fxs text into a map through Converters and the three price
 * columns into a Precio. Each read closes its cursor and releases its statement in a finally
 * block.
 */
package com.quadera.mypopappresto.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.quadera.mypopappresto.POJOs.modulos.Converters;
import com.quadera.mypopappresto.POJOs.modulos.ModuloPOJO;
import com.quadera.mypopappresto.POJOs.modulos.Precio;

import java.util.ArrayList;
import java.util.List;

public class ModuloDao_Impl implements ModuloDao {
  /**
   * The database that every adapter, transaction and query here runs on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfModuloPOJO;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfModuloPOJO;

  public ModuloDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one ModuloPOJO to the nine placeholders in the order id, fxs, descripcion, beneficios,
    // novedades, titulo, ARS, CLP, USD; insert calls bind once per list element.
    this.__insertionAdapterOfModuloPOJO = new EntityInsertionAdapter<ModuloPOJO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `modulopojo`(`id`,`fxs`,`descripcion`,`beneficios`,`novedades`,`titulo`,`ARS`,`CLP`,`USD`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModuloPOJO value) {
        // Null strings are bound as SQL NULL explicitly rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // fxs is stored as the text Converters.fromHashMap returns, and a null result becomes
        // NULL; reads turn that text back with Converters.fromString.
        _tmp = Converters.fromHashMap(value.getFxs());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescripcion());
        }
        if (value.getBeneficios() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBeneficios());
        }
        if (value.getNovedades() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNovedades());
        }
        if (value.getTitulo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitulo());
        }
        final Precio _tmp_1;
        _tmp_1 = value.getPrecios();
        // A Precio writes all three price columns and a missing one writes three NULLs, so through
        // this adapter the columns are either all set or all NULL; e.g. Precio(1500, 0, 2) gives
        // ARS 1500, CLP 0, USD 2.
        if (_tmp_1 != null) {
          stmt.bindLong(7, _tmp_1.getARS());
          stmt.bindLong(8, _tmp_1.getCLP());
          stmt.bindLong(9, _tmp_1.getUSD());
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    // Deletes match on id alone; the other fields of the passed ModuloPOJO play no part.
    this.__deletionAdapterOfModuloPOJO = new EntityDeletionOrUpdateAdapter<ModuloPOJO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `modulopojo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModuloPOJO value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(ArrayList<ModuloPOJO> modulosPojo) {
    // The transaction makes the whole list one write: if any insert throws, endTransaction runs
    // without setTransactionSuccessful and no row from the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfModuloPOJO.insert(modulosPojo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ModuloPOJO modulo) {
    __db.beginTransaction();
    try {
      // Deletes the one row with this id; when no row has that id, nothing is removed.
      __deletionAdapterOfModuloPOJO.handle(modulo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<ModuloPOJO> modulos) {
    __db.beginTransaction();
    try {
      // Runs the delete statement once per element inside the same transaction, so all the
      // deletions commit together.
      __deletionAdapterOfModuloPOJO.handleMultiple(modulos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ModuloPOJO> getAll() {
    final String _sql = "SELECT * FROM modulopojo";
    // Takes a pooled statement with zero bind arguments; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // if a column is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFxs = _cursor.getColumnIndexOrThrow("fxs");
      final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
      final int _cursorIndexOfBeneficios = _cursor.getColumnIndexOrThrow("beneficios");
      final int _cursorIndexOfNovedades = _cursor.getColumnIndexOrThrow("novedades");
      final int _cursorIndexOfTitulo = _cursor.getColumnIndexOrThrow("titulo");
      final int _cursorIndexOfARS = _cursor.getColumnIndexOrThrow("ARS");
      final int _cursorIndexOfCLP = _cursor.getColumnIndexOrThrow("CLP");
      final int _cursorIndexOfUSD = _cursor.getColumnIndexOrThrow("USD");
      // Sized to the row count so the list does not grow while it fills.
      final List<ModuloPOJO> _result = new ArrayList<ModuloPOJO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModuloPOJO _item;
        final Precio _tmp;
        // Precio is null only when all three price columns are NULL, matching what bind writes for
        // a missing Precio; e.g. ARS 1500, CLP 0, USD 2 reads back as Precio(1500, 0, 2).
        if ((_cursor.isNull(_cursorIndexOfARS) && _cursor.isNull(_cursorIndexOfCLP) && _cursor.isNull(_cursorIndexOfUSD))) {
          _tmp = null;
        }
        else {
          final int _tmpARS;
          _tmpARS = _cursor.getInt(_cursorIndexOfARS);
          final int _tmpCLP;
          _tmpCLP = _cursor.getInt(_cursorIndexOfCLP);
          final int _tmpUSD;
          _tmpUSD = _cursor.getInt(_cursorIndexOfUSD);
          _tmp = new Precio(_tmpARS,_tmpCLP,_tmpUSD);
        }
        // Fields are filled through setters after the no-argument constructor, and Precio is
        // attached last.
        _item = new ModuloPOJO();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFxs);
        // Converters.fromString reverses the write path's fromHashMap, rebuilding the fxs map from
        // its stored text.
        _item.setFxs(Converters.fromString(_tmp_1));
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpBeneficios;
        _tmpBeneficios = _cursor.getString(_cursorIndexOfBeneficios);
        _item.setBeneficios(_tmpBeneficios);
        final String _tmpNovedades;
        _tmpNovedades = _cursor.getString(_cursorIndexOfNovedades);
        _item.setNovedades(_tmpNovedades);
        final String _tmpTitulo;
        _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
        _item.setTitulo(_tmpTitulo);
        _item.setPrecios(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when mapping throws, so the pooled
      // statement is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModuloPOJO> loadAllByIds(String[] modulosIds) {
    // The IN list is built at run time because the number of ids varies: three ids give SELECT *
    // FROM modulopojo WHERE id IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM modulopojo WHERE id IN (");
    final int _inputSize = modulosIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per id and no others, so the statement is acquired with exactly that
    // count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids from index 1 in array order; a null element is bound as NULL, which matches no row
    // under id IN.
    for (String _item : modulosIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Row mapping below follows getAll: all-NULL price columns give a null Precio, and fxs goes
    // through Converters.fromString.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFxs = _cursor.getColumnIndexOrThrow("fxs");
      final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
      final int _cursorIndexOfBeneficios = _cursor.getColumnIndexOrThrow("beneficios");
      final int _cursorIndexOfNovedades = _cursor.getColumnIndexOrThrow("novedades");
      final int _cursorIndexOfTitulo = _cursor.getColumnIndexOrThrow("titulo");
      final int _cursorIndexOfARS = _cursor.getColumnIndexOrThrow("ARS");
      final int _cursorIndexOfCLP = _cursor.getColumnIndexOrThrow("CLP");
      final int _cursorIndexOfUSD = _cursor.getColumnIndexOrThrow("USD");
      final List<ModuloPOJO> _result = new ArrayList<ModuloPOJO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModuloPOJO _item_1;
        final Precio _tmp;
        if ((_cursor.isNull(_cursorIndexOfARS) && _cursor.isNull(_cursorIndexOfCLP) && _cursor.isNull(_cursorIndexOfUSD))) {
          _tmp = null;
        }
        else {
          final int _tmpARS;
          _tmpARS = _cursor.getInt(_cursorIndexOfARS);
          final int _tmpCLP;
          _tmpCLP = _cursor.getInt(_cursorIndexOfCLP);
          final int _tmpUSD;
          _tmpUSD = _cursor.getInt(_cursorIndexOfUSD);
          _tmp = new Precio(_tmpARS,_tmpCLP,_tmpUSD);
        }
        _item_1 = new ModuloPOJO();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFxs);
        _item_1.setFxs(Converters.fromString(_tmp_1));
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        _item_1.setDescripcion(_tmpDescripcion);
        final String _tmpBeneficios;
        _tmpBeneficios = _cursor.getString(_cursorIndexOfBeneficios);
        _item_1.setBeneficios(_tmpBeneficios);
        final String _tmpNovedades;
        _tmpNovedades = _cursor.getString(_cursorIndexOfNovedades);
        _item_1.setNovedades(_tmpNovedades);
        final String _tmpTitulo;
        _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
        _item_1.setTitulo(_tmpTitulo);
        _item_1.setPrecios(_tmp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModuloPOJO findByName(String idx) {
    final String _sql = "SELECT * FROM modulopojo WHERE id = ?";
    // One bind argument, the id to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idx binds NULL, and id = NULL is never true in SQL, so the method then returns null.
    if (idx == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idx);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFxs = _cursor.getColumnIndexOrThrow("fxs");
      final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
      final int _cursorIndexOfBeneficios = _cursor.getColumnIndexOrThrow("beneficios");
      final int _cursorIndexOfNovedades = _cursor.getColumnIndexOrThrow("novedades");
      final int _cursorIndexOfTitulo = _cursor.getColumnIndexOrThrow("titulo");
      final int _cursorIndexOfARS = _cursor.getColumnIndexOrThrow("ARS");
      final int _cursorIndexOfCLP = _cursor.getColumnIndexOrThrow("CLP");
      final int _cursorIndexOfUSD = _cursor.getColumnIndexOrThrow("USD");
      final ModuloPOJO _result;
      // Only the first row is read; since id is the primary key, at most one row can match.
      if(_cursor.moveToFirst()) {
        final Precio _tmp;
        if ((_cursor.isNull(_cursorIndexOfARS) && _cursor.isNull(_cursorIndexOfCLP) && _cursor.isNull(_cursorIndexOfUSD))) {
          _tmp = null;
        }
        else {
          final int _tmpARS;
          _tmpARS = _cursor.getInt(_cursorIndexOfARS);
          final int _tmpCLP;
          _tmpCLP = _cursor.getInt(_cursorIndexOfCLP);
          final int _tmpUSD;
          _tmpUSD = _cursor.getInt(_cursorIndexOfUSD);
          _tmp = new Precio(_tmpARS,_tmpCLP,_tmpUSD);
        }
        _result = new ModuloPOJO();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFxs);
        _result.setFxs(Converters.fromString(_tmp_1));
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        _result.setDescripcion(_tmpDescripcion);
        final String _tmpBeneficios;
        _tmpBeneficios = _cursor.getString(_cursorIndexOfBeneficios);
        _result.setBeneficios(_tmpBeneficios);
        final String _tmpNovedades;
        _tmpNovedades = _cursor.getString(_cursorIndexOfNovedades);
        _result.setNovedades(_tmpNovedades);
        final String _tmpTitulo;
        _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
        _result.setTitulo(_tmpTitulo);
        _result.setPrecios(_tmp);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
