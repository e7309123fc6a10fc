/*
 * Wraps the file-operation table of the Room database. It offers batch insert, single update and
 * batch delete, a lookup by operation type and id, and a lookup of all rows. It also exposes
 * LiveData of every row and of the row count. The FileOperationDao is fetched from the database
 * singleton on first use through a lazy holder. Methods that resolve to Unit return the suspension
 * marker when the DAO suspends, and Unit otherwise.
 */
package app.album.source;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.face.dao.FileOperationDao;
import app.data.room.RoomFileOperation;

import com.talrevex.gallery.database.roomdao.MainRoomDatabase;
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.UUID;

public final class RoomItemRepository {
    private final Context context;
    /**
     * Uses synchronized lazy initialisation, so the DAO is created at most once per repository.
     */
    private final Lazy itemDao$delegate;
    public RoomItemRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.itemDao$delegate = LazyKt.lazy(new ItemDaoProvider());
    }    
    
    private FileOperationDao getItemDao() {
        return (FileOperationDao) this.itemDao$delegate.getValue();
    }    
    
    /**
     * The caller resumes later if the marker comes back. Otherwise the deletion has finished and
     * Unit is returned.
     */
    public final Object deleteItems(List<RoomFileOperation> list, Continuation<? super Unit> completion) {
        FileOperationDao mediaDao = getItemDao();
        Object result = mediaDao.delete(list, completion);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return result;
        } 
        return Unit.INSTANCE;
    }

    /**
     * Passes the DAO's list or suspension marker straight through, with no filtering here.
     */
    public final Object loadItems(FileOperationType fileOperationType, UUID uid, Continuation<? super List<RoomFileOperation>> continuation) {
        return getItemDao().getItems(fileOperationType, uid, continuation);
    }



    public final Object loadAllItems(Continuation<? super List<RoomFileOperation>> continuation) {
        return getItemDao().getAllItems(continuation);
    }


    public final Context getContext() {
        return this.context;
    }



    public final LiveData<Long> observeCount() {
        FileOperationDao mediaDao = getItemDao();
        return mediaDao.observeCount();
    }

    public final LiveData<List<RoomFileOperation>> observeItems() {
        return getItemDao().observeAll();
    }

    /**
     * The DAO's result list, or the suspension marker, is returned unchanged.
     */
    public final Object insertItems(List<RoomFileOperation> list, Continuation<? super List<Long>> completion) {
        FileOperationDao mediaDao = getItemDao();
        return mediaDao.insert(list, completion);
    }

    public final Object updateItem(RoomFileOperation roomFileOperation, Continuation<? super Unit> completion) {
        FileOperationDao mediaDao = getItemDao();
        Object result = mediaDao.update(roomFileOperation, completion);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return result;
        } 
        return Unit.INSTANCE;
    }

    // Start of inner classes
    public final class ItemDaoProvider extends Lambda implements Function0 {
        /**
         * Called once by the lazy holder. It asks the database singleton for getRoomItemsDao with
         * the outer repository's context.
         */
        public ItemDaoProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            MainRoomDatabase.Companion companion = MainRoomDatabase.Companion;
            Context context = RoomItemRepository.this.getContext();
            return companion.getInstance(context).getRoomItemsDao();
        }
    }
    // End of inner classes
}
