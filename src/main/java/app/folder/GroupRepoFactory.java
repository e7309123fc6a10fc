/*
 * Supplies QaPrefsViewModel's sibling, FolderViewModel, with its album data source, building one
 * from the application.
 */
package app.folder;

import android.app.Application;

import app.album.source.AlbumDataSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the {@link AlbumDataSource} on first use of the lazy field.
 */

final class GroupRepoFactory extends Lambda<AlbumDataSource> implements Function0<AlbumDataSource> {

    final Application application;

    GroupRepoFactory(Application application) {
        // Zero is the lambda's declared arity, matching Function0's no-argument invoke.
        super(0);
        this.application = application;
    }

    @Override
    public final AlbumDataSource invoke() {
        return new AlbumDataSource(application);
    }
}
