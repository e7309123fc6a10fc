/*
 * Scroll listener that keeps a PGFastScroller in step with its RecyclerView through the scroller's
 * static accessors. When a drag starts, state changes show the scrollbar and bubble, and once
 * scrolling goes idle they schedule the scrollbar to hide. Each scroll moves the scrollbar views
 * to match the list's scroll proportion and refreshes the bubble text. It also enables an attached
 * SwipeRefreshLayout only while the list is at its very top.
 */
package com.talrevex.gallery.mainui.mainwidget.mainfastscroll;

import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.extensions.RecyclerViewExtensionsKt;

public final class FastScrollListener extends RecyclerView.OnScrollListener {
    final PGFastScroller fastScroller;

    FastScrollListener(PGFastScroller pGFastScroller) {
        this.fastScroller = pGFastScroller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (this.fastScroller.isEnabled()) {
            // State 0 is idle, 1 is dragging and 2 is settling; settling reaches the early return
            // and changes nothing.
            if (newState != 0) {
                if (newState != 1) {
                    return;
                }
                // A hide still pending from an earlier idle state is cancelled first so the
                // scrollbar does not vanish mid-drag, and any running animation is stopped.
                this.fastScroller.getHandler().removeCallbacks(PGFastScroller.getScrollbarHider(this.fastScroller));
                ViewPropertyAnimator animator = PGFastScroller.getScrollbarAnimator(this.fastScroller);
                if (animator != null) {
                    animator.cancel();
                }
                boolean scrollbarVisible = false;
                // 0 is View.VISIBLE, so showScrollbar runs only when the scrollbar is invisible or
                // gone.
                if (PGFastScroller.getScrollbar(this.fastScroller).getVisibility() == 0) {
                    scrollbarVisible = true;
                }
                if (!scrollbarVisible) {
                    PGFastScroller.showScrollbar(this.fastScroller);
                }
                if (PGFastScroller.isBubbleEnabled(this.fastScroller) && PGFastScroller.getSectionIndexer(this.fastScroller) != null) {
                    PGFastScroller.showBubble(this.fastScroller);
                    return;
                }
                return;
            }
            // On idle, the scrollbar hides after one second unless the handle is still selected.
            if (PGFastScroller.isHideScrollbarEnabled(this.fastScroller) && (true ^ PGFastScroller.getHandle(this.fastScroller).isSelected())) {
                this.fastScroller.getHandler().postDelayed(PGFastScroller.getScrollbarHider(this.fastScroller), 1000);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView scrolledView = recyclerView;
        // Positions are not recomputed from the list while the handle is selected, or while fast
        // scroll is disabled.
        if (!PGFastScroller.getHandle(this.fastScroller).isSelected() && this.fastScroller.isEnabled()) {
            float proportion = PGFastScroller.getScrollProportion(this.fastScroller, scrolledView);
            PGFastScroller.setViewPositions(this.fastScroller, proportion);
            if (PGFastScroller.isBubbleEnabled(this.fastScroller)) {
                int position = PGFastScroller.getPositionForProportion(this.fastScroller, proportion);
                PGFastScroller.SectionIndexer sectionIndexer = PGFastScroller.getSectionIndexer(this.fastScroller);
                if (sectionIndexer != null) {
                    PGFastScroller scroller = this.fastScroller;
                    CharSequence sectionText = sectionIndexer.getSectionText(position);
                    if (sectionText != null) {
                        PGFastScroller.getBubble(scroller).setText(sectionText);
                    }
                    // A null section text fades the bubble fully out rather than leaving the old
                    // text showing.
                    if (sectionText == null) {
                        PGFastScroller.getBubble(scroller).setAlpha(0.0f);
                    }
                }
            }
        }
        SwipeRefreshLayout pullRefreshLayout = PGFastScroller.getSwipeRefreshLayout(this.fastScroller);
        if (pullRefreshLayout != null) {
            boolean enabled = true;
            // Pull-to-refresh stays enabled only when item 0 is the first visible item and the
            // first child is not scrolled partly above the top; an empty list also counts as being
            // at the top.
            if (RecyclerViewExtensionsKt.getFirstVisibleItemPosition(recyclerView.getLayoutManager()) != 0 || (recyclerView.getChildCount() != 0 && scrolledView.getChildAt(0).getTop() < 0)) {
                enabled = false;
            }
            pullRefreshLayout.setEnabled(enabled);
        }
    }
}
