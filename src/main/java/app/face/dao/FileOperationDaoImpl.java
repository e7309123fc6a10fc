/*
 * Stores RoomFileOperation records in the tableFileOperation table of a Room database and reads
 * them back. Each record maps to seven columns: path and target as text, the operation type and
 * loading status as enum constant names, the uuid as a blob, and mode and result as strings
 * produced by PGConverters. Inserts, updates and list deletes run as coroutine work inside a
 * transaction. deleteByPath blocks on the caller's thread. Reads either run once as coroutine work
 * or return LiveData that re-queries when the table changes. The private enum converters serve the
 * write binders, the query parameters and the row readers, so their strings must stay in step with
 * each other and with the literal 'NORMAL' in observeAll.
 */
package app.face.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import app.album.LoadingStatus;
import app.data.room.RoomFileOperation;

import com.talrevex.gallery.database.dataconverters.PGConverters;
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * One instance is tied to one RoomDatabase. The constructor builds every adapter and the shared
 * delete statement against it, so all of them use the same connection pool and invalidation
 * tracker.
 */
public final class FileOperationDaoImpl implements FileOperationDao {
    /**
     * Every transaction, query and LiveData in this class goes through this database.
     */
    private final RoomDatabase __db;

    /**
     * Reused for each insert call. It binds all seven columns in table order.
     */
    private final androidx.room.EntityInsertionAdapter<RoomFileOperation> __insertAdapterOfRoomFileOperation;

    /**
     * Matches rows by exact path only. Case-insensitive removal goes through deleteByPath instead.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<RoomFileOperation> __deleteAdapterOfRoomFileOperation;

    /**
     * Rewrites every column of the row whose path equals the entity's path.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<RoomFileOperation> __updateAdapterOfRoomFileOperation;

    /**
     * A single converter instance handles the mode and result columns for both writing and
     * reading.
     */
    private final PGConverters __roomConverters = new PGConverters();

    /**
     * A pooled statement. Callers must acquire it before binding and release it after use so that
     * later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

    public FileOperationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Parameter positions 1 to 7 follow the column list in the INSERT text. Reordering either
        // side without the other would store values in the wrong columns.
        this.__insertAdapterOfRoomFileOperation = new androidx.room.EntityInsertionAdapter<RoomFileOperation>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that inserting a record which conflicts on a unique key removes
                // the old row and writes the new one instead of failing.
                return "INSERT OR REPLACE INTO `tableFileOperation` (`path`,`target`,`fileOperations`,`uuid`,`loadingStatus`,`roomFileAction`,`roomFileResponse`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                          final RoomFileOperation entity) {
                // Null fields are bound with bindNull, so an absent path or target is stored as
                // SQL NULL.
                if (entity.getPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPath());
                }
                if (entity.getTarget() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTarget());
                }
                if (entity.getFileOperations() == null) {
                    statement.bindNull(3);
                } else {
                    // The type is stored by constant name; for example, COPY is written as the
                    // text "COPY" and read back by __FileOperationType_stringToEnum.
                    final String _tmp = __FileOperationType_enumToString(entity.getFileOperations());
                    statement.bindString(3, _tmp);
                }
                if (entity.getUuid() == null) {
                    statement.bindNull(4);
                } else {
                    // The UUID is stored as the byte blob from UUIDUtil. getItems binds its uuid
                    // parameter the same way, so lookups compare identical byte forms.
                    statement.bindBlob(4, UUIDUtil.convertUUIDToByte(entity.getUuid()));
                }
                if (entity.getLoadingStatus() == null) {
                    statement.bindNull(5);
                } else {
                    final String _tmp_1 = __LoadingStatus_enumToString(entity.getLoadingStatus());
                    statement.bindString(5, _tmp_1);
                }
                // The null check applies to the converter's output, not to getMode(). Whether a
                // missing mode becomes NULL therefore depends on what PGConverters returns.
                final String _tmp_2 = __roomConverters.fromRoomFileAction(entity.getMode());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_2);
                }
                // The result column follows the same rule. observeAll and observeCount select only
                // rows where this column is not NULL.
                final String _tmp_3 = __roomConverters.fromRoomFileResponse(entity.getResult());
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_3);
                }
            }
        };
        // The WHERE clause uses SQLite's default case-sensitive comparison. An entity whose path
        // differs from the stored path only in letter case is not deleted here.
        this.__deleteAdapterOfRoomFileOperation = new androidx.room.EntityDeletionOrUpdateAdapter<RoomFileOperation>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tableFileOperation` WHERE `path` = ?";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                          final RoomFileOperation entity) {
                if (entity.getPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPath());
                }
            }
        };
        // The bindings mirror the insert adapter for positions 1 to 7 and add the key at position
        // 8.
        this.__updateAdapterOfRoomFileOperation = new androidx.room.EntityDeletionOrUpdateAdapter<RoomFileOperation>(__db) {
            @Override
            public String createQuery() {
                // Path is both set and matched with the same value, so this update can never move
                // a row to a new path. A path with no row updates nothing. OR ABORT makes a
                // constraint violation throw instead of replacing rows.
                return "UPDATE OR ABORT `tableFileOperation` SET `path` = ?,`target` = ?,`fileOperations` = ?,`uuid` = ?,`loadingStatus` = ?,`roomFileAction` = ?,`roomFileResponse` = ? WHERE `path` = ?";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                          final RoomFileOperation entity) {
                if (entity.getPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPath());
                }
                if (entity.getTarget() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTarget());
                }
                if (entity.getFileOperations() == null) {
                    statement.bindNull(3);
                } else {
                    final String _tmp = __FileOperationType_enumToString(entity.getFileOperations());
                    statement.bindString(3, _tmp);
                }
                if (entity.getUuid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, UUIDUtil.convertUUIDToByte(entity.getUuid()));
                }
                if (entity.getLoadingStatus() == null) {
                    statement.bindNull(5);
                } else {
                    final String _tmp_1 = __LoadingStatus_enumToString(entity.getLoadingStatus());
                    statement.bindString(5, _tmp_1);
                }
                final String _tmp_2 = __roomConverters.fromRoomFileAction(entity.getMode());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_2);
                }
                final String _tmp_3 = __roomConverters.fromRoomFileResponse(entity.getResult());
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_3);
                }
                // Parameter 8 is the path used in the WHERE clause
                if (entity.getPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPath());
                }
            }
        };
        // This statement is separate from the delete adapter. It takes a bare path string and
        // ignores case.
        this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With NOCASE, "/DCIM/a.jpg" removes a row stored as "/dcim/A.JPG". SQLite's
                // NOCASE folds only ASCII letters.
                final String _query = "DELETE FROM tableFileOperation WHERE path = ? COLLATE NOCASE";
                return _query;
            }
        };
    }

    /**
     * Returns the constant's name, or null for null. A FileOperationType constant with no case
     * here reaches the default branch and throws, which fails the whole write that bound it.
     */
    private String __FileOperationType_enumToString(FileOperationType _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case COPY:
                    return "COPY";
                case MOVE:
                    return "MOVE";
                case DELETE:
                    return "DELETE";
                case RENAME:
                    return "RENAME";
                case NEW_DIRECTORY:
                    return "NEW_DIRECTORY";
                case MOVE_TO_RECYCLE_BIN:
                    return "MOVE_TO_RECYCLE_BIN";
                case RESTORE_FROM_RECYCLE_BIN:
                    return "RESTORE_FROM_RECYCLE_BIN";
                case MOVE_FOR_PROTECTED:
                    return "MOVE_FOR_PROTECTED";
                case RESTORE_FROM_PROTECTED:
                    return "RESTORE_FROM_PROTECTED";
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                            + _value);
            }
        }
    }

    /**
     * This is the inverse of the method above. A stored string outside the listed names throws
     * IllegalArgumentException and aborts the entire read, not just that row.
     */
    private FileOperationType __FileOperationType_stringToEnum(String _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case "COPY":
                    return FileOperationType.COPY;
                case "MOVE":
                    return FileOperationType.MOVE;
                case "DELETE":
                    return FileOperationType.DELETE;
                case "RENAME":
                    return FileOperationType.RENAME;
                case "NEW_DIRECTORY":
                    return FileOperationType.NEW_DIRECTORY;
                case "MOVE_TO_RECYCLE_BIN":
                    return FileOperationType.MOVE_TO_RECYCLE_BIN;
                case "RESTORE_FROM_RECYCLE_BIN":
                    return FileOperationType.RESTORE_FROM_RECYCLE_BIN;
                case "MOVE_FOR_PROTECTED":
                    return FileOperationType.MOVE_FOR_PROTECTED;
                case "RESTORE_FROM_PROTECTED":
                    return FileOperationType.RESTORE_FROM_PROTECTED;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                            + _value);
            }
        }
    }

    /**
     * Only LOADING and NORMAL are mapped. The text "NORMAL" produced here must match the literal
     * in the observeAll query.
     */
    private String __LoadingStatus_enumToString(LoadingStatus _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case LOADING:
                    return "LOADING";
                case NORMAL:
                    return "NORMAL";
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                            + _value);
            }
        }
    }

    /**
     * This has the same contract as __FileOperationType_stringToEnum: null maps to null, and
     * unknown text throws.
     */
    private LoadingStatus __LoadingStatus_stringToEnum(String _value) {
        if (_value == null) {
            return null;
        } else if (_value.equals("NORMAL")) {
            return LoadingStatus.NORMAL;
        } else if (_value.equals("LOADING")) {
            return LoadingStatus.LOADING;
        } else {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                    + _value);
        }
    }

    /**
     * No converter has to be supplied from outside, because PGConverters is constructed directly
     * in this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts the whole list in one write transaction and hands the list of row IDs to the
     * continuation.
     */
    @Override
    public Object insert(final List<RoomFileOperation> operations,
                            final kotlin.coroutines.Continuation<? super List<Long>> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // The returned IDs are in the same order as the input list. An empty list
                    // inserts nothing and yields an empty list.
                    final List<Long> _result = __insertAdapterOfRoomFileOperation.insertAndReturnIdsList(operations);
                    // This line is reached only if every row was written. An exception skips it,
                    // so endTransaction rolls back the earlier rows too and the insert is
                    // all-or-nothing.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * Rewrites one record inside its own transaction and completes with Unit.
     */
    @Override
    public Object update(final RoomFileOperation operation,
                         final kotlin.coroutines.Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The affected-row count is discarded, so updating a path that has no row
                    // completes normally without any signal.
                    __updateAdapterOfRoomFileOperation.handle(operation);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * Deletes each listed record by its exact path within one transaction.
     */
    @Override
    public Object delete(final List<RoomFileOperation> list,
                            final kotlin.coroutines.Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each entity is bound and run in turn. Entities that match no row are skipped
                    // silently, and a failure part-way rolls back all deletions.
                    __deleteAdapterOfRoomFileOperation.handleMultiple(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * A blocking delete that runs on the calling thread, unlike the continuation-based methods.
     */
    @Override
    public void deleteByPath(final String path) {
        // This Room check throws if the call is made inside a suspending transaction on this
        // database, where the blocking call could deadlock.
        __db.assertNotSuspendingTransaction();
        // The release in the finally block below returns this statement to the pool even if the
        // delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
        int _argIndex = 1;
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release comes after endTransaction, so the statement is not handed to another
            // caller while this transaction is still open.
            __preparedStmtOfDeleteByPath.release(_stmt);
        }
    }

    /**
     * Loads every row once on a background read and hands the list to the continuation.
     */
    @Override
    public Object getAllItems(final kotlin.coroutines.Continuation<? super List<RoomFileOperation>> arg0) {
        final String _sql = "SELECT * FROM tableFileOperation";
        // The query has no parameters. It is released in the finally block inside call(), so each
        // invocation uses a fresh acquired query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This signal lets the running query stop if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomFileOperation>>() {
            @Override
            public List<RoomFileOperation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once before the loop. If the table lacks any of
                    // these columns, getColumnIndexOrThrow fails before any row is read.
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfFileOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOperations");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfLoadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStatus");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "roomFileAction");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "roomFileResponse");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // not null.
                    final List<RoomFileOperation> _result = new ArrayList<RoomFileOperation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RoomFileOperation _item;
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final String _tmpTarget;
                        if (_cursor.isNull(_cursorIndexOfTarget)) {
                            _tmpTarget = null;
                        } else {
                            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        }
                        final FileOperationType _tmpFileOperations;
                        final String _tmp;
                        // This column has no isNull check; null handling is left to the converter,
                        // which maps null to null.
                        _tmp = _cursor.getString(_cursorIndexOfFileOperations);
                        _tmpFileOperations = __FileOperationType_stringToEnum(_tmp);
                        final UUID _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfUuid));
                        }
                        final LoadingStatus _tmpLoadingStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLoadingStatus);
                        _tmpLoadingStatus = __LoadingStatus_stringToEnum(_tmp_1);
                        // The constructor takes only five fields. Mode and result reach the entity
                        // through the setters below, so columns 6 and 7 are not part of
                        // construction.
                        _item = new RoomFileOperation(_tmpPath, _tmpTarget, _tmpFileOperations, _tmpUuid, _tmpLoadingStatus);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfMode)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfMode);
                        }
                        // The converter receives null when the column is NULL. How it maps that
                        // null is decided inside PGConverters.
                        _item.setMode(__roomConverters.toRoomFileAction(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfResult);
                        }
                        _item.setResult(__roomConverters.toRoomFileResponse(_tmp_3));
                        _result.add(_item);
                    }
                    // The cursor is closed and the query is released in finally, whether the loop
                    // finishes or a converter throws.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg0);
    }

    /**
     * Loads the records that match both an operation type and a batch uuid.
     */
    @Override
    public Object getItems(final FileOperationType fileOperations, final UUID uuid,
                                        final kotlin.coroutines.Continuation<? super List<RoomFileOperation>> arg2) {
        // Both conditions must hold. If either argument is null, it is bound as NULL, and "= NULL"
        // is never true in SQL, so the result is an empty list.
        final String _sql = "SELECT * FROM tableFileOperation where `fileOperations`=? AND `uuid`=?";
        // Parameters are bound on the calling thread before the work is scheduled; the query is
        // released after its single use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (fileOperations == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The type is encoded with the same converter the insert adapter uses, so "COPY" here
            // matches rows written as COPY.
            final String _tmp = __FileOperationType_enumToString(fileOperations);
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Uses the same byte encoding as the insert adapter, so a uuid matches only rows
            // stored from an equal UUID.
            _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(uuid));
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomFileOperation>>() {
            @Override
            public List<RoomFileOperation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfFileOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOperations");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfLoadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStatus");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "roomFileAction");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "roomFileResponse");
                    final List<RoomFileOperation> _result = new ArrayList<RoomFileOperation>(_cursor.getCount());
                    // Each row is decoded the same way as in getAllItems. An unknown type or
                    // status string throws and fails the whole call.
                    while (_cursor.moveToNext()) {
                        final RoomFileOperation _item;
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final String _tmpTarget;
                        if (_cursor.isNull(_cursorIndexOfTarget)) {
                            _tmpTarget = null;
                        } else {
                            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        }
                        final FileOperationType _tmpFileOperations;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfFileOperations);
                        _tmpFileOperations = __FileOperationType_stringToEnum(_tmp_1);
                        final UUID _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfUuid));
                        }
                        final LoadingStatus _tmpLoadingStatus;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfLoadingStatus);
                        _tmpLoadingStatus = __LoadingStatus_stringToEnum(_tmp_2);
                        _item = new RoomFileOperation(_tmpPath, _tmpTarget, _tmpFileOperations, _tmpUuid, _tmpLoadingStatus);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfMode)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfMode);
                        }
                        _item.setMode(__roomConverters.toRoomFileAction(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfResult);
                        }
                        _item.setResult(__roomConverters.toRoomFileResponse(_tmp_4));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg2);
    }

    /**
     * Returns LiveData that re-runs the query after each change to tableFileOperation and emits
     * the fresh list.
     */
    @Override
    public LiveData<List<RoomFileOperation>> observeAll() {
        // Only finished records are emitted: the result must be present and the status must equal
        // the text that __LoadingStatus_enumToString produces for NORMAL.
        final String _sql = "SELECT * FROM tableFileOperation where roomFileResponse IS NOT NULL AND loadingStatus='NORMAL'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The String array names the table whose changes trigger a re-query. The false flag runs
        // the callable outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"tableFileOperation"}, false, new Callable<List<RoomFileOperation>>() {
            @Override
            public List<RoomFileOperation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfFileOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOperations");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfLoadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingStatus");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "roomFileAction");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "roomFileResponse");
                    // Each refresh builds a new list, so earlier emitted lists are not changed
                    // afterwards.
                    final List<RoomFileOperation> _result = new ArrayList<RoomFileOperation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RoomFileOperation _item;
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final String _tmpTarget;
                        if (_cursor.isNull(_cursorIndexOfTarget)) {
                            _tmpTarget = null;
                        } else {
                            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        }
                        final FileOperationType _tmpFileOperations;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFileOperations);
                        _tmpFileOperations = __FileOperationType_stringToEnum(_tmp);
                        final UUID _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfUuid));
                        }
                        final LoadingStatus _tmpLoadingStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLoadingStatus);
                        _tmpLoadingStatus = __LoadingStatus_stringToEnum(_tmp_1);
                        _item = new RoomFileOperation(_tmpPath, _tmpTarget, _tmpFileOperations, _tmpUuid, _tmpLoadingStatus);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfMode)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfMode);
                        }
                        _item.setMode(__roomConverters.toRoomFileAction(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfResult);
                        }
                        _item.setResult(__roomConverters.toRoomFileResponse(_tmp_3));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, leaving the shared query usable for the next
                    // refresh.
                    _cursor.close();
                }
            }

            // The query is reused on every refresh, so it is only released with the callable
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData with the number of rows that have a result, refreshed on every change to
     * the table.
     */
    @Override
    public LiveData<Long> observeCount() {
        // There is no loadingStatus filter here. A row with a result and status LOADING counts as
        // 1 here but does not appear in observeAll, so the two can differ.
        final String _sql = "SELECT count(*) FROM tableFileOperation where roomFileResponse IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"tableFileOperation"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    // count(*) produces a single row whose value is read from column 0.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in observeAll, call() closes only the cursor, so the pooled query is released
            // here.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
