package app.folder;

import android.app.Application;

import app.album.source.FaceDataSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the {@link FaceDataSource} on first use of the lazy field.
 */

final class FaceRepoFactory extends Lambda<FaceDataSource> implements Function0<FaceDataSource> {

    final Application application;

    FaceRepoFactory(Application application) {
        // Arity 0 matches Function0. invoke runs when the lazy field is first read, and the result
        // is cached.
        super(0);
        this.application = application;
    }

    @Override
    public final FaceDataSource invoke() {
        return new FaceDataSource(application);
    }
}
