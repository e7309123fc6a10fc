/*
 * Keeps Room rows in step with files that were moved, renamed or deleted on disk. Item rows are
 * written through an ItemDao, and file-operation rows are removed through a FileOperationDao. Both
 * are fetched lazily from the database singleton with the stored context. insertFile and
 * renameFile write the item row for the new path first and then delete the file-operation row for
 * the old path. deleteFile removes both rows for one path. All of these calls are blocking rather
 * than suspending.
 */
package app.album.source;

import android.content.Context;
import android.util.Log;

import app.ui.activityutils.PathUtils;
import app.album.ComparePath;
import app.face.dao.FileOperationDao;
import app.face.dao.ItemDao;
import app.gallery.MediaType;
import app.gallery.OverlayDrawables;
import app.data.room.RoomItem;

import com.talrevex.gallery.database.roomdao.MainRoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class RoomFileRepository {
    private final Context context;
    private final Lazy albumDao$delegate;
    private final Lazy mediaDao$delegate;
    private final Lazy itemDao$delegate;

    public RoomFileRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        // lazy { MainRoomDatabase.getInstance(context).getAiPeoplesBindDao() }
        this.albumDao$delegate = LazyKt.lazy(new AlbumDaoProvider());
        
        // lazy { MainRoomDatabase.getInstance(context).getAiPeoplesDao() }
        this.mediaDao$delegate = LazyKt.lazy(new MediaDaoProvider());
        
        // lazy { MainRoomDatabase.getInstance(context).getRoomItemsDao() }
        this.itemDao$delegate = LazyKt.lazy(new ItemDaoProvider());
    }

    /**
     * Builds the row from the file now at the new path, so the new file should exist.
     * File.lastModified returns 0 for a missing file, and that 0 would be stored as the date.
     */
    public final void insertFile(ComparePath filePath) {
        Intrinsics.checkNotNullParameter(filePath, "comparePath");
        File newFile = new File(filePath.getNewPath());
        ItemDao albumDao = getAlbumDao();
        String newFilePath = newFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(newFilePath, "newFile.absolutePath");
        long newFileDate = newFile.lastModified();
        String compressPath = OverlayDrawables.getParentPath(newFile.getAbsolutePath());

        Intrinsics.checkNotNullExpressionValue(compressPath, "getParentPath(newFile.absolutePath)");
        File parentFile = newFile.getParentFile();
        // A path with no parent, such as a bare file name, gets "/" as its folder name. For
        // /sdcard/DCIM/a.jpg the folder name is DCIM and the display name is a.jpg.
        String parentName = parentFile != null ? parentFile.getName() : null;
        if (parentName == null) {
            parentName = "/";
        }
        String displayName = newFile.getName();
        Intrinsics.checkNotNullExpressionValue(displayName, "newFile.name");
        albumDao.insert(new RoomItem(null, newFilePath, PathUtils.getMediaType(newFile.getAbsolutePath()), newFileDate, -1L, compressPath, parentName, displayName, 0L, null, 769, null));
        FileOperationDao mediaDao = getItemDao();
        // Runs only after the insert, so an insert that throws leaves the old path's
        // file-operation row in place.
        mediaDao.deleteByPath(filePath.getOldPath());
    }

    public final void deleteFile(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        getAlbumDao().deleteByPath(filePath);
        FileOperationDao mediaDao = getItemDao();
        mediaDao.deleteByPath(filePath);
    }

    /**
     * Moves the item row from the old path to the new one in place. If the update throws, the old
     * row is deleted instead, so no stale entry is left.
     */
    public final void renameFile(ComparePath comparePath) {
        Intrinsics.checkNotNullParameter(comparePath, "comparePath");
        File newFile = new File(comparePath.getNewPath());
        String newPath = newFile.getAbsolutePath();
        String compressPath = newFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(compressPath, "newFile.absolutePath");
        MediaType mediaType = PathUtils.getMediaType(compressPath);
        long newFileDate = newFile.lastModified();
        String parentPath = OverlayDrawables.getParentPath(newPath);
        // The folder name is taken from the parent path string, with no "/" fallback as in
        // insertFile.
        String parentPathName = new File(parentPath).getName();
        String displayName = newFile.getName();
        try {
            ItemDao fileDao = getAlbumDao();
            String oldPath = comparePath.getOldPath();
            Intrinsics.checkNotNullExpressionValue(newPath, "newPath");
            Intrinsics.checkNotNullExpressionValue(parentPath, "parentPath");
            Intrinsics.checkNotNullExpressionValue(parentPathName, "parentPathName");
            Intrinsics.checkNotNullExpressionValue(displayName, "displayName");
            fileDao.update(oldPath, newPath, mediaType, newFileDate, -1L, parentPath, parentPathName, displayName);
        } catch (Exception e) {
            String message = e.getLocalizedMessage();
            // Priority 7 is Log.ASSERT, so the failure is logged at the highest level.
            Log.println(7, "Error1", comparePath.getOldPath() + " - " + message);
            try {
                ItemDao fileDao = getAlbumDao();
                fileDao.deleteByPath(comparePath.getOldPath());
            } catch (Exception error) {
                Log.println(7, "Error2", comparePath.getOldPath() + " - " + error.getLocalizedMessage());
            }
        }
        // Runs whether or not the item update succeeded. A failure here is swallowed, so
        // renameFile itself never throws from the DAO calls.
        try {
            FileOperationDao mediaDao = getItemDao();
            mediaDao.deleteByPath(comparePath.getOldPath());
        } catch (Exception e) {
        }
    }

    /**
     * Despite its name, this returns the ItemDao from getAiPeoplesBindDao. The first call builds
     * it through AlbumDaoProvider.
     */
    private ItemDao getAlbumDao() {
        return (ItemDao) this.albumDao$delegate.getValue();
    }

    /**
     * Returns the FileOperationDao from getRoomItemsDao. The first call builds it through
     * ItemDaoProvider.
     */
    private FileOperationDao getItemDao() {
        return (FileOperationDao) this.itemDao$delegate.getValue();
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Copies every column of the given item, including its id column, onto the row stored under
     * oldPath. File-operation rows are left untouched.
     */
    public final void updateItem(String oldPath, RoomItem roomAlbumItem) {
        Intrinsics.checkNotNullParameter(oldPath, "oldPath");
        Intrinsics.checkNotNullParameter(roomAlbumItem, "roomItem");
        getAlbumDao().update(oldPath, roomAlbumItem.getPath(), roomAlbumItem.getType(), roomAlbumItem.getDateTaken(), roomAlbumItem.getIdColumn(), roomAlbumItem.getParentPath(), roomAlbumItem.getParentPathName(), roomAlbumItem.getDisplayName());
    }

    // Start of inner classes
    public final class AlbumDaoProvider extends Lambda implements Function0 {
        public AlbumDaoProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Called at most once by the lazy holder. It supplies the DAO that getAlbumDao casts
            // to ItemDao.
            MainRoomDatabase.Companion companion = MainRoomDatabase.Companion;
            Context context = RoomFileRepository.this.getContext();
            return companion.getInstance(context).getAiPeoplesBindDao();
        }
    }

    /**
     * Supplies the DAO that getItemDao casts to FileOperationDao.
     */
    public final class ItemDaoProvider extends Lambda implements Function0 {
        public ItemDaoProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            MainRoomDatabase.Companion companion = MainRoomDatabase.Companion;
            Context context = RoomFileRepository.this.getContext();
            return companion.getInstance(context).getRoomItemsDao();
        }
    }

    /**
     * Backs mediaDao$delegate with the DAO from getAiPeoplesDao.
     */
    public final class MediaDaoProvider extends Lambda implements Function0 {
        public MediaDaoProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            MainRoomDatabase.Companion companion = MainRoomDatabase.Companion;
            Context context = RoomFileRepository.this.getContext();
            return companion.getInstance(context).getAiPeoplesDao();
        }
    }
    // End of inner classes
}
