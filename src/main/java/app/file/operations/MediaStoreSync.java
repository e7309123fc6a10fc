/*
 * Base for file jobs that keep the system MediaStore in step with files on disk and hand batches
 * to a WorkOperation. Subclasses supply the work group and type passed to processBatch, and can
 * queue paths into a shared list. syncMediaStore inserts a MediaStore row for an existing media
 * file, with its MIME type and, when it can be parsed, the EXIF date taken. If the file no longer
 * exists, it deletes the rows with that path instead. Room repositories for items and file
 * operations are created lazily from the same context.
 */
package app.file.operations;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import app.album.AlbumItem;
import app.gallery.ExifUtil;
import app.gallery.FileTypes;
import app.gallery.OverlayDrawables;
import app.gallery.StorageUtils;
import app.album.source.RoomFileRepository;
import app.album.source.RoomItemRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class MediaStoreSync {

    private final Context context;
    private final WorkOperation workOperation;
    private final Lazy fileRepository;
    private final Lazy itemRepository;
    /**
     * A plain ArrayList with no synchronisation, filled by addPath and addPaths.
     */
    private final ArrayList<String> pendingPaths;

    public Context getContext() {
        return this.context;
    }

    public final RoomFileRepository getFileRepository() {
        return (RoomFileRepository) this.fileRepository.getValue();
    }

    public WorkOperation getWorkOperation() {
        return this.workOperation;
    }

    public abstract int getWorkType();

    public MediaStoreSync(Context context, WorkOperation workOperation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workOperation, "iWorkOperation");
        this.context = context;
        this.workOperation = workOperation;
        this.fileRepository = LazyKt.lazy(new FileRepositoryProvider());
        this.itemRepository = LazyKt.lazy(new ItemRepositoryProvider());
        this.pendingPaths = new ArrayList<>();
    }

    public final RoomItemRepository getItemRepository() {
        return (RoomItemRepository) this.itemRepository.getValue();
    }

    public abstract int getWorkGroup();

    /**
     * Runs synchronously and always returns Unit. Paths that FileTypes does not treat as media are
     * ignored.
     */
    protected final Object syncMediaStore(String path, Continuation<? super Unit> continuation) {
        if (FileTypes.isMediaFile(path, false)) {
            Uri contentUri = MediaStore.Files.getContentUri(StorageUtils.getVolumeName());

            ContentResolver baseContentResolver = getContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(baseContentResolver, "context.contentResolver");


            // Whether the file exists decides between inserting a row and deleting rows for the
            // path.
            if (new File(path).exists()) {

                    AlbumItem mediaItemP = AlbumItem.Companion.fromFilePath(path);
                    ContentValues baseContentValues = new ContentValues();
                    baseContentValues.put("_data", path);
                    baseContentValues.put("mime_type", FileTypes.getMimeType(path));
                    // items of type 3 skip the EXIF date
                    if (!(mediaItemP != null && mediaItemP.getType() == 3)) {
                        // If the file has no DateTime tag, checkNotNull throws and the inner catch
                        // skips datetaken. The tag is parsed as "yyyy:MM:dd HH:mm:ss" and stored
                        // as milliseconds since the epoch.
                        try {
                            ExifInterface baseExifInterface = new ExifInterface(path);
                            Locale appLocale = StorageUtils.getAppLocale();
                            try {
                                Object formatted = ExifUtil.getAttribute(baseExifInterface, "DateTime");
                                String dateTime = formatted != null ? formatted.toString() : null;
                                Intrinsics.checkNotNull(dateTime);
                                Date parsed = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", appLocale).parse(dateTime);
                                baseContentValues.put("datetaken", parsed != null ? Long.valueOf(parsed.getTime()) : null);
                            } catch (Exception e) {
                            }
                        } catch (Exception baseE) {
                            // If ExifInterface cannot open the file, the error is printed and the
                            // row is still inserted without a date.
                            baseE.printStackTrace();
                        }
                    }

                    try {
                        // Any failure to insert is swallowed, so callers get no sign that the
                        // MediaStore was not updated.
                        baseContentResolver.insert(contentUri, baseContentValues);
                    } catch (Exception baseE2) {
                    }

            } else {
                try {
                    // Removes every MediaStore row whose _data column equals the path, and ignores
                    // failures.
                    baseContentResolver.delete(contentUri, "_data=?", new String[]{path});
                } catch (Exception baseE2) {
                }
            }


        }
        return Unit.INSTANCE;
    }

    protected final void addPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.pendingPaths.add(path);
    }

    protected final void addPaths(List<String> paths) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        this.pendingPaths.addAll(paths);
    }

    /**
     * Forwards the hour range and path together with this job's group and type. The caller gets
     * the suspension marker while processBatch is pending, and Unit otherwise.
     */
    public final Object dispatchWork(int startHour, int endHour, String path, Continuation<? super Unit> continuation) {
        Object processBatch = getWorkOperation().processBatch(startHour, endHour, path, getWorkGroup(), getWorkType(), continuation);
        if (processBatch == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return processBatch;
        }
        return Unit.INSTANCE;
    }

    // Start of inner classes
    public class FileRepositoryProvider extends Lambda implements Function0 {
         /**
          * Creates the RoomFileRepository with the job's context the first time getFileRepository
          * is called.
          */
         public FileRepositoryProvider() {
             super(0);
         }

         @Override
         public final Object invoke() {
             Context context = MediaStoreSync.this.getContext();
             return new RoomFileRepository(context);
         }
     }

    public class ItemRepositoryProvider extends Lambda implements Function0 {
         /**
          * Creates the RoomItemRepository with the job's context the first time getItemRepository
          * is called.
          */
         public ItemRepositoryProvider() {
             super(0);
         }

         @Override
         public final Object invoke() {
             Context context = MediaStoreSync.this.getContext();
             return new RoomItemRepository(context);
         }
     }
    // End of inner classes
}
