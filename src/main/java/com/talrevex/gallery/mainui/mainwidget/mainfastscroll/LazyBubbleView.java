/*
 * Kotlin no-argument function that returns the scroller's bubble TextView, found by id in the
 * scroller's own view hierarchy. Each invoke repeats the lookup, and the result is null if the
 * layout holds no such view.
 */
package com.talrevex.gallery.mainui.mainwidget.mainfastscroll;

import android.widget.TextView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyBubbleView extends Lambda<TextView> implements Function0<TextView> {
    final PGFastScroller scroller;

    LazyBubbleView(PGFastScroller scroller) {
        super(0);
        this.scroller = scroller;
    }

    @Override
    public final TextView invoke() {
        return (TextView) this.scroller.findViewById(R.id.fastscroll_bubble);
    }
}
