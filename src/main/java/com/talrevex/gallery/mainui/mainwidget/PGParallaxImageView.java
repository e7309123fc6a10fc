/*
 * Image view that slides vertically as a list scrolls, giving a parallax effect. On attach it
 * searches the root view for a RecyclerView tagged "RECYCLER_VIEW_TAG" and registers a scroll
 * listener on it. The first scroll event caches the list's height and screen position, and every
 * event then calls updateParallax, which sets a translation from the image's offset inside the
 * list. The view is measured taller by the same offset so the slide has room, and detaching clears
 * the attached flag and removes the listener.
 */
package com.talrevex.gallery.mainui.mainwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

public class PGParallaxImageView extends AppCompatImageView {

    /**
     * Largest slide in pixels, read once from a dimension resource.
     */
    private final int parallaxOffset;
    /**
     * -1 means the list has not been measured yet; the value is filled on the first scroll event
     * and then kept, so a later resize or move of the list is not picked up.
     */
    private int recyclerHeight = -1;
    private int[] recyclerLocation = new int[]{-1, -1};
    /**
     * Checked by the listener so that a callback arriving after detach removes itself instead of
     * moving a detached view.
     */
    boolean attached = false;
    private RecyclerView scrollRecycler;
    private RecyclerView.OnScrollListener scrollListener;

    public PGParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parallaxOffset = (int) getContext().getResources().getDimension(R.dimen.parallax_image_view_offset);
    }

    public void updateParallax() {
        if (recyclerHeight == -1) {
            return;
        }

        int[] imageLocation = new int[2];
        getLocationOnScreen(imageLocation);

        // The image counts as visible unless its bottom is at or above the list's top, or its top
        // is at or below the list's bottom.
        boolean isVisible = !(imageLocation[1] + getHeight() <= recyclerLocation[1] || imageLocation[1] >= recyclerLocation[1] + recyclerHeight);
        if (isVisible) {
            // Shift the image proportionally to its position inside the recycler view
            float imageMidPoint = imageLocation[1] - recyclerLocation[1];
            // With offset 40, list height 1000 and the image top 500 px below the list top, the
            // translation is -(500*40/1000) = -20; an image at the list top gets 0, and one near
            // the bottom approaches -40.
            float movePercentage = -(imageMidPoint * parallaxOffset / recyclerHeight);
            setTranslationY(movePercentage);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;
        View rootView = getRootView();

        // Only the first view with this tag in the window is used; if it is not a RecyclerView, no
        // listener is added and the image never moves.
        View childView = rootView.findViewWithTag("RECYCLER_VIEW_TAG");
        if (childView instanceof RecyclerView) {
            scrollRecycler = (RecyclerView) childView;
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (!attached) {

                        recyclerView.removeOnScrollListener(this);
                        return;
                    }

                    if (recyclerHeight == -1) {
                        recyclerHeight = recyclerView.getHeight();
                        recyclerView.getLocationOnScreen(recyclerLocation);
                    }

                    updateParallax();
                }
            };
            scrollRecycler.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        attached = false;
        if (scrollRecycler != null) {
            scrollRecycler.removeOnScrollListener(scrollListener);
            scrollRecycler = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Enlarges the height spec by the parallax offset so the image has extra height to slide
        // within.
        heightMeasureSpec += (int) getContext().getResources().getDimension(R.dimen.parallax_image_view_offset);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
