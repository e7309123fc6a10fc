/* Stand-in for androidx.renderscript.Allocation (see RenderScript): a bitmap's pixels as ARGB ints. */
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    private final Type type;
    final int[] pixels;

    Allocation(int width, int height) {
        type = new Type(width, height);
        pixels = new int[width * height];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation allocation = new Allocation(bitmap.getWidth(), bitmap.getHeight());
        bitmap.getPixels(allocation.pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return allocation;
    }

    public Type getType() {
        return type;
    }

    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, type.getX(), 0, 0, type.getX(), type.getY());
    }

    /**
     * Does nothing in this stub, unlike androidx.renderscript, whose destroy releases the
     * allocation's memory.
     */
    public void destroy() {
    }
}
