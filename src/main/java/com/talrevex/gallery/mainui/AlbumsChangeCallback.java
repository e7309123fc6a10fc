/*
 * A stateless singleton Function2 that FolderActivity passes as AlbumAdapter's fourth argument.
 * invoke casts its two arguments to a list of PathAndView and a FolderItem, checks both are
 * non-null and returns Unit without any other effect.
 */
package com.talrevex.gallery.mainui;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.album.holder3.PathAndView;

import app.album.FolderItem;

final class AlbumsChangeCallback extends Lambda implements Function2 {
    public static final AlbumsChangeCallback instance = new AlbumsChangeCallback();

    AlbumsChangeCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A wrong argument type fails here with ClassCastException, before either null check runs.
        onAlbumsDisplayed((ArrayList<PathAndView>) p1, (FolderItem) p2);
        return Unit.INSTANCE;
    }

    public final void onAlbumsDisplayed(final ArrayList<PathAndView>mapPathAndView, final FolderItem album){
        Intrinsics.checkNotNullParameter(mapPathAndView, "mapPathAndView");
        Intrinsics.checkNotNullParameter(album, "album");
    }
}
