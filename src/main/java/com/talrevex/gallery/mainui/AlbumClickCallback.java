/*
 * A stateless singleton Function1 that FolderActivity passes as AlbumAdapter's last argument.
 * invoke casts its argument to FolderItem, checks it is non-null and returns Unit, with no further
 * effect.
 */
package com.talrevex.gallery.mainui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.album.FolderItem;

final class AlbumClickCallback extends Lambda implements Function1 {
    public static final AlbumClickCallback instance = new AlbumClickCallback();

    AlbumClickCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument of another type fails here with ClassCastException, before the null check
        // runs.
        onAlbumClicked((FolderItem) p1);
        return Unit.INSTANCE;
    }

    public final void onAlbumClicked(final FolderItem it){
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
