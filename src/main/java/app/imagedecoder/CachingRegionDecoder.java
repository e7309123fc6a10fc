/*
 * Wraps RegionBitmapDecoder for sources that are first copied to a local file. init fully decodes
 * the URI into memory and writes that bitmap as a JPEG at quality 90 into the app cache directory.
 * It then opens a region decoder on that file and returns the size the decoder reports. init must
 * run before the other methods, because they all forward to the delegate it creates. recycle
 * releases the delegate and deletes the cache file.
 */
package app.imagedecoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CachingRegionDecoder implements ImageRegionDecoder {
    private ImageRegionDecoder delegate;
    private File cacheFile;

    @Override
    public Point init(Context context, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sets a full-size decode, so memory use grows with the image's full pixel count. These
        // options are not passed to decodeStream below.
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        InputStream is = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(is);
        } finally {
            if (is != null) {
                is.close();
            }
        }

        // The cache file name is the decimal hash of the URI string. Opening the same URI again
        // reuses and overwrites that file.
        String fileName = String.valueOf(uri.toString().hashCode());
        cacheFile = new File(context.getCacheDir(), fileName);
        FileOutputStream os = new FileOutputStream(cacheFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            // The stream is closed before the delegate opens the same file, so the JPEG is fully
            // written when it is read back.
            os.close();
        }

        delegate = new RegionBitmapDecoder();
        return delegate.init(context, Uri.fromFile(cacheFile));
    }

    @Override
    public void recycle() {
        delegate.recycle();
        cacheFile.delete();
    }

    @Override
    public Bitmap decodeRegion(Rect rect, int i) {
        return delegate.decodeRegion(rect, i);
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }
}
