/*
 * Turns file paths into content URIs under the app's FileProvider authority. Paths ending in
 * "-protected" or "-recyclebin" are first copied into a new file in the external cache, and the
 * URI points at that copy. Other paths are used as they are. The copy's name is the current
 * System.nanoTime value plus the extension of the path with the suffix removed. Exceptions from
 * copying are rethrown unchecked through sneakyThrow.
 */
package app.file.operations;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.gallery.FileTypes;

import kotlin.Unit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class FileUriProvider extends ContextWrapper {
    /**
     * Copies all bytes in 8192-byte chunks and then closes both streams. On failure, closeFinally
     * closes the output and then the input before the original exception is rethrown.
     */
    private void copyStream(File file, InputStream inputStream) throws FileNotFoundException {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                inputStream.close();
                fileOutputStream.close();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Throwable th3) {
            CloseableKt.closeFinally(inputStream, th3);
            throw sneakyThrow(th3);
        }
    }

    private File resolveCachedFile(String path) {
        try {
            File file;
            // For "/x/p.jpg-protected", the extension comes from "/x/p.jpg", so the copy's name
            // ends with the media file's extension, not the suffix. The bytes are still read from
            // the suffixed path.
            if (kotlin.text.StringsKt.endsWith(path, "-protected", false)) {
                String cleanedPath = kotlin.text.StringsKt.removeSuffix(path, "-protected");
                String extension = FileTypes.getExtension(cleanedPath);
                File cacheFile = new File(getExternalCacheDir(), System.nanoTime() + extension);
                copyStream(cacheFile, new FileInputStream(new File(path)));
                file = cacheFile;
            } else if (kotlin.text.StringsKt.endsWith(path, "-recyclebin", false)) {
                String cleanedPath2 = kotlin.text.StringsKt.removeSuffix(path, "-recyclebin");
                String extension2 = FileTypes.getExtension(cleanedPath2);
                File cacheFile2 = new File(getExternalCacheDir(), System.nanoTime() + extension2);
                copyStream(cacheFile2, new FileInputStream(new File(path)));
                file = cacheFile2;
            } else {
                file = new File(path);
            }
            return file;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * When useOriginal is true, suffixed paths are not copied and the URI points at the stored
     * file itself.
     */
    public final Uri getUri(String path, boolean useOriginal) {
        File file;
        Intrinsics.checkNotNullParameter(path, "path");
        if (useOriginal) {
            file = new File(path);
        } else {
            file = resolveCachedFile(path);
        }
        return toUri(file);
    }

    /**
     * Behaves like getUri(path, false). It returns the Uri directly and never suspends.
     */
    public final Object getUriAsync(String path, Continuation<? super Uri> continuation) {
        return toUri(resolveCachedFile(path));
    }

    public FileUriProvider(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
     * roots configured for this authority.
     */
    private Uri toUri(File path) {
        Context context = this;
        String authority = "gallery.photos.photomanager.organizer.photogallery.imagegallery.provider";
        Uri forFile = FileProvider.getUriForFile(context, authority, path);
        Intrinsics.checkNotNullExpressionValue(forFile, "getUriForFile(this, \"${B\u2026TION_ID}.provider\", path)");
        return forFile;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
