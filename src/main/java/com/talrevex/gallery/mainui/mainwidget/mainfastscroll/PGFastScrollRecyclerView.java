/*
 * RecyclerView that links itself to a PGFastScroller found among its parent's descendants by the
 * id fast_scroller. Attaching to the window looks up the scroller and attaches to it, and
 * detaching releases it. Adapter, visibility and enabled changes are forwarded to the scroller.
 * Every forwarding step is skipped while no scroller has been found, including before the first
 * attach.
 */
package com.talrevex.gallery.mainui.mainwidget.mainfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public final class PGFastScrollRecyclerView extends RecyclerView {

    public PGFastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reassigned on each attach; it stays null if the parent is not a View or holds no view with
     * that id.
     */
    private PGFastScroller fastScroller;

    public PGFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view;
        ViewParent viewParent = getParent();
        PGFastScroller found = null;
        if (viewParent instanceof View) {
            view = (View) viewParent;
        } else {
            view = null;
        }
        View parentView = view;
        if (parentView != null) {
            found = (PGFastScroller) parentView.findViewById(R.id.fast_scroller);
        }
        fastScroller = found;
        PGFastScroller scroller = fastScroller;
        if (scroller != null) {
            scroller.attachRecyclerView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {

        // The scroller is released before the list's own detach runs; the field is kept, and a
        // later attach looks the scroller up again.
        PGFastScroller scroller = fastScroller;
        if (scroller != null) {
            scroller.detachRecyclerView();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        // An adapter that is not a SectionIndexer leaves the scroller's current indexer as it is;
        // only null clears it.
        if (adapter instanceof PGFastScroller.SectionIndexer) {
            PGFastScroller scroller = fastScroller;
            if (scroller != null) {
                scroller.setSectionIndexer((PGFastScroller.SectionIndexer) adapter);
            }
        } else if (adapter == null) {
            PGFastScroller scroller = fastScroller;
            if (scroller != null) {
                scroller.setSectionIndexer(null);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // The scroller mirrors the list's visibility, so hiding the list also hides its scrollbar.
        View view = fastScroller;
        if (view != null) {

            view.setVisibility(visibility);
        }
    }

    /**
     * Has no effect until a scroller has been found on attach.
     */
    public final void setFastScrollEnabled(boolean enabled) {

        PGFastScroller scroller = fastScroller;
        if (scroller != null) {
            scroller.setEnabled(enabled);
        }
    }
}
