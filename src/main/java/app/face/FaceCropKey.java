/*
 * A Glide cache key for one face crop. It combines the image source, the face rectangle and the
 * image size. The same three fields drive the disk-cache digest, equals and hashCode, so two keys
 * that match in memory also produce the same disk-cache entry. The key is also the model that
 * RotatingBitmapModelFactory's loader receives and decodes.
 */
package app.face;

import android.graphics.Point;
import android.graphics.Rect;

import com.bumptech.glide.load.Key;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;

import kotlin.text.StringsKt;

public final class FaceCropKey implements Key {
    /**
     * Any object can be the source. Only its toString() result is used elsewhere, as a file path
     * or a URI string, plus its own equals/hashCode here.
     */
    private final Object file;
    private final Rect faceRect;
    private final Point size;

    public FaceCropKey(Object file, Rect faceRect, Point size) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(faceRect, "faceRect");
        Intrinsics.checkNotNullParameter(size, "size");
        
        this.file = file;
        this.faceRect = faceRect;
        this.size = size;
    }

    public final Object getFile() {
        return file;
    }

    public final Rect getFaceRect() {
        return faceRect;
    }

    public final Point getSize() {
        return size;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        // Builds a comma-joined text in the order file, left, top, bottom, right, x, y and hashes
        // its bytes. For example, a source "a.jpg", rect (10,20,110,140) and size 4000x3000 give
        // "a.jpg,10,20,140,110,4000,3000". Changing this order or format changes every stored
        // disk-cache key.
        messageDigest.update(StringsKt.encodeToByteArray(file + "," + faceRect.left + "," + faceRect.top + "," + faceRect.bottom + "," + faceRect.right + "," + size.x + "," + size.y));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FaceCropKey)) return false;
        
        FaceCropKey otherKey = (FaceCropKey) other;
        if (!Intrinsics.areEqual(file, otherKey.file)) return false;
        if (!Intrinsics.areEqual(faceRect, otherKey.faceRect)) return false;
        if (!Intrinsics.areEqual(size, otherKey.size)) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same three fields that equals
        // compares, so equal keys always hash equally.
        int result = file.hashCode();
        result = 31 * result + faceRect.hashCode();
        result = 31 * result + size.hashCode();
        return result;
    }
}
