/*
 * Room data access for people rows in tableAiPeoples and their face binds in tableAiPeoplesBind2.
 * Each single write runs in its own transaction on Room's coroutine executor: a new people row
 * returns its generated id, a bind is upserted by id, and a rename goes through a pooled
 * statement. Two reads return Flows that re-run their query whenever a listed table changes. One
 * builds per-person summaries joined with item paths, and the other watches a single people row.
 * insert delegates to the store interface's default implementation inside withTransaction, so its
 * writes commit or roll back together.
 */
package app.face.dao;

import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;

import app.face.model.AiPeople;
import app.face.model.Person;

import com.talrevex.gallery.database.datamodels.PGMatchFaceSingleItem;
import com.talrevex.gallery.database.datamodels.dataai.PGAiConverters;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AiPeopleDao implements AiPeopleStore {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<AiPeople> __insertAdapterOfAiPeople;

  private final androidx.room.EntityInsertionAdapter<Person> __insertAdapterOfPerson;

  private final PGAiConverters __pGAiConverters = new PGAiConverters();

  private final SharedSQLiteStatement __preparedStmtOfRenamePeople;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBinds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPeoples;

  public AiPeopleDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAiPeople = new androidx.room.EntityInsertionAdapter<AiPeople>(__db) {
      @Override
      public String createQuery() {
        // Unlike the bind adapter, OR ABORT makes a conflicting _id throw instead of replacing the
        // row. As before, an id of 0 is bound as NULL.
        return "INSERT OR ABORT INTO `tableAiPeoples` (`_id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final AiPeople entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.__insertAdapterOfPerson = new androidx.room.EntityInsertionAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        // An upsert: a nonzero _id that already exists is replaced. This is how updateBind both
        // adds new binds and overwrites existing ones.
        return "INSERT OR REPLACE INTO `tableAiPeoplesBind2` (`_id`,`aiPeoplesId`,`roomId`,`aiTypePeople`,`aiFace`,`aiSize`,`aiRecognition`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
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
      }
    };
    this.__preparedStmtOfRenamePeople = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tableAiPeoples SET name=? where _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBinds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from tableAiPeoplesBind2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPeoples = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from tableAiPeoples";
        return _query;
      }
    };
  }

  @Override
  public Object insertPeople(final AiPeople people, final kotlin.coroutines.Continuation<? super Long> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the new row's id. A conflict under OR ABORT throws here, and
          // the transaction rolls back before any id is returned.
          final long _result = __insertAdapterOfAiPeople.insertAndReturnId(people);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateBind(final Person bind, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfPerson.insert(bind);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateName(final String _argName, final long id,
      final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. It is released
        // in finally so the next rename can reuse the compiled statement. An id with no row
        // updates zero rows without error.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfRenamePeople.acquire();
        int _argIndex = 1;
        if (_argName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _argName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRenamePeople.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<PGMatchFaceSingleItem>> getMatchFaces() {
    // Produces one row per people id. COUNT gives the number of that person's PEOPLE-type binds
    // that have a matching item. Path, face and size are bare columns in a grouped query, so
    // SQLite takes them from one row of the group, not a chosen one. For example, person 3 with
    // four such binds yields one item with faceSize 4 and one face crop. People with no such binds
    // do not appear.
    final String _sql = "SELECT t1._id as faceId, t1.name as faceName, t3.path as filepath, t2.aiFace as face, t2.aiSize as size, COUNT( t1._id) as faceSize FROM tableAiPeoples as t1 INNER JOIN tableAiPeoplesBind2 as t2 ON  t1._id = t2.aiPeoplesId AND t2.aiTypePeople = \"PEOPLE\" INNER JOIN tableItems2 as t3 ON t2.roomId = t3.id group by t1._id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable whenever any of the three named tables is invalidated, so these
    // names must cover every table the query reads.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"tableAiPeoples","tableAiPeoplesBind2","tableItems2"}, new Callable<List<PGMatchFaceSingleItem>>() {
      @Override
      public List<PGMatchFaceSingleItem> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final List<PGMatchFaceSingleItem> _result = new ArrayList<PGMatchFaceSingleItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PGMatchFaceSingleItem _item;
            final long _tmpFaceId;
            // Columns are read by position, 0 to 5 in SELECT order, so any change to the select
            // list must be mirrored in these indexes.
            _tmpFaceId = _cursor.getLong(0);
            final String _tmpFaceName;
            if (_cursor.isNull(1)) {
              _tmpFaceName = null;
            } else {
              _tmpFaceName = _cursor.getString(1);
            }
            final String _tmpFilepath;
            if (_cursor.isNull(2)) {
              _tmpFilepath = null;
            } else {
              _tmpFilepath = _cursor.getString(2);
            }
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            final Rect _tmpFace = __pGAiConverters.toRect(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(4)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(4);
            }
            final Point _tmpSize = __pGAiConverters.toPoint(_tmp_1);
            final long _tmpFaceSize;
            _tmpFaceSize = _cursor.getLong(5);
            _item = new PGMatchFaceSingleItem(_tmpFaceId,_tmpFaceName,_tmpFilepath,_tmpFace,_tmpSize,_tmpFaceSize);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is finalized, not after each run, because
      // the Flow executes the same statement again on every invalidation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public kotlinx.coroutines.flow.Flow<AiPeople> observe(final long id) {
    final String _sql = "SELECT * from tableAiPeoples WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Emits null while no row has this id, for example after the row is deleted.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"tableAiPeoples"}, new Callable<AiPeople>() {
      @Override
      public AiPeople call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final AiPeople _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new AiPeople(_tmpId,_tmpName);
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

  // Runs the interface's default implementation; called inside the transaction below.
  private Object insertPeopleWithBindInTransaction(final AiPeople people, final Person bind,
      final kotlin.coroutines.Continuation $completion) {
    return AiPeopleStore.DefaultImpls.insert(this, people, bind, $completion);
  }

  @Override
  public Object insert(final AiPeople people, final Person bind,
      final kotlin.coroutines.Continuation<? super Long> $completion) {
    // withTransaction suspends until the delegated insert finishes. Any exception rolls back
    // everything written inside it before the exception reaches the caller.
    return RoomDatabaseKt.withTransaction(__db, (transactionCompletion) -> {
              return insertPeopleWithBindInTransaction(people, bind, transactionCompletion);
            }, $completion);
  }

  /**
   * Returns an empty list, so no converter classes are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
