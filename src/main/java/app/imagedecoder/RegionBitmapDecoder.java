/*
 * Decodes rectangular parts of an image through Android's BitmapRegionDecoder. init opens the URI
 * once, keeps the decoder, chooses a pixel format from the app's colour setting and returns the
 * full image size. After that, decodeRegion can be called from several threads.
 */
package app.imagedecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import app.settings.SettingsManager;

import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder;

import java.io.IOException;
import java.io.InputStream;

public class RegionBitmapDecoder implements ImageRegionDecoder{
    private BitmapRegionDecoder regionDecoder;
    /**
     * Guards decodeOptions and the decoder together. inSampleSize is written into one shared
     * options object before each decode, so concurrent calls must not interleave.
     */
    private final Object lock = new Object();

    private BitmapFactory.Options decodeOptions;

    @Override public Bitmap decodeRegion(Rect sRect, int sampleSize) {
        synchronized (lock) {
            decodeOptions.inSampleSize = sampleSize;
            Bitmap bitmap = regionDecoder.decodeRegion(sRect, decodeOptions);
            if (bitmap == null) {
                // A null result is turned into an exception so callers never receive a null tile.
                throw new RuntimeException("Region decoder returned null bitmap - image format may not be supported");
            }
            return bitmap;
        }
    }

    @Override public boolean isReady() {
        // False before init and after recycle.
        return regionDecoder != null && !regionDecoder.isRecycled();
    }

    @Override public void recycle() {
        regionDecoder.recycle();
    }

    @Override
    public Point init(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        try {
            regionDecoder = BitmapRegionDecoder.newInstance(inputStream, false);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        decodeOptions = new BitmapFactory.Options();
        boolean is8bit = SettingsManager.getInstance(context).isEightBitColor();
        // The eight-bit setting picks 32-bit ARGB_8888. Otherwise RGB_565 uses 16 bits per pixel,
        // half the memory, and has no alpha channel.
        decodeOptions.inPreferredConfig = is8bit ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;
        return new Point(regionDecoder.getWidth(), regionDecoder.getHeight());
    }
}
