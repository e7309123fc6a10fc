/*
 * Finds media folders by walking the file system on up to 16 background threads and reports them
 * to the loader's ScanListener. loadFiles hands startScan either one given folder or null; with
 * null, the direct contents of external storage are collected first and the folders from
 * MediaScanner are split into batches. Each non-empty batch gets a ScanThread that walks its
 * folders into its own FolderScanner and then calls the synchronized onWorkerFinished. That method
 * forwards each batch result, drops the worker and, after the last one, signals the end, at which
 * point loadFiles passes the gathered folders to onDirectoriesFound.
 */
package app.media.scan2;

import app.ui.activityutils.FileUtils;
import app.album.FolderItem;
import app.scan.FolderScanner;
import app.scan.ScanCollector;
import app.scan.ScanCollector.ScanResult;
import app.media.scan.MediaScanner;
import app.media.scan.ScanListener;

import android.content.Context;
import android.os.Environment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class FileScanner extends MediaLoader {
    /**
     * Workers still running; null before a scan and after the last worker has reported.
     */
    private ArrayList<ScanWorker> workers;

    /**
     * onBatchFound may run first on the calling thread for the storage root result and then on
     * worker threads, one call at a time; onScanFinished comes once, after the last batch.
     */
    interface BatchListener {
        void onBatchFound(ScanResult scanResult);

        void onScanFinished();
    }

    // Splits the folders that can be listed into 16 batches of nearly equal size.
    private File[][] splitIntoBatches(File[] scannable) {
        // Entries whose listFiles() is null, such as plain files or unreadable folders, are left
        // out before counting.
        ArrayList list = new ArrayList();
        for (File file : scannable) {
            if (file.listFiles() != null) {
                list.add(file);
            }
        }
        Collection<File> it = list;
        File[] size = new File[it.size()];
        File[] files = (File[]) it.toArray(size);
        int[] batches = new int[16];
        // Each batch gets counter/16 folders and the first counter%16 batches one more: 35 folders
        // give three batches of 3 and thirteen of 2, and 5 folders give five batches of 1 and
        // eleven empty ones.
        int counter = files.length;
        int rest = counter % 16;
        int i = 0;
        while (i < 16) {
            batches[i] = counter / 16;
            int size2 = batches[i];
            if (rest > 0) {
                batches[i] = size2 + 1;
                rest--;
            }
            i++;
        }
        // The inner arrays made here are replaced in the loop below, so only the outer length of
        // 16 matters.
        File[][] iArr = (File[][]) Array.newInstance(File.class, 16, (files.length / 16) + 1);
        int startIndex = 0;
        for (int i2 = 0; i2 < 16; i2++) {
            // Batches take consecutive ranges, so with 35 folders batch 0 is [0,3), batch 3 is
            // [9,11) and the last one ends at 35.
            iArr[i2] = Arrays.copyOfRange(files, startIndex, batches[i2] + startIndex);
            startIndex += batches[i2];
        }
        return iArr;
    }

    /**
     * Runs on the finishing worker's thread; the lock keeps calls from different workers apart and
     * makes removal plus the zero check one step, so onScanFinished fires once, after the last
     * batch has been passed on.
     */
    private synchronized void onWorkerFinished(BatchListener listener, ScanThread worker, ScanResult result) {
        listener.onBatchFound(result);
        this.workers.remove(worker);
        // cancel clears the worker's context and listener, so a repeated notifyFinished would
        // report nothing.
        worker.cancel();
        if (this.workers.size() == 0) {
            listener.onScanFinished();
            this.workers = null;
        }
    }

    private void startScan(Context context, File[] rootFolders, final BatchListener listener) {
        boolean scanning;
        // With no folders given, the list comes from MediaScanner.listMediaFiles and each folder
        // is walked with its subfolders.
        File[] folders = rootFolders == null ? MediaScanner.listMediaFiles(context) : rootFolders;
        // Explicitly given folders are scanned without descending into their subfolders.
        boolean isRootFolder = rootFolders != null;
        this.workers = new ArrayList<>();
        // Only the entries directly inside the external storage root go to this collector; nothing
        // beneath them is visited, and the result is reported only when one of its folders has
        // entries. This happens before any worker starts, so it cannot overlap a worker callback.
        if (rootFolders == null) {
            File root = Environment.getExternalStorageDirectory();
            ScanCollector collector = new FolderScanner();
            collector.startFolder(context, root);
            if (root.listFiles() != null) {
                File[] listFiles = root.listFiles();
                Objects.requireNonNull(listFiles);
                for (File it : listFiles) {
                    collector.addFile(context, it);
                }
                collector.finishFolder(context);
                ScanResult result = collector.build();
                Iterable<FolderItem> iterable = result.folders;
                Collection nonEmptyFolders = new ArrayList();
                Iterator<FolderItem> folderIterator = iterable.iterator();
                while (true) {
                    scanning = false;
                    if (!folderIterator.hasNext()) {
                        break;
                    }
                    FolderItem folder = folderIterator.next();
                    if (folder.getEntries().size() > 0) {
                        scanning = true;
                    }
                    if (scanning) {
                        nonEmptyFolders.add(folder);
                    }
                }
                boolean z = !((List) nonEmptyFolders).isEmpty();
                scanning = z;
                if (scanning) {
                    listener.onBatchFound(result);
                }
            }
        }
        // Forwards each worker's result to onWorkerFinished together with the listener for this
        // scan.
        ScanWorker.OnWorkerFinishedListener onWorkerFinishedListener = new ScanWorker.OnWorkerFinishedListener() {
            @Override
            public final void onWorkerFinished(FileScanner.ScanThread scanThread, ScanResult scanResult) {
                FileScanner.this.onWorkerFinished(listener, scanThread, scanResult);
            }
        };
        File[][] batches = splitIntoBatches(folders);
        // All workers are registered before any finished one can be counted.
        synchronized (this) {
            int i = 0;
            int size = batches.length;
            while (i < size) {
                File[] batch = batches[i];
                // Empty batches get no worker. If every batch is empty, no worker starts and
                // onScanFinished is called directly after the loop.
                if (batch.length > 0) {
                    FolderScanner collector2 = new FolderScanner();
                    // Each worker gets its own FolderScanner, so no collector is filled by two
                    // threads.
                    ScanThread worker = ((ScanThread) new ScanThread(context, batch, collector2).setListener(onWorkerFinishedListener));
                    if (isRootFolder) {
                        worker.disableRecursion();
                    }
                    this.workers.add(worker);
                    worker.start();
                }
                i++;
            }
            if (this.workers.isEmpty()) {
                listener.onScanFinished();
                this.workers = null;
            }
        }
    }

    @Override
    public Object loadFiles(Context context, boolean preferDateModified, String filter, Continuation<? super Unit> $completion) {
        File[] fileArr;
        // Filled only before workers start or inside onWorkerFinished under the scanner's lock, so
        // additions never overlap.
        ArrayList results = new ArrayList();
        // A non-null filter is taken as one folder path, scanned without its subfolders.
        if (filter != null) {
            fileArr = new File[]{new File(filter)};
        } else {
            fileArr = null;
        }
        startScan(context, fileArr, new BatchListener() {
            @Override
            public void onScanFinished() {
                ScanListener callback = FileScanner.this.getCallback();
                // Without a callback set, the collected folders are dropped.
                if (callback != null) {
                    callback.onDirectoriesFound(results);
                }
            }

            @Override
            public void onBatchFound(ScanResult result) {
                if (result != null) {
                    results.addAll(result.folders);
                }
            }
        });
        return null;
    }

    /**
     * Thread holding one batch of folders, the collector it fills and the callback for when it
     * ends; setListener and disableRecursion return the same object so calls can be chained.
     */
    private static abstract class ScanWorker extends Thread {
        OnWorkerFinishedListener listener;
        File[] scanned;
        ScanCollector scanner;
        /**
         * True means subfolders are walked too; startScan turns it off for an explicitly given
         * folder.
         */
        boolean recursive = true;
        Context context;

        public interface OnWorkerFinishedListener {
            void onWorkerFinished(ScanThread scanThread, ScanResult scanResult);
        }

        public <T extends ScanWorker> T setListener(OnWorkerFinishedListener listener) {
            this.listener = listener;
            return (T) this;
        }

        <T extends ScanWorker> T disableRecursion() {
            this.recursive = false;
            return (T) this;
        }

        ScanWorker(Context context, File[] scanned, ScanCollector scanner) {
            this.context = context;
            this.scanned = scanned;
            this.scanner = scanner;
        }
    }

    private static class ScanThread extends ScanWorker {
        ScanThread(Context context, File[] scanned, ScanCollector scanner) {
            super(context, scanned, scanner);
        }

        /**
         * Depth-first walk: every entry of a folder is added and finishFolder called before any of
         * its subfolders is entered.
         */
        private void scanDirectory(Context context, File folder) {
            // Thread.interrupted() also clears the interrupt flag, so an interrupt causes a return
            // for one call; null, plain files and folders rejected by FileUtils.isExcluded are
            // skipped as well.
            if (Thread.interrupted() || folder == null || folder.isFile() || FileUtils.isExcluded(folder)) {
                return;
            }
            this.scanner.startFolder(context, folder);
            File[] listFiles = folder.listFiles();
            if (listFiles == null) {
                return;
            }
            int counter = 0;
            int length = listFiles.length;
            int i = 0;
            while (i < length) {
                File it = listFiles[i];
                i++;
                this.scanner.addFile(context, it);
            }
            this.scanner.finishFolder(context);
            // Without recursion only the given folder's own entries are collected.
            if (!this.recursive) {
                return;
            }
            int length2 = listFiles.length;
            while (counter < length2) {
                File it2 = listFiles[counter];
                counter++;
                if (it2.isDirectory()) {
                    scanDirectory(context, it2);
                }
            }
        }

        /**
         * Called from onWorkerFinished on this same thread after the result has been delivered;
         * with the listener cleared, later notifications do nothing.
         */
        public void cancel() {
            this.context = null;
            this.listener = null;
            interrupt();
        }

        public void notifyFinished() {
            OnWorkerFinishedListener onWorkerFinishedListener = this.listener;
            if (onWorkerFinishedListener != null) {
                onWorkerFinishedListener.onWorkerFinished(this, this.scanner.build());
            }
        }

        @Override
        public void run() {
            // Thread.run does nothing here because the thread was created without a Runnable.
            super.run();
            File[] fileArr = this.scanned;
            if (fileArr != null) {
                int length = fileArr.length;
                for (int i = 0; i < length; i++) {
                    scanDirectory(this.context, this.scanned[i]);
                }
            }
            // Runs even when scanned is null, so each started worker reports once and the worker
            // count can reach zero.
            notifyFinished();
        }
    }
}
