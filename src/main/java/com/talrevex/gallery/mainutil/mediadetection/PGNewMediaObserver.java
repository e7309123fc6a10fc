/*
 * Watches the shared image and video collections while a lifecycle owner is started and hands each
 * changed item to background work. observeLifecycle attaches this object to the owner's lifecycle,
 * ON_START creates and registers two content observers, and ON_STOP unregisters them and detaches
 * from the lifecycle. Each change notification enqueues a unique work request named after the
 * changed URI with REPLACE, so a burst of changes to one item leaves only the newest request
 * pending.
 */
package com.talrevex.gallery.mainutil.mediadetection;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talrevex.gallery.moredata.morefileOperations.PGWatcherWorker;

import java.lang.ref.WeakReference;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

public final class PGNewMediaObserver implements LifecycleEventObserver {


    private final Context context;

    /**
     * Held weakly so this observer does not keep the owner alive; unregisterObservers uses it to
     * detach.
     */
    private WeakReference<LifecycleOwner> lifecycleOwnerRef;

    private ContentObserver imageObserver, videoObserver;

    public PGNewMediaObserver(Context context) {
        this.context = context;
    }

    private void createObservers() {
        // Callbacks run on the main thread; each one only enqueues work and returns.
        Handler imageHandler = new Handler(Looper.getMainLooper());
        imageObserver = new ContentObserver(imageHandler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);

                // A notification without a URI carries no item to name the work after, so it is
                // skipped.
                if (uri == null) return;
                WorkManager.getInstance(context)
                        .enqueueUniqueWork(uri.toString(), ExistingWorkPolicy.REPLACE,
                                PGWatcherWorker.Companion.buildWorkRequest(uri.toString()));
            }
        };

        Handler videoHandler = new Handler(Looper.getMainLooper());
        videoObserver = new ContentObserver(videoHandler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);

                if (uri == null) return;
                WorkManager.getInstance(context)
                        .enqueueUniqueWork(uri.toString(), ExistingWorkPolicy.REPLACE,
                                PGWatcherWorker.Companion.buildWorkRequest(uri.toString()));
            }
        };
    }

    private void registerObservers() {
        // Fresh observers are built on every start, since unregisterObservers clears both fields.
        createObservers();
        if (imageObserver != null) {
            // Passing true also reports changes to individual item URIs beneath the collection
            // URI.
            context.getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true,
                    imageObserver);
        }
        if (videoObserver != null) {
            context.getContentResolver().registerContentObserver(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    true,
                    videoObserver);
        }
    }

    private void unregisterObservers() {
        if (lifecycleOwnerRef != null) {
            LifecycleOwner owner = lifecycleOwnerRef.get();
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    // After detaching here, a later ON_START is not delivered, so observeLifecycle
                    // must be called again to resume watching.
                    lifecycle.removeObserver(this);
                }
            }
        }

        if (imageObserver != null)
            context.getContentResolver().unregisterContentObserver(imageObserver);
        if (videoObserver != null)
            context.getContentResolver().unregisterContentObserver(videoObserver);

        imageObserver = null;
        videoObserver = null;
    }


    public final void observeLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);

        LifecycleOwner owner = lifecycleOwnerRef.get();
        if (null != owner) {
            owner.getLifecycle().addObserver(this);
        }

        // The owner's ON_START registers the observers, also when it has already started: the
        // lifecycle replays it to a new observer.
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                registerObservers();
                break;
            case ON_STOP:
                unregisterObservers();
                break;
        }
    }

}
