/*
 * Decodes a whole image from a URI in one pass. It chooses ARGB_8888 or RGB_565 from the same
 * eight-bit colour setting that the region decoder uses.
 */
package app.imagedecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.settings.SettingsManager;

import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ImageDecoder {

    @Override
    public Bitmap decode(Context context, Uri uri) throws FileNotFoundException {
        boolean is8bit = SettingsManager.getInstance(context).isEightBitColor();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = is8bit ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            // BitmapFactory returns null for data it cannot decode, and that null reaches the
            // caller.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                try {
                    // A failure to close is ignored, so it cannot replace the decoded bitmap or an
                    // earlier exception.
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
