/*
 * Implements the item queries on Room's low-level API. Blocking writes run in their own
 * transaction on the caller's thread, and suspend reads and writes go through
 * CoroutinesRoom.execute. The list and album queries return flows from CoroutinesRoom.createFlow,
 * which re-run whenever a table they name changes. List queries are built by joining the SQL
 * pieces below and pass through observe, which pairs each item with its favourite flag. Album
 * counts pass through observeGroups, and firstGroup narrows a single-group result to one value or
 * null. The one cursor converter at the end turns every row into a RoomItem.
 */
package app.face.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.room.FavouriteItem;
import app.data.room.GroupItem;
import app.data.room.RoomItem;
import app.gallery.MediaType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Reads and writes rows of tableItems2. Inserts keep an existing row with the same path (and so
 * its favourite and face binds, which cascade on delete).
 */
public final class ItemDaoImpl implements ItemDao {
  /** The album views leave private and recycled items out unless they ask for them. */
  private static final String VISIBLE =
      " AND t.path NOT LIKE '%-protected%' AND t.path NOT LIKE '%-recyclebin%'";

  /**
   * The LEFT JOIN keeps items that have no favourite row. For those, f.id is NULL and so
   * isFavourite is 0; for favourites it is 1, which observe turns into a boolean.
   */
  private static final String ITEMS_WITH_FAVOURITE =
      "SELECT t.*, f.id IS NOT NULL AS isFavourite FROM tableItems2 AS t"
          + " LEFT JOIN tableFavourite2 AS f ON f.roomId = t.id";

  /**
   * Newest first. It is appended after the WHERE clause, so it must come last in each
   * concatenation.
   */
  private static final String ORDER = " ORDER BY t.dateTaken DESC";

  /**
   * Each row carries the RoomItem columns plus newest and itemCount. observeGroups reads itemCount
   * by name, and GROUP_ORDER sorts on the newest alias.
   */
  private static final String GROUPS =
      "SELECT t.*, MAX(t.dateTaken) AS newest, COUNT(t.id) AS itemCount FROM tableItems2 AS t";

  /**
   * Sorts groups so that the one holding the most recently taken item comes first.
   */
  private static final String GROUP_ORDER = " ORDER BY newest DESC";

  private final RoomDatabase __db;

  /**
   * Shared by insert, saveItem and insertItems. It binds all ten columns in the order of the
   * column list.
   */
  private final EntityInsertionAdapter<RoomItem> __insertionAdapterOfRoomItem;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands out the same statement through
   * acquire. Every caller must release it after use, which the methods below do in their finally
   * blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePath;

  public ItemDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomItem = new EntityInsertionAdapter<RoomItem>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a conflicting row without raising an error. A batch of new and
        // already-known items therefore inserts the new ones and passes over the rest.
        return "INSERT OR IGNORE INTO `tableItems2` (`id`,`path`,`type`,`dateTaken`,`idColumn`,`parentPath`,`parentPathName`,`displayName`,`customTime`,`locality`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RoomItem entity) {
        // Nullable fields (id here, locality below) are bound as NULL explicitly, because bindLong
        // and bindString accept only non-null values.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getPath());
        // The type is stored as the enum constant's name, and the cursor converter reverses it
        // with MediaType.valueOf. Renaming a constant would make rows written under the old name
        // unreadable.
        statement.bindString(3, entity.getType().name());
        statement.bindLong(4, entity.getDateTaken());
        statement.bindLong(5, entity.getIdColumn());
        statement.bindString(6, entity.getParentPath());
        statement.bindString(7, entity.getParentPathName());
        statement.bindString(8, entity.getDisplayName());
        statement.bindLong(9, entity.getCustomTime());
        if (entity.getLocality() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLocality());
        }
      }
    };
    this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tableItems2 WHERE path = ?";
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the old path and rewrites every column except id, customTime and locality.
        // The row keeps its id, and with it the favourite and face-bind rows that refer to it
        // through roomId.
        return "UPDATE tableItems2 SET path = ?, type = ?, dateTaken = ?, idColumn = ?, parentPath = ?, parentPathName = ?, displayName = ? WHERE path = ?";
      }
    };
    this.__preparedStmtOfUpdatePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only locality changes; path is the key the row is found by. A null locality clears the
        // place.
        return "UPDATE tableItems2 SET locality = ? WHERE path = ?";
      }
    };
  }

  @Override
  public void insert(final RoomItem item) {
    // Throws if called inside a suspending transaction, because this blocking call would run
    // outside that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction of its own. Inside an outer transaction it nests, and it commits only
    // when the outer one does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveItem(final RoomItem item) {
    // Behaves exactly like insert, so saving an item whose path is already stored leaves the
    // stored row unchanged.
    insert(item);
  }

  @Override
  public void deleteByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released in finally after
    // endTransaction. It therefore returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
    _stmt.bindString(1, path);
    __db.beginTransaction();
    try {
      // Deletes every row with that path; an unknown path changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPath.release(_stmt);
    }
  }

  @Override
  public void update(final String oldPath, final String newPath, final MediaType type,
      final long dateTaken, final long idColumn, final String parentPath,
      final String parentPathName, final String displayName) {
    __db.assertNotSuspendingTransaction();
    // Bindings follow the placeholders: the seven new values come first, and oldPath comes last
    // for the WHERE clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    _stmt.bindString(1, newPath);
    _stmt.bindString(2, type.name());
    _stmt.bindLong(3, dateTaken);
    _stmt.bindLong(4, idColumn);
    _stmt.bindString(5, parentPath);
    _stmt.bindString(6, parentPathName);
    _stmt.bindString(7, displayName);
    _stmt.bindString(8, oldPath);
    __db.beginTransaction();
    try {
      // If no row has oldPath, nothing is updated and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public Object insertItems(final List<RoomItem> items,
      final Continuation<? super List<Long>> $completion) {
    // The true argument runs the callable on Room's transaction dispatcher. The batch is written
    // inside one transaction, so if an exception escapes, none of its rows are kept.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per input item, in input order. An item skipped by OR IGNORE gets
          // -1.
          final List<Long> _result = __insertionAdapterOfRoomItem.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePath(final String path, final String locality,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired inside the callable, so it is bound on the thread that
        // executes it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePath.acquire();
        if (locality == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, locality);
        }
        _stmt.bindString(2, path);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePath.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemById(final long id, final Continuation<? super RoomItem> $completion) {
    // Matches idColumn, not the row id. LIMIT 1 returns the first match if several rows share that
    // value, and executeFirst yields null when none do.
    final RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT * FROM tableItems2 WHERE idColumn = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    return executeFirst(_statement, $completion);
  }

  @Override
  public Object findByPath(final String path, final Continuation<? super RoomItem> $completion) {
    final RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT * FROM tableItems2 WHERE path = ? LIMIT 1", 1);
    _statement.bindString(1, path);
    return executeFirst(_statement, $completion);
  }

  @Override
  public Object getAllItemIds(final Continuation<? super List<Long>> $completion) {
    // The result holds row ids, not idColumn values. A row drops out once any bind row names it in
    // roomId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM tableItems2 WHERE id NOT IN (SELECT roomId FROM tableAiPeoplesBind2)", 0);
    // The cancellation signal lets a cancelled coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read, so it runs on the query dispatcher without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count, so it does not grow while it fills.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getLong(0));
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the statement is released here. The flow queries keep
          // theirs until finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemsByParentPath(final String parentPath,
      final Continuation<? super List<RoomItem>> $completion) {
    final RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT * FROM tableItems2 WHERE parentPath = ?", 1);
    _statement.bindString(1, parentPath);
    return executeList(_statement, $completion);
  }

  @Override
  public Object getAllItems(final Continuation<? super List<RoomItem>> $completion) {
    // Returns every row, private and recycled ones included, in no defined order.
    return executeList(RoomSQLiteQuery.acquire("SELECT * FROM tableItems2", 0), $completion);
  }

  @Override
  public Flow<List<FavouriteItem>> getAllItems(final String label) {
    // A label of '%' lists every visible item. SQLite's LIKE ignores ASCII case by default, so
    // 'img%' also matches 'IMG_1.jpg'.
    return observe(ITEMS_WITH_FAVOURITE + " WHERE t.displayName LIKE ?" + VISIBLE + ORDER, label);
  }

  @Override
  public Flow<List<FavouriteItem>> getItemsByType(final MediaType type, final String label) {
    // Arguments follow the placeholders: the type's name for t.type, then the label.
    return observe(ITEMS_WITH_FAVOURITE + " WHERE t.type = ? AND t.displayName LIKE ?" + VISIBLE
        + ORDER, type.name(), label);
  }

  @Override
  public Flow<List<FavouriteItem>> getFavouriteItems(final String label) {
    // Filtering on f.id IS NOT NULL reduces the LEFT JOIN to favourites only, so every row's
    // isFavourite is 1.
    return observe(ITEMS_WITH_FAVOURITE + " WHERE f.id IS NOT NULL AND t.displayName LIKE ?"
        + VISIBLE + ORDER, label);
  }

  @Override
  public Flow<List<FavouriteItem>> getPrivateItems(final String label) {
    // VISIBLE is left off here because it excludes exactly the protected paths that this view
    // lists.
    return observe(ITEMS_WITH_FAVOURITE + " WHERE t.path LIKE '%-protected%'"
        + " AND t.displayName LIKE ?" + ORDER, label);
  }

  @Override
  public Flow<List<FavouriteItem>> getRecycleBinItems(final String label) {
    // VISIBLE is left off because it would exclude every row this view asks for.
    return observe(ITEMS_WITH_FAVOURITE + " WHERE t.path LIKE '%-recyclebin%'"
        + " AND t.displayName LIKE ?" + ORDER, label);
  }

  @Override
  public Flow<List<FavouriteItem>> getItemsByPerson(final long personId, final String label) {
    // observe binds every argument as a string, so personId goes in as its decimal text: 42
    // becomes '42'. This subquery is why observe also watches tableAiPeoplesBind2.
    return observe(ITEMS_WITH_FAVOURITE + " WHERE t.id IN (SELECT roomId FROM tableAiPeoplesBind2"
        + " WHERE aiPeoplesId = ?) AND t.displayName LIKE ?" + VISIBLE + ORDER,
        String.valueOf(personId), label);
  }

  @Override
  public Flow<List<FavouriteItem>> getItemsByPlace(final String place, final String label) {
    // Exact match on locality. Items with a NULL locality never match.
    return observe(ITEMS_WITH_FAVOURITE + " WHERE t.locality = ? AND t.displayName LIKE ?" + VISIBLE
        + ORDER, place, label);
  }

  @Override
  public Flow<List<FavouriteItem>> getItemsInFolder(final String parentPattern,
      final String label) {
    // lower() applies only to the stored parent path; the pattern is used exactly as given.
    return observe(ITEMS_WITH_FAVOURITE + " WHERE lower(t.parentPath) LIKE ?"
        + " AND t.displayName LIKE ?" + VISIBLE + ORDER, parentPattern, label);
  }

  @Override
  public Flow<List<GroupItem>> getAlbumsOf(final MediaType... types) {
    // Builds one placeholder per type. For example, three types give '?,?,?' and an args array
    // holding their three names in the same order, so the IN list and the bindings line up.
    final String[] args = new String[types.length];
    final StringBuilder marks = new StringBuilder();
    for (int i = 0; i < types.length; i++) {
      args[i] = types[i].name();
      marks.append(i == 0 ? "?" : ",?");
    }
    // GROUP BY parentPath gives one album row per folder. A folder with no visible item of these
    // types produces no row.
    return observeGroups(GROUPS + " WHERE t.type IN (" + marks + ")" + VISIBLE
        + " GROUP BY t.parentPath" + GROUP_ORDER, args);
  }

  @Override
  public Flow<GroupItem> countOf(final MediaType type) {
    // Without GROUP BY, the aggregate yields exactly one row over all visible items of the type.
    // firstGroup turns that row into one GroupItem or null.
    return firstGroup(observeGroups(GROUPS + " WHERE t.type = ?" + VISIBLE, type.name()));
  }

  @Override
  public Flow<GroupItem> getAll() {
    // The INNER JOIN keeps only favourited items. WHERE 1 is always true and lets VISIBLE, which
    // begins with AND, be appended unchanged.
    return firstGroup(observeGroups(GROUPS + " INNER JOIN tableFavourite2 AS f ON f.roomId = t.id"
        + " WHERE 1" + VISIBLE));
  }

  @Override
  public Flow<GroupItem> countAll() {
    // Same shape as countOf, but over every visible item.
    return firstGroup(observeGroups(GROUPS + " WHERE 1" + VISIBLE));
  }

  @Override
  public Flow<GroupItem> countRecycled() {
    // VISIBLE is left off because it would exclude every recycled row. With no recycled items the
    // count is 0, observeGroups drops that row, and the flow emits null.
    return firstGroup(observeGroups(GROUPS + " WHERE t.path LIKE '%-recyclebin%'"));
  }

  @Override
  public Flow<List<GroupItem>> getGroups() {
    // Items without a locality are left out, so each group is a place with at least one visible
    // item.
    return observeGroups(GROUPS + " WHERE t.locality IS NOT NULL" + VISIBLE
        + " GROUP BY t.locality" + GROUP_ORDER);
  }

  @Override
  public Flow<List<RoomItem>> getStatusItems(final String path) {
    // Not filtered by VISIBLE and not joined with favourites. Matches parentPath exactly and
    // returns items newest first.
    final RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT * FROM tableItems2 WHERE parentPath = ? ORDER BY dateTaken DESC", 1);
    _statement.bindString(1, path);
    // Watches only tableItems2, since this query reads no favourite data and favourite changes do
    // not re-run it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tableItems2"},
        new Callable<List<RoomItem>>() {
      @Override
      public List<RoomItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RoomItem> _result = new ArrayList<RoomItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_RoomItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of the flow reuses the statement, so it is released only when the callable
      // itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** The group of a query without GROUP BY, or null when it counted nothing. */
  private static Flow<GroupItem> firstGroup(final Flow<List<GroupItem>> groups) {
    // Maps each emitted list to its first element, or null when the list is empty. Because
    // observeGroups adds only groups with a positive count, an empty album emits null rather than
    // a GroupItem with count 0.
    return FlowKt.map(groups, new Function2<List<GroupItem>, Continuation<? super GroupItem>, Object>() {
      @Override
      public Object invoke(final List<GroupItem> list, final Continuation<? super GroupItem> $completion) {
        return list.isEmpty() ? null : list.get(0);
      }
    });
  }

  /**
   * A flow of groups: each row is the group's newest item (SQLite takes the bare columns from the
   * row that gives MAX) with the group's count.
   */
  private Flow<List<GroupItem>> observeGroups(final String _sql, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    // Also watches tableFavourite2, which getAll joins, so the Favourite album updates when a
    // favourite is added or removed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tableItems2", "tableFavourite2"},
        new Callable<List<GroupItem>>() {
      @Override
      public List<GroupItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column index is looked up once per run rather than once per row.
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
          final List<GroupItem> _result = new ArrayList<GroupItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // For example, countRecycled with no recycled items yields one row with itemCount 0
            // and NULL item columns. Skipping that row keeps the converter from reading those
            // NULLs.
            final long count = _cursor.getLong(_cursorIndexOfCount);
            // a query without GROUP BY gives one row even when it counts nothing
            if (count > 0) {
              _result.add(new GroupItem(__entityCursorConverter_RoomItem(_cursor), count));
            }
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

  private Object executeFirst(final RoomSQLiteQuery _statement,
      final Continuation<? super RoomItem> $completion) {
    // Shared by getItemById and findByPath.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomItem>() {
      @Override
      public RoomItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // moveToFirst returns false on an empty result, which gives null.
          return _cursor.moveToFirst() ? __entityCursorConverter_RoomItem(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Shared by getItemsByParentPath and getAllItems. It builds the full list before returning.
   */
  private Object executeList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<RoomItem>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomItem>>() {
      @Override
      public List<RoomItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RoomItem> _result = new ArrayList<RoomItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_RoomItem(_cursor));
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
   * A flow of the items the query selects, each with its favourite flag; it emits again whenever
   * an item or a favourite changes. The arguments are bound as strings, in order.
   */
  private Flow<List<FavouriteItem>> observe(final String _sql, final String... args) {
    // Placeholders are numbered from 1, so args[0] binds to the first question mark and the
    // argument order must match the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    // Watching tableAiPeoplesBind2 means that a new face bind re-runs every list flow built here,
    // not only getItemsByPerson.
    return CoroutinesRoom.createFlow(__db, false,
        new String[] {"tableItems2", "tableFavourite2", "tableAiPeoplesBind2"},
        new Callable<List<FavouriteItem>>() {
      @Override
      public List<FavouriteItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsFavourite =
              CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final List<FavouriteItem> _result = new ArrayList<FavouriteItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new FavouriteItem(__entityCursorConverter_RoomItem(_cursor),
                _cursor.getInt(_cursorIndexOfIsFavourite) != 0));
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

  private RoomItem __entityCursorConverter_RoomItem(final Cursor cursor) {
    // Columns are looked up by name, so the converter works on plain SELECT * rows and on the
    // wider joined or grouped rows, whose extra columns it ignores.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    // Only id and locality are checked with isNull. MediaType.valueOf throws
    // IllegalArgumentException for a stored name that matches no constant.
    final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(cursor, "locality");
    return new RoomItem(
        cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "path")),
        MediaType.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type"))),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "dateTaken")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "idColumn")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "parentPath")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "parentPathName")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "displayName")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "customTime")),
        cursor.isNull(_cursorIndexOfLocality) ? null : cursor.getString(_cursorIndexOfLocality));
  }

  /**
   * No type converters are needed, because MediaType is written and read as its name by hand.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
