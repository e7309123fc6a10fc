/*
 * Kotlin no-argument function that returns the scroller's scrollbar view by id. No cast is
 * applied, so any View type is accepted, and each invoke repeats the lookup.
 */
package com.talrevex.gallery.mainui.mainwidget.mainfastscroll;

import android.view.View;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyScrollbarView extends Lambda<View> implements Function0<View> {
    final PGFastScroller scroller;

    LazyScrollbarView(PGFastScroller scroller) {
        super(0);
        this.scroller = scroller;
    }

    @Override
    public final View invoke() {
        return this.scroller.findViewById(R.id.fastscroll_scrollbar);
    }
}
