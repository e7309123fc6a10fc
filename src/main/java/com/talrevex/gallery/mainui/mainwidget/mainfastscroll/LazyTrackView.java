/*
 * Kotlin no-argument function that returns the scroller's track ImageView by id. Each invoke
 * searches again, and the cast throws if the view with that id is not an ImageView.
 */
package com.talrevex.gallery.mainui.mainwidget.mainfastscroll;

import android.widget.ImageView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyTrackView extends Lambda<ImageView> implements Function0<ImageView> {
    final PGFastScroller scroller;

    LazyTrackView(PGFastScroller scroller) {
        super(0);
        this.scroller = scroller;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView) this.scroller.findViewById(R.id.fastscroll_track);
    }
}
