/*
 * Background worker that creates the directory named by the "FILE" input string, including any
 * missing parent directories.
 */
package com.talrevex.gallery.moredata.morefileOperations;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

import java.io.File;

public final class PGNewDirectory extends PGFileOperation {

    public static final Companion Companion = new Companion();

    private final boolean createDirectory(String path) {
        File file = new File(path);
        // An existing path, whether a file or a directory, is left untouched and reported as
        // false.
        if (!file.exists()) {
            return file.mkdirs();
        } else {
            return false;
        }
    }

    public PGNewDirectory(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        try {
            String provided_path = getInputData().getString("FILE");
            ListenableWorker.Result result;
            // Only a missing path fails; the result of createDirectory is ignored, so an existing
            // directory or a failed mkdirs still reports success.
            if (provided_path == null) {
                result = ListenableWorker.Result.failure();
            } else {
                createDirectory(provided_path);
                result = ListenableWorker.Result.success();
            }
            return result;
        } catch (Exception e) {
            return ListenableWorker.Result.failure();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
