/*
 * Makes the image library's request manager hand out GlideRequest builders and keep its default
 * options as GlideRequestOptions.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    /**
     * Options that are already GlideRequestOptions pass straight through; any other RequestOptions
     * are applied onto a fresh GlideRequestOptions via its a method, so super.B only ever receives
     * that subclass.
     */
    @Override
    protected void B(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.B(options);
            return;
        }
        super.B(new GlideRequestOptions().a(options));
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Creates the GlideRequest directly from the inherited fields p and q and this manager; it is
     * the one place requests of the subclass type are built here.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> d(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(p, this, resourceClass, q);
    }

    /**
     * These casts hold only while the superclass builds its requests through d, which this class
     * overrides.
     */
    @Override
    public GlideRequest<Bitmap> e() {
        return (GlideRequest<Bitmap>) super.e();
    }

    @Override
    public GlideRequest<Drawable> g() {
        return (GlideRequest<Drawable>) super.g();
    }

    @Override
    public GlideRequest<GifDrawable> n() {
        return (GlideRequest<GifDrawable>) super.n();
    }

    @Override
    public GlideRequest<Drawable> t(Uri uri) {
        return (GlideRequest<Drawable>) super.t(uri);
    }

    @Override
    public GlideRequest<Drawable> u(Integer resourceId) {
        return (GlideRequest<Drawable>) super.u(resourceId);
    }

    @Override
    public GlideRequest<Drawable> v(Object model) {
        return (GlideRequest<Drawable>) super.v(model);
    }

    @Override
    public GlideRequest<Drawable> w(String string) {
        return (GlideRequest<Drawable>) super.w(string);
    }
}
