/*
 * Stores and reads app settings rows in the Room table tableSetting on behalf of SettingQuery.
 * Whole rows are inserted, single columns are updated, and a row is read by id as a suspending
 * call, a Flow or a LiveData. Writes go through CoroutinesRoom.execute inside an explicit
 * transaction. Every read maps cursor columns into a RoomSettings through the same code. The
 * purchaseInfo object is kept as text through the shared PGConverters, written with
 * fromPurchaseInfo and read back with toPurchaseInfo. The three update statements are compiled
 * once per DAO and reused by calling acquire, then release.
 */
package app.face.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import app.data.room.RoomSettings;

import com.talrevex.gallery.billiap.DataWrappers;
import com.talrevex.gallery.database.dataconverters.PGConverters;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SettingDao implements SettingQuery {
  private final RoomDatabase db;

  private final androidx.room.EntityInsertionAdapter<RoomSettings> insertAdapter;

  /**
   * This is one converter instance shared by the insert binding and all three row mappers, so the
   * text written to purchaseInfo and the text parsed on reading always go through the same class.
   */
  private final PGConverters converters = new PGConverters();

  /**
   * This is a reusable compiled statement. Each use must acquire it, bind it, execute it and then
   * release it, or later callers cannot reuse it.
   */
  private final SharedSQLiteStatement showHiddenUpdater;

  private final SharedSQLiteStatement defaultFolderUpdater;

  private final SharedSQLiteStatement purchaseInfoUpdater;

  public SettingDao(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new androidx.room.EntityInsertionAdapter<RoomSettings>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose id already exists is replaced instead of failing.
        // The five placeholders must stay in the same order as the bind indexes 1 to 5 below.
        return "INSERT OR REPLACE INTO `tableSetting` (`id`,`showHidden`,`sortOrder`,`defaultFolder`,`purchaseInfo`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomSettings entity) {
        statement.bindLong(1, entity.getId());
        // The boolean is stored as an integer. The readers treat any nonzero value as true, so
        // true is stored as 1 and read back as true.
        final int _tmp = entity.isShowHidden() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // A null string is bound as SQL NULL explicitly rather than passed to bindString. The same
        // applies to defaultFolder and to the converted purchaseInfo.
        if (entity.getSortOrder() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSortOrder());
        }
        if (entity.getDefaultFolder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDefaultFolder());
        }
        // When the converter returns null, column 5 is stored as NULL, and toPurchaseInfo later
        // receives that null back.
        final String _tmp_1 = converters.fromPurchaseInfo(entity.getPurchaseInfo());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
      }
    };
    this.showHiddenUpdater = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this sets showHidden on every row of tableSetting, not only
        // on one id. The two updaters below behave the same way.
        final String _query = "UPDATE tableSetting SET showHidden=?";
        return _query;
      }
    };
    this.defaultFolderUpdater = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tableSetting SET defaultFolder=?";
        return _query;
      }
    };
    this.purchaseInfoUpdater = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tableSetting SET purchaseInfo=?";
        return _query;
      }
    };
  }

  /**
   * This runs on Room's write path and resumes the continuation with Unit once the row is
   * committed.
   */
  @Override
  public Object insert(final RoomSettings settings, final Continuation<? super Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertAdapter.insert(settings);
          // The transaction is marked successful only after the insert returns. If insert throws,
          // endTransaction runs without that mark and the change is rolled back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * This sets showHidden to the given flag on every row. The statement is acquired before the
   * transaction opens and released in the finally block after it ends, so it goes back to the pool
   * even when the update throws.
   */
  @Override
  public Object updatePremium(final boolean isShowHidden, final Continuation<? super Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = showHiddenUpdater.acquire();
        int _argIndex = 1;
        final int _tmp = isShowHidden ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          showHiddenUpdater.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The value arrives as an already converted string and bypasses PGConverters. Passing null
   * clears purchaseInfo on every row.
   */
  @Override
  public Object updatePurchaseInfo(final String purchaseInfo, final Continuation<? super Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = purchaseInfoUpdater.acquire();
        int _argIndex = 1;
        if (purchaseInfo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, purchaseInfo);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          purchaseInfoUpdater.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The query is acquired and bound on the caller's thread and run inside the Callable. The
   * cancellation signal is handed to CoroutinesRoom so that cancelling the coroutine can stop the
   * read.
   */
  @Override
  public Object findById(final long id, final Continuation<? super RoomSettings> continuation) {
    final String _sql = "SELECT * FROM tableSetting where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<RoomSettings>() {
      @Override
      public RoomSettings call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter. A missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "showHidden");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfDefaultFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFolder");
          final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseInfo");
          final RoomSettings _result;
          // Only the first row is mapped. When no row has this id, the result is null rather than
          // an exception.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsShowHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowHidden);
            _tmpIsShowHidden = _tmp != 0;
            final String _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
            }
            final String _tmpDefaultFolder;
            if (_cursor.isNull(_cursorIndexOfDefaultFolder)) {
              _tmpDefaultFolder = null;
            } else {
              _tmpDefaultFolder = _cursor.getString(_cursorIndexOfDefaultFolder);
            }
            final String _tmpPurchaseInfo;
            if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
              _tmpPurchaseInfo = null;
            } else {
              _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
            }
            final DataWrappers.PurchaseInfo _tmpPurchaseInfo_1;
            _tmpPurchaseInfo_1 = converters.toPurchaseInfo(_tmpPurchaseInfo);
            _result = new RoomSettings(_tmpId,_tmpIsShowHidden,_tmpSortOrder,_tmpDefaultFolder,_tmpPurchaseInfo_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released here because each call builds a new one and uses it once.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The Flow runs the Callable again whenever tableSetting changes, and it emits null while no row
   * with this id exists.
   */
  @Override
  public kotlinx.coroutines.flow.Flow<RoomSettings> observeFlowById(final long id) {
    final String _sql = "SELECT * FROM tableSetting where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This table list tells Room which writes trigger a new query. Insert and all three updaters
    // write tableSetting, so each of them makes the Flow emit again.
    return androidx.room.CoroutinesRoom.createFlow(db, false, new String[] {"tableSetting"}, new Callable<RoomSettings>() {
      @Override
      public RoomSettings call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "showHidden");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfDefaultFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFolder");
          final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseInfo");
          final RoomSettings _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsShowHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowHidden);
            _tmpIsShowHidden = _tmp != 0;
            final String _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
            }
            final String _tmpDefaultFolder;
            if (_cursor.isNull(_cursorIndexOfDefaultFolder)) {
              _tmpDefaultFolder = null;
            } else {
              _tmpDefaultFolder = _cursor.getString(_cursorIndexOfDefaultFolder);
            }
            final String _tmpPurchaseInfo;
            if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
              _tmpPurchaseInfo = null;
            } else {
              _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
            }
            final DataWrappers.PurchaseInfo _tmpPurchaseInfo_1;
            _tmpPurchaseInfo_1 = converters.toPurchaseInfo(_tmpPurchaseInfo);
            _result = new RoomSettings(_tmpId,_tmpIsShowHidden,_tmpSortOrder,_tmpDefaultFolder,_tmpPurchaseInfo_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The bound query must stay alive because
          // every invalidation runs it again.
          _cursor.close();
        }
      }

      // The query is released only when the observing callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This is the LiveData form of observeFlowById, with the same mapping and null result. It
   * queries again after each change to tableSetting.
   */
  @Override
  public LiveData<RoomSettings> observeLiveById(final long id) {
    final String _sql = "SELECT * FROM tableSetting where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return db.getInvalidationTracker().createLiveData(new String[] {"tableSetting"}, false, new Callable<RoomSettings>() {
      @Override
      public RoomSettings call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "showHidden");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfDefaultFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFolder");
          final int _cursorIndexOfPurchaseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseInfo");
          final RoomSettings _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsShowHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowHidden);
            _tmpIsShowHidden = _tmp != 0;
            final String _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
            }
            final String _tmpDefaultFolder;
            if (_cursor.isNull(_cursorIndexOfDefaultFolder)) {
              _tmpDefaultFolder = null;
            } else {
              _tmpDefaultFolder = _cursor.getString(_cursorIndexOfDefaultFolder);
            }
            final String _tmpPurchaseInfo;
            if (_cursor.isNull(_cursorIndexOfPurchaseInfo)) {
              _tmpPurchaseInfo = null;
            } else {
              _tmpPurchaseInfo = _cursor.getString(_cursorIndexOfPurchaseInfo);
            }
            final DataWrappers.PurchaseInfo _tmpPurchaseInfo_1;
            _tmpPurchaseInfo_1 = converters.toPurchaseInfo(_tmpPurchaseInfo);
            _result = new RoomSettings(_tmpId,_tmpIsShowHidden,_tmpSortOrder,_tmpDefaultFolder,_tmpPurchaseInfo_1);
          } else {
            _result = null;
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
   * This observes only defaultFolder for one id. It yields null both when the row is missing and
   * when the column is NULL, so an observer cannot tell the two cases apart.
   */
  @Override
  public LiveData<String> observeNameById(final long id) {
    final String _sql = "SELECT defaultFolder FROM tableSetting where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return db.getInvalidationTracker().createLiveData(new String[] {"tableSetting"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Index 0 is used because the SELECT returns just the one column.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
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

  // This DAO needs no extra type converters
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
