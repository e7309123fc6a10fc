/*
 * Builds a query with one placeholder for each requested purpose and binds each enum name to one.
 * It returns a Flow that reruns the query whenever Room reports a change to tableMainAndPin,
 * mapping each row to a RoomMainAndPin. One statement is acquired per call and reused by every
 * rerun, and it is released only in finalize.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.room.PinPurpose;
import app.data.room.RoomMainAndPin;
import app.gallery.MediaType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads the main and pinned folders of tableMainAndPin, in their stored order.
 */
public final class AiPeoplesDao2Impl implements AiPeoplesDao2 {
  private final RoomDatabase __db;

  public AiPeoplesDao2Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flow<List<RoomMainAndPin>> observeByType(final PinPurpose... purposes) {
    final StringBuilder _sql = new StringBuilder("SELECT * FROM tableMainAndPin WHERE purpose IN (");
    for (int i = 0; i < purposes.length; i++) {
      // For example, two purposes give "WHERE purpose IN (?,?) ORDER BY `order`".
      _sql.append(i == 0 ? "?" : ",?");
    }
    // order is quoted with backticks because ORDER is an SQL keyword.
    _sql.append(") ORDER BY `order`");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), purposes.length);
    for (int i = 0; i < purposes.length; i++) {
      // Purposes are matched by their enum names as stored text, so renaming a constant stops it
      // from matching rows already stored.
      _statement.bindString(i + 1, purposes[i].name());
    }
    // false means the query runs outside a transaction; the table list decides which changes
    // trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tableMainAndPin"},
        new Callable<List<RoomMainAndPin>>() {
      @Override
      public List<RoomMainAndPin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfGroupingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "groupingPath");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
          final List<RoomMainAndPin> _result = new ArrayList<RoomMainAndPin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new RoomMainAndPin(
                _cursor.getString(_cursorIndexOfPath),
                _cursor.isNull(_cursorIndexOfGroupingPath) ? null : _cursor.getString(_cursorIndexOfGroupingPath),
                _cursor.getLong(_cursorIndexOfOrder),
                MediaType.valueOf(_cursor.getString(_cursorIndexOfType)),
                PinPurpose.valueOf(_cursor.getString(_cursorIndexOfPurpose))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here rather than after each run because every table change
      // reruns the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
