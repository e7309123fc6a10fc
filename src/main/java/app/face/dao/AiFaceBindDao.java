/*
 * Reads and writes detected-face bind rows in tableAiPeoplesBind2 through Room, mapping each row
 * to a Person or a PeopleLabel and back. Writes use two adapters built once in the constructor: an
 * insert-or-replace for arrays of labels and an update keyed by _id for a single label. Each write
 * runs in its own transaction on Room's coroutine executor. Reads select rows by face type and by
 * whether aiRecognition is NULL, or by aiPeoplesId, and the PeopleLabel reads also join
 * tableItems2 to add the item's file path. Rect, Point, float[] and the stored face type pass
 * through one shared PGAiConverters instance as text columns, while read filters are bound through
 * aiTypeToString.
 */
package app.face.dao;

import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.CancellationSignal;

import app.face.model.PeopleFilter;
import app.face.model.PeopleLabel;
import app.face.model.Person;

import com.talrevex.gallery.database.datamodels.dataai.PGAiConverters;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AiFaceBindDao implements PeopleLabelDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<Person> __insertAdapterOfPerson;

  /**
   * One converter instance is shared by both adapters and every read, so encoding on write and
   * decoding on read go through the same object.
   */
  private final PGAiConverters __pGAiConverters = new PGAiConverters();

  private final androidx.room.EntityDeletionOrUpdateAdapter<Person> __updateAdapterOfPerson;

  private final SharedSQLiteStatement __preparedStmtOfSetPeopleId;

  public AiFaceBindDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPerson = new androidx.room.EntityInsertionAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity still holding the default 0 is not
        // written with the literal key 0. Under OR REPLACE, a nonzero id that already exists
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `tableAiPeoplesBind2` (`_id`,`aiPeoplesId`,`roomId`,`aiTypePeople`,`aiFace`,`aiSize`,`aiRecognition`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Person entity) {
        // Positions 1 to 7 follow the column list in createQuery. A null peoplesId, or a converter
        // result of null, is bound as SQL NULL rather than skipped, so every placeholder gets a
        // value.
        statement.bindLong(1, entity.getId());
        if (entity.getPeoplesId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPeoplesId());
        }
        statement.bindLong(3, entity.getRoomId());
        // The stored face-type text comes from the converter's fromAiTypePeople.
        final String _tmp = __pGAiConverters.fromAiTypePeople(entity.getAiTypePeople());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __pGAiConverters.fromRect(entity.getFace());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __pGAiConverters.fromPoint(entity.getSize());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        // Whether aiRecognition is stored as NULL depends on what fromFloatArray returns. The
        // reads below split rows on exactly that IS NULL or IS NOT NULL test.
        final String _tmp_3 = __pGAiConverters.fromFloatArray(entity.getRecognition());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
      }
    };
    this.__updateAdapterOfPerson = new androidx.room.EntityDeletionOrUpdateAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        // SET _id and WHERE _id are both bound from getId, so the row keeps its key. OR ABORT
        // makes a constraint violation stop this statement and throw, which also rolls back the
        // surrounding saveLabel transaction.
        return "UPDATE OR ABORT `tableAiPeoplesBind2` SET `_id` = ?,`aiPeoplesId` = ?,`roomId` = ?,`aiTypePeople` = ?,`aiFace` = ?,`aiSize` = ?,`aiRecognition` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Person entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPeoplesId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPeoplesId());
        }
        statement.bindLong(3, entity.getRoomId());
        final String _tmp = __pGAiConverters.fromAiTypePeople(entity.getAiTypePeople());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __pGAiConverters.fromRect(entity.getFace());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __pGAiConverters.fromPoint(entity.getSize());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __pGAiConverters.fromFloatArray(entity.getRecognition());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        // The eighth placeholder is the WHERE key. It is bound to the same id as position 1, so
        // exactly the row with that _id is targeted.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfSetPeopleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tableAiPeoplesBind2 SET aiPeoplesId = ? WHERE aiPeoplesId = ? AND roomId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object loadPeopleUnknown(final PeopleFilter typePeople,
      final kotlin.coroutines.Continuation<? super List<PeopleLabel>> $completion) {
    // The INNER JOIN drops faces whose roomId has no matching tableItems2 row. aiRecognition IS
    // NULL keeps only faces that have no stored recognition data yet.
    final String _sql = "SELECT tableAiPeoplesBind2.*, tableItems2.path as path from tableAiPeoplesBind2 INNER JOIN tableItems2 ON tableItems2.id = roomId  WHERE aiTypePeople = ? AND aiRecognition IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null filter is bound as NULL. In SQL, aiTypePeople = NULL is never true, so
    // loadPeopleUnknown(null) returns an empty list rather than every row.
    if (typePeople == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = aiTypeToString(typePeople);
      _statement.bindString(_argIndex, _tmp);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false means no transaction is opened. The Callable runs on Room's query executor while the
    // caller suspends until it returns or throws.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PeopleLabel>>() {
      @Override
      public List<PeopleLabel> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
          // fails fast if a column, such as the path alias, is missing from the result.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfPeoplesId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiPeoplesId");
          final int _cursorIndexOfRoomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfAiTypePeople = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiTypePeople");
          final int _cursorIndexOfFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiFace");
          final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiSize");
          final int _cursorIndexOfRecognition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiRecognition");
          final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // getCount presizes the list to the number of matching rows.
          final List<PeopleLabel> _result = new ArrayList<PeopleLabel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PeopleLabel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpPeoplesId;
            // isNull is checked first because getLong's result on a NULL column is not a reliable
            // marker. A missing people id must reach PeopleLabel as null, not as a number.
            if (_cursor.isNull(_cursorIndexOfPeoplesId)) {
              _tmpPeoplesId = null;
            } else {
              _tmpPeoplesId = _cursor.getLong(_cursorIndexOfPeoplesId);
            }
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAiTypePeople)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAiTypePeople);
            }
            // NULL text columns reach each converter as null, so the converters decide what an
            // absent value becomes.
            final PeopleFilter _tmpAiTypePeople = __pGAiConverters.toAiTypePeople(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFace)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFace);
            }
            final Rect _tmpFace = __pGAiConverters.toRect(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSize);
            }
            final Point _tmpSize = __pGAiConverters.toPoint(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRecognition)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRecognition);
            }
            final float[] _tmpRecognition = __pGAiConverters.toFloatArray(_tmp_3);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            // A PeopleLabel carries the same seven fields as Person plus the path joined from
            // tableItems2.
            _item = new PeopleLabel(_tmpId,_tmpPeoplesId,_tmpRoomId,_tmpAiTypePeople,_tmpFace,_tmpSize,_tmpRecognition,_tmpPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadPeopleLabel(final PeopleFilter typePeople,
      final kotlin.coroutines.Continuation<? super List<Person>> $completion) {
    // Keeps only rows of the given face type that have recognition data. There is no join here, so
    // these rows are returned even when their roomId has no item.
    final String _sql = "SELECT * from tableAiPeoplesBind2 WHERE aiTypePeople = ? AND aiRecognition IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typePeople == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = aiTypeToString(typePeople);
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Person>>() {
      @Override
      public List<Person> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfPeoplesId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiPeoplesId");
          final int _cursorIndexOfRoomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfAiTypePeople = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiTypePeople");
          final int _cursorIndexOfFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiFace");
          final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiSize");
          final int _cursorIndexOfRecognition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiRecognition");
          final List<Person> _result = new ArrayList<Person>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Person _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpPeoplesId;
            if (_cursor.isNull(_cursorIndexOfPeoplesId)) {
              _tmpPeoplesId = null;
            } else {
              _tmpPeoplesId = _cursor.getLong(_cursorIndexOfPeoplesId);
            }
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAiTypePeople)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAiTypePeople);
            }
            final PeopleFilter _tmpAiTypePeople = __pGAiConverters.toAiTypePeople(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFace)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFace);
            }
            final Rect _tmpFace = __pGAiConverters.toRect(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSize);
            }
            final Point _tmpSize = __pGAiConverters.toPoint(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRecognition)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRecognition);
            }
            final float[] _tmpRecognition = __pGAiConverters.toFloatArray(_tmp_3);
            _item = new Person(_tmpId,_tmpPeoplesId,_tmpRoomId,_tmpAiTypePeople,_tmpFace,_tmpSize,_tmpRecognition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadPeopleUnLabel(final PeopleFilter typePeople,
      final kotlin.coroutines.Continuation<? super List<Person>> $completion) {
    // Selects rows of the given face type whose aiRecognition is not NULL, mapped to Person
    // without a path. A null filter again yields an empty list.
    final String _sql = "SELECT * from tableAiPeoplesBind2 WHERE aiTypePeople = ? AND aiRecognition IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typePeople == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = aiTypeToString(typePeople);
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Person>>() {
      @Override
      public List<Person> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfPeoplesId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiPeoplesId");
          final int _cursorIndexOfRoomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfAiTypePeople = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiTypePeople");
          final int _cursorIndexOfFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiFace");
          final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiSize");
          final int _cursorIndexOfRecognition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiRecognition");
          final List<Person> _result = new ArrayList<Person>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Person _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpPeoplesId;
            if (_cursor.isNull(_cursorIndexOfPeoplesId)) {
              _tmpPeoplesId = null;
            } else {
              _tmpPeoplesId = _cursor.getLong(_cursorIndexOfPeoplesId);
            }
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAiTypePeople)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAiTypePeople);
            }
            final PeopleFilter _tmpAiTypePeople = __pGAiConverters.toAiTypePeople(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFace)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFace);
            }
            final Rect _tmpFace = __pGAiConverters.toRect(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSize);
            }
            final Point _tmpSize = __pGAiConverters.toPoint(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRecognition)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRecognition);
            }
            final float[] _tmpRecognition = __pGAiConverters.toFloatArray(_tmp_3);
            _item = new Person(_tmpId,_tmpPeoplesId,_tmpRoomId,_tmpAiTypePeople,_tmpFace,_tmpSize,_tmpRecognition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertLabels(final Person[] labels, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // true runs the Callable inside a transaction. If any insert throws, endTransaction runs
    // without setTransactionSuccessful, so the whole batch rolls back and no partial array is
    // left. An empty array commits nothing.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfPerson.insert(labels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveLabel(final Person oldLabel, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE keyed by the label's id. If no row has that id, nothing changes
          // and no error is raised.
          __updateAdapterOfPerson.handle(oldLabel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLabelById(final long id, final kotlin.coroutines.Continuation<? super PeopleLabel> $completion) {
    // The id is compared against aiPeoplesId, not _id, so the result is one face bound to that
    // people id. LIMIT 1 without ORDER BY returns whichever matching row SQLite yields first: with
    // three faces bound to people 7, getLabelById(7) returns one of them.
    final String _sql = "SELECT tableAiPeoplesBind2.*, tI2.path as path from tableAiPeoplesBind2 INNER JOIN tableItems2 as tI2 ON roomId = tI2.id WHERE aiPeoplesId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PeopleLabel>() {
      @Override
      public PeopleLabel call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfPeoplesId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiPeoplesId");
          final int _cursorIndexOfRoomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfAiTypePeople = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiTypePeople");
          final int _cursorIndexOfFace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiFace");
          final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiSize");
          final int _cursorIndexOfRecognition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "aiRecognition");
          final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final PeopleLabel _result;
          // No row yields null. This also happens when the bound faces exist but none has a
          // matching tableItems2 row.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpPeoplesId;
            if (_cursor.isNull(_cursorIndexOfPeoplesId)) {
              _tmpPeoplesId = null;
            } else {
              _tmpPeoplesId = _cursor.getLong(_cursorIndexOfPeoplesId);
            }
            final long _tmpRoomId;
            _tmpRoomId = _cursor.getLong(_cursorIndexOfRoomId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAiTypePeople)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAiTypePeople);
            }
            final PeopleFilter _tmpAiTypePeople = __pGAiConverters.toAiTypePeople(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFace)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFace);
            }
            final Rect _tmpFace = __pGAiConverters.toRect(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSize);
            }
            final Point _tmpSize = __pGAiConverters.toPoint(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRecognition)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRecognition);
            }
            final float[] _tmpRecognition = __pGAiConverters.toFloatArray(_tmp_3);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _result = new PeopleLabel(_tmpId,_tmpPeoplesId,_tmpRoomId,_tmpAiTypePeople,_tmpFace,_tmpSize,_tmpRecognition,_tmpPath);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so this DAO declares no converter classes to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Each listed constant maps to its exact name, and null maps to null. Any constant not listed
   * reaches the default branch and throws IllegalArgumentException, failing the query before it
   * runs.
   */
  private String aiTypeToString(final PeopleFilter _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case PEOPLE:
      return "PEOPLE";
      case UNKNOWN:
      return "UNKNOWN";
      case NOT_LABLE:
      return "NOT_LABLE";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
