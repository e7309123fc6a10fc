/*
 * Wraps the image library's request builder so that every chained builder call hands back this
 * subclass instead of the base type. Each override calls the superclass method with the same
 * arguments and casts the result, adding no behaviour of its own. Requests are created by
 * GlideRequestManager.d, and the manager's other builder methods cast their results to this type
 * in turn.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * The casts in every override hold only while the superclass returns this object or another
 * instance of this class; a new override must follow the same call-super-and-cast pattern to keep
 * chains typed.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Package-private, so only code in app.gallery can construct one; GlideRequestManager.d passes
     * its own inherited fields and itself here.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Both r0 and E0 take a listener typed to the same TranscodeType, so a listener for a
     * different resource type is rejected at compile time.
     */
    @Override
    public GlideRequest<TranscodeType> r0(RequestListener<TranscodeType> targetListener) {
        return (GlideRequest<TranscodeType>) super.r0(targetListener);
    }

    @Override
    public GlideRequest<TranscodeType> a(BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    @Override
    public GlideRequest<TranscodeType> d() {
        return (GlideRequest<TranscodeType>) super.d();
    }

    /**
     * Narrowing the return type of clone lets a copy keep chaining; the cast holds as long as the
     * superclass clone preserves the runtime class, as Object.clone does.
     */
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> h(Class<?> key) {
        return (GlideRequest<TranscodeType>) super.h(key);
    }

    @Override
    public GlideRequest<TranscodeType> i(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.i(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> j(DownsampleStrategy transformation) {
        return (GlideRequest<TranscodeType>) super.j(transformation);
    }

    /**
     * k and l are further overloads, one taking an int and the other a Drawable, both keeping the
     * builder type.
     */
    @Override
    public GlideRequest<TranscodeType> k(int resourceId) {
        return (GlideRequest<TranscodeType>) super.k(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> l(Drawable errorDrawable) {
        return (GlideRequest<TranscodeType>) super.l(errorDrawable);
    }

    @Override
    public GlideRequest<TranscodeType> m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @Override
    public GlideRequest<TranscodeType> E0(RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.E0(requestListener);
    }

    /**
     * F0 through J0 are overloads taking a Bitmap, Uri, Integer, Object and String; each keeps
     * TranscodeType unchanged.
     */
    @Override
    public GlideRequest<TranscodeType> F0(Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.F0(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> G0(Uri uri) {
        return (GlideRequest<TranscodeType>) super.G0(uri);
    }

    @Override
    public GlideRequest<TranscodeType> H0(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.H0(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> I0(Object model) {
        return (GlideRequest<TranscodeType>) super.I0(model);
    }

    @Override
    public GlideRequest<TranscodeType> J0(String string) {
        return (GlideRequest<TranscodeType>) super.J0(string);
    }

    @Override
    public GlideRequest<TranscodeType> V() {
        return (GlideRequest<TranscodeType>) super.V();
    }

    @Override
    public GlideRequest<TranscodeType> W() {
        return (GlideRequest<TranscodeType>) super.W();
    }

    @Override
    public GlideRequest<TranscodeType> X() {
        return (GlideRequest<TranscodeType>) super.X();
    }

    @Override
    public GlideRequest<TranscodeType> Y() {
        return (GlideRequest<TranscodeType>) super.Y();
    }

    @Override
    public GlideRequest<TranscodeType> b0(int width, int height) {
        return (GlideRequest<TranscodeType>) super.b0(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> c0(int size) {
        return (GlideRequest<TranscodeType>) super.c0(size);
    }

    @Override
    public GlideRequest<TranscodeType> d0(Priority priority) {
        return (GlideRequest<TranscodeType>) super.d0(priority);
    }

    /**
     * The method's own type parameter Y ties value to the Option's type, so a value of the wrong
     * type fails to compile.
     */
    @Override
    public <Y> GlideRequest<TranscodeType> i0(Option<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.i0(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> j0(Key key) {
        return (GlideRequest<TranscodeType>) super.j0(key);
    }

    @Override
    public GlideRequest<TranscodeType> k0(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.k0(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> l0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.l0(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> m0(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.m0(transformation);
    }

    /**
     * The wildcard ? super TranscodeType accepts transition options written for any supertype of
     * the result type.
     */
    @Override
    public GlideRequest<TranscodeType> O0(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.O0(transitionOptions);
    }

    @Override
    public GlideRequest<TranscodeType> q0(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.q0(isRequired);
    }
}
