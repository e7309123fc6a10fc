/*
 * Room DAO implementation for selectRoomTableItems2, where the pickPhotos flag, stored as 1 or 0,
 * splits the rows into two lists. Writes run as transactions through CoroutinesRoom.execute: an
 * upsert adapter, a delete built per call for a set of paths, and two shared delete statements run
 * by the private execute helper. Every read is built by pickQuery, which appends the pickPhotos
 * filter and binds the flag. The one-shot loads release their statement after reading, while the
 * LiveData and Flow observers keep theirs for reruns and release it in finalize. readItems maps
 * rows to SelectRoomItem for both the one-shot load and the LiveData.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.room.SelectRoomItem;
import app.face.dao.FolderDao;
import app.gallery.MediaType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes the picked items of selectRoomTableItems2. pickPhotos splits the table into
 * two lists; each query takes the list it works on.
 */
public final class FolderDaoImpl implements FolderDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused. With OR REPLACE, a row that clashes with an existing one on a unique or
   * primary key is deleted and the new row inserted.
   */
  private final EntityInsertionAdapter<SelectRoomItem> __insertionAdapterOfSelectRoomItem;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfClearPickPhotos;

  public FolderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSelectRoomItem = new EntityInsertionAdapter<SelectRoomItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `selectRoomTableItems2` (`id`,`path`,`type`,`dateTaken`,`idColumn`,`parentPath`,`parentPathName`,`displayName`,`pickPhotos`,`customTime`,`locality`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SelectRoomItem entity) {
        // A null id is bound as SQL NULL rather than unboxed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getPath());
        // The type is stored as its enum name; readItems turns it back with MediaType.valueOf,
        // which throws on an unknown name.
        statement.bindString(3, entity.getType().name());
        statement.bindLong(4, entity.getDateTaken());
        statement.bindLong(5, entity.getIdColumn());
        statement.bindString(6, entity.getParentPath());
        statement.bindString(7, entity.getParentPathName());
        statement.bindString(8, entity.getDisplayName());
        // The boolean is stored as 1 or 0, matching the value pickQuery binds and the != 0 test in
        // readItems.
        statement.bindLong(9, entity.getPickPhotos() ? 1 : 0);
        statement.bindLong(10, entity.getCustomTime());
        // locality is the only nullable text column written.
        if (entity.getLocality() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLocality());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholder, so clearAll passes null to execute and nothing is bound.
        return "DELETE FROM selectRoomTableItems2";
      }
    };
    this.__preparedStmtOfClearPickPhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its one placeholder is bound by execute from the boolean passed in.
        return "DELETE FROM selectRoomTableItems2 WHERE pickPhotos = ?";
      }
    };
  }

  @Override
  public Object insertAll(final SelectRoomItem[] items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items are inserted in one transaction. If any insert throws, endTransaction runs
          // without success having been set, and the rows already inserted are rolled back.
          __insertionAdapterOfSelectRoomItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByPaths(final String[] paths, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _sql = new StringBuilder("DELETE FROM selectRoomTableItems2 WHERE path IN (");
        for (int i = 0; i < paths.length; i++) {
          // One placeholder per path; for example, three paths give "path IN (?,?,?)".
          _sql.append(i == 0 ? "?" : ",?");
        }
        _sql.append(")");
        // Compiled fresh on each call rather than shared, because the number of placeholders
        // changes from call to call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql.toString());
        for (int i = 0; i < paths.length; i++) {
          _stmt.bindString(i + 1, paths[i]);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // null tells execute that this statement has no parameter to bind.
    return execute(__preparedStmtOfClearAll, null, $completion);
  }

  @Override
  public Object clearPickPhotos(final boolean booleanValue,
      final Continuation<? super Unit> $completion) {
    // For example, true deletes only the rows in the pickPhotos = 1 list and leaves the other list
    // as it is.
    return execute(__preparedStmtOfClearPickPhotos, booleanValue, $completion);
  }

  @Override
  public Object loadPickItems(final boolean pickPhotos,
      final Continuation<? super List<SelectRoomItem>> $completion) {
    // The statement is acquired on the calling thread and released in the finally below, once the
    // single read is done.
    final RoomSQLiteQuery _statement = pickQuery("SELECT * FROM selectRoomTableItems2", pickPhotos);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SelectRoomItem>>() {
      @Override
      public List<SelectRoomItem> call() throws Exception {
        try {
          return readItems(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countPickItems(final boolean pickPhotos, final Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = pickQuery("SELECT COUNT(*) FROM selectRoomTableItems2", pickPhotos);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) yields one row; the 0 covers a cursor with no row.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          // The cursor is closed before the statement goes back to the pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<SelectRoomItem>> observePickItems(final boolean pickPhotos) {
    final RoomSQLiteQuery _statement = pickQuery("SELECT * FROM selectRoomTableItems2", pickPhotos);
    // While observed, the LiveData reruns readItems whenever selectRoomTableItems2 is invalidated;
    // false means the read runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"selectRoomTableItems2"}, false,
        new Callable<List<SelectRoomItem>>() {
      @Override
      public List<SelectRoomItem> call() throws Exception {
        return readItems(_statement);
      }

      @Override
      protected void finalize() {
        // Released only here, because every rerun uses the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<String>> observeSelection(final boolean pickPhotos) {
    // Selects only the path column, so the Flow emits the paths in one list, in whatever order the
    // query returns them.
    final RoomSQLiteQuery _statement = pickQuery("SELECT path FROM selectRoomTableItems2", pickPhotos);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"selectRoomTableItems2"},
        new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends the filter and binds the flag. For example, "SELECT COUNT(*) FROM
   * selectRoomTableItems2" with true becomes "... WHERE pickPhotos = ?" with 1 bound. The select
   * passed in must not already have a WHERE clause. The caller owns the result and must release
   * it.
   */
  private RoomSQLiteQuery pickQuery(final String select, final boolean pickPhotos) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(select + " WHERE pickPhotos = ?", 1);
    _statement.bindLong(1, pickPhotos ? 1 : 0);
    return _statement;
  }

  /**
   * A boxed Boolean, so null can mean the statement has no parameter; a non-null value is bound to
   * index 1 as 1 or 0.
   */
  private Object execute(final SharedSQLiteStatement statement, final Boolean pickPhotos,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared compiled statement; the release in finally returns it even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (pickPhotos != null) {
          _stmt.bindLong(1, pickPhotos ? 1 : 0);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Does not release the statement: loadPickItems releases it after the read, and the LiveData
   * releases it in finalize.
   */
  private List<SelectRoomItem> readItems(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The id and locality indexes are each used twice per row, once for the null check and once
      // for the read. getColumnIndexOrThrow throws if any named column is missing from the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final List<SelectRoomItem> _result = new ArrayList<SelectRoomItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new SelectRoomItem(
            _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "path")),
            MediaType.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type"))),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "dateTaken")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "idColumn")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "parentPathName")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "displayName")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "pickPhotos")) != 0,
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "customTime")),
            _cursor.isNull(_cursorIndexOfLocality) ? null : _cursor.getString(_cursorIndexOfLocality)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
