/*
 * Room DAO implementation for tableFavourite2. One insert adapter and one shared delete statement
 * are built in the constructor and reused on every call. saveBind runs the insert inside a
 * transaction through Room's coroutine path and suspends the caller. removeBindsOfPeople deletes
 * every row whose roomId equals the given id, synchronously, on the calling thread.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.room.RoomFavourite;
import app.face.dao.AiFaceCommands;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes the favourite marks of tableFavourite2, one row per item (roomId).
 */
public final class AiFaceCommandsImpl implements AiFaceCommands {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomFavourite> __insertionAdapterOfRoomFavourite;

  private final SharedSQLiteStatement __preparedStmtOfRemoveBindsOfPeople;

  public AiFaceCommandsImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomFavourite = new EntityInsertionAdapter<RoomFavourite>(__db) {
      @Override
      public String createQuery() {
        // roomId is unique: marking an item twice keeps the first mark.
        return "INSERT OR IGNORE INTO `tableFavourite2` (`id`,`roomId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RoomFavourite entity) {
        // A null Long is bound as SQL NULL; unboxing it for bindLong would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getRoomId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRoomId());
        }
      }
    };
    this.__preparedStmtOfRemoveBindsOfPeople = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tableFavourite2 WHERE roomId = ?";
      }
    };
  }

  @Override
  public Object saveBind(final RoomFavourite item,
      final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // Passing true runs the callable as a transaction on Room's coroutine executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomFavourite.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void removeBindsOfPeople(final long aiPeopleId) {
    // Room throws here if the call comes from inside a suspending transaction, where blocking work
    // on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared between calls; the release in finally returns it even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveBindsOfPeople.acquire();
    _stmt.bindLong(1, aiPeopleId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveBindsOfPeople.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
