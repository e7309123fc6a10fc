/*
 * No-argument function that returns the fastscroll_scrollbar_padding_end dimension as a float
 * pixel count. getDimensionPixelSize rounds to whole pixels before the conversion, so 7.6 px
 * returns 8.0.
 */
package com.talrevex.gallery.mainui.mainwidget.mainfastscroll;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyScrollbarPaddingEnd extends Lambda<Float> implements Function0<Float> {
    final PGFastScroller scroller;

    LazyScrollbarPaddingEnd(PGFastScroller scroller) {
        super(0);
        this.scroller = scroller;
    }

    @Override
    public final Float invoke() {
        return (float) this.scroller.getResources().getDimensionPixelSize(R.dimen.fastscroll_scrollbar_padding_end);
    }
}
