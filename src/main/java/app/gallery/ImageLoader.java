/*
 * Loads gallery items into views: animated images for the photo viewer, subsampled large images,
 * and thumbnails. Each Glide load sets the view's transition name to the item path, builds its
 * request from the item's path-or-URI and the item's own options, and uses a listener to react to
 * the outcome. Thumbnail loads of a pinned item also start the activity's postponed enter
 * transition, releasing the shared-element animation that waits for the image.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.album.AlbumItem;

import app.photo.viewer.PhotoViewFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ImageLoader {

    /**
     * A null item does nothing; the transition name is set before loading so shared-element
     * matching can find this view.
     */
    public static void loadPhoto(PhotoViewFragment photoViewFragment,
                                 ImageView image, AlbumItem item) {
        if (item == null)
            return;
        ViewCompat.setTransitionName(image, item.getPath());
        Context context = image.getContext();
        Glide.with(context)
                .asGif()
                .load(item.getPathOrUri(context))
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        item.setFavorite(true);
                        return false;
                    }

                    // The animation is started before the fragment attaches the view; returning
                    // false lets Glide still deliver the resource to the target as usual.
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        resource.start();   // start here for all animated drawables
                        photoViewFragment.attachImage(image);
                        return false;
                    }
                })
                .apply(item.getGlideRequest(image.getContext()))
                .into(image);
    }

    static public void loadSubsampledImage(SubsamplingScaleImageView imageView, AlbumItem item,
                                           SubsamplingScaleImageView.DefaultOnImageEventListener listener) {
        // Recycling first keeps no previous image or state from carrying over into this load.
        imageView.recycle();
        ImageViewState state = null;
        // A saved ImageViewState in the item's extra slot is restored once and then cleared, so a
        // later load starts fresh; the extra must hold that type or the cast throws.
        if (item.getExtra() != null) {
            state = (ImageViewState) item.getExtra();
            item.setExtra(null);
        }
        // A stored URI string wins over the file path.
        if (item.hasUri() && item.getUriString() != null) {
            imageView.setImage(ImageSource.uri(item.getUriString()), state);
        } else {
            imageView.setImage(ImageSource.uri(item.getPath()), state);
        }
        if (listener != null) {
            imageView.setOnImageEventListener(listener);
        }
    }

    /**
     * The image's context must be an AppCompatActivity or the cast fails.
     */
    static private void startPostponedTransition(AlbumItem photoData, ImageView image)
    {
        photoData.setPinned(false);
        ((AppCompatActivity) image.getContext()).startPostponedEnterTransition();
    }

    static public void loadThumbnail(ImageView imageView, AlbumItem item) {
        // -1 is the default signature passed on to buildGlideRequest.
        loadThumbnail(imageView, item, -1L);
    }

    static public void loadThumbnail(ImageView imageView, AlbumItem item,  Long signature) {
        if (item == null)
            return;
        // The handler binds to the calling thread's looper, so this must run on a thread that has
        // one, normally the main thread; the delayed call starts the transition even if the image
        // is still loading.
        if (item.isPinned()) {
            // clear the flag and start the postponed enter transition after 100 ms
            new Handler().postDelayed(() -> startPostponedTransition(item, imageView), 100);
        }
        ViewCompat.setTransitionName(imageView, item.getPath());
        Context context = imageView.getContext();
        Glide.with(context)
                .load(item.getPathOrUri(context))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        item.setFavorite(true);
                        if (item.isPinned()) {
                            item.setPinned(false);
                            // also on error, so the postponed transition still starts
                            ((AppCompatActivity) imageView.getContext()).startPostponedEnterTransition();
                        }
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only the first listener callback for a pinned item clears the flag and
                        // starts the transition, so a later callback does not repeat it.
                        if (item.isPinned()) {
                            item.setPinned(false);
                            ((AppCompatActivity) imageView.getContext()).startPostponedEnterTransition();
                        }
                        return false;
                    }
                })
                .apply(item.buildGlideRequest(imageView.getContext(), signature))
                .into(imageView);
    }

}
