/*
 * Subclasses a request-options base, and each override only calls the superclass method and casts
 * the result back to GlideRequestOptions. Chained calls therefore keep this concrete type without
 * casts at the call site. The class adds no state and no behaviour of its own. Each cast succeeds
 * only when the base method returns an object of this class, and fails with ClassCastException
 * otherwise.
 */
package app.gallery;

import a6.g_2;
import a6.l_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c6.j_2;

import com.bumptech.glide.h_2;

import r6.i_2;

public final class GlideRequestOptions extends i_2 {
    /**
     * Every override below follows one pattern: a covariant return type plus a cast of super's
     * result, so a change in the base signature must be mirrored here.
     */
    @Override
    public GlideRequestOptions k(int i) {
        return (GlideRequestOptions) super.k(i);
    }

    @Override
    public GlideRequestOptions l(Drawable drawable) {
        return (GlideRequestOptions) super.l(drawable);
    }

    @Override
    public GlideRequestOptions n(long j) {
        return (GlideRequestOptions) super.n(j);
    }

    @Override
    public GlideRequestOptions V() {
        return (GlideRequestOptions) super.V();
    }

    @Override
    public GlideRequestOptions W() {
        return (GlideRequestOptions) super.W();
    }

    @Override
    public GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();
    }

    @Override
    public GlideRequestOptions Y() {
        return (GlideRequestOptions) super.Y();
    }

    @Override
    public GlideRequestOptions b0(int i, int j) {
        return (GlideRequestOptions) super.b0(i, j);
    }

    @Override
    public GlideRequestOptions c0(int i) {
        return (GlideRequestOptions) super.c0(i);
    }

    @Override
    public GlideRequestOptions d0(h_2 value) {
        return (GlideRequestOptions) super.d0(value);
    }

    /**
     * The type parameter Y ties the option key to its value type, so a mismatched value is
     * rejected at compile time.
     */
    @Override
    public <Y> GlideRequestOptions i0(g_2<Y> option, Y value) {
        return (GlideRequestOptions) super.i0(option, value);
    }

    @Override
    public GlideRequestOptions j0(a6.f_2 value) {
        return (GlideRequestOptions) super.j0(value);
    }

    @Override
    public GlideRequestOptions k0(float f) {
        return (GlideRequestOptions) super.k0(f);
    }

    @Override
    public GlideRequestOptions l0(boolean z) {
        return (GlideRequestOptions) super.l0(z);
    }

    @Override
    public GlideRequestOptions m0(l_2<Bitmap> value) {
        return (GlideRequestOptions) super.m0(value);
    }

    @Override
    public GlideRequestOptions q0(boolean z) {
        return (GlideRequestOptions) super.q0(z);
    }

    @Override
    public GlideRequestOptions a(r6.a_2<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions clone() {
        // Narrowing clone's return type lets callers copy options and keep chaining without a
        // cast.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions h(Class<?> cls) {
        return (GlideRequestOptions) super.h(cls);
    }

    @Override
    public GlideRequestOptions i(j_2 value) {
        return (GlideRequestOptions) super.i(value);
    }

    @Override
    public GlideRequestOptions j(j6.l_2 value) {
        return (GlideRequestOptions) super.j(value);
    }
}
