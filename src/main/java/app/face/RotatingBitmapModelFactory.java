/*
 * A Glide model loader that turns a FaceCropKey into a Bitmap. The Bitmap holds an enlarged area
 * around the face, cut from the source image and turned upright. The factory builds a loader, and
 * the loader wraps each key in a fetcher. The fetcher reads the EXIF orientation, widens the face
 * rectangle and maps it into the stored pixel layout. It then decodes just that region with
 * BitmapRegionDecoder at a power-of-two sample size and applies the matching rotation or flip
 * matrix to the result.
 */
package app.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import app.gallery.StorageUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class RotatingBitmapModelFactory implements ModelLoaderFactory<FaceCropKey, Bitmap> {
    private final Context context;

    public RotatingBitmapModelFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Does all of its work synchronously inside loadData. It holds no open resources between
     * calls, which is why cleanup and cancel are empty.
     */
    private static final class RotatingBitmapFetcher implements DataFetcher<Bitmap> {
        private final Context context;
        private final FaceCropKey source;
        /**
         * Receives the target width from buildLoadData. The region's sample size is derived from
         * this value.
         */
        private final int sampleSize;
        private final int outputSize;

        public RotatingBitmapFetcher(Context context, FaceCropKey source, int sampleSize, int outputSize) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(source, "source");
            this.context = context;
            this.source = source;
            this.sampleSize = sampleSize;
            this.outputSize = outputSize;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Bitmap> callback) {
            Intrinsics.checkNotNullParameter(priority, "priority");
            Intrinsics.checkNotNullParameter(callback, "callback");

            ExifInterface exif = null;
            try {
                // A source string that is not a readable file path, such as a content URI, makes
                // the constructor fail. The error is swallowed and the image is treated as
                // unrotated.
                exif = new ExifInterface(source.getFile().toString());
            } catch (Exception e) {
                // Unreadable EXIF data is treated as no orientation
            }

            // Stays 0 when the tag is absent. Zero matches no switch case, so the matrix stays
            // identity and the bounds are left unmapped.
            int orientation = 0;
            String orientationStr = exif != null ? exif.getAttribute(ExifInterface.TAG_ORIENTATION) : null;
            if (orientationStr != null) {
                orientation = Integer.parseInt(orientationStr);
            }

            Rect originalRect = source.getFaceRect();
            // Each side moves out from the centre by 0.75 of the face size, so the crop is 1.5
            // times the face in each dimension. Example: a face spanning x 200..300 has centre 250
            // and expandX 75, giving 175..325.
            float expandRatio = 0.75f;
            float expandX = originalRect.width() * expandRatio;
            float expandY = originalRect.height() * expandRatio;
            float centerX = originalRect.centerX();
            float centerY = originalRect.centerY();

            RectF expandedRectF = new RectF(
                centerX - expandX,
                centerY - expandY,
                centerX + expandX,
                centerY + expandY
            );

            Rect bounds = new Rect();
            // roundOut takes the floor of left/top and the ceiling of right/bottom, so the integer
            // bounds never cut into the float area.
            expandedRectF.roundOut(bounds);

            Matrix matrix = new Matrix();
            // The face rectangle is in upright coordinates, but the region decoder reads stored
            // pixels. Each case maps the bounds back into stored coordinates and sets the matrix
            // that later turns the decoded crop upright.
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1.0f, 1.0f);
                    // Mirrors the bounds across the image width. Example: width 4000 with bounds x
                    // 175..325 becomes 3675..3825.
                    bounds.set(source.getSize().x - bounds.right, bounds.top, source.getSize().x - bounds.left, bounds.bottom);
                    break;
                    
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180.0f);
                    // rotateBounds builds its image rectangle from the key's size, so that size
                    // must be given in the same orientation as the face rectangle.
                    rotateBounds(bounds, 180);
                    break;
                    
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setRotate(180.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    // Mirrors the bounds across the image height, keeping x unchanged.
                    bounds.set(bounds.left, source.getSize().y - bounds.bottom, bounds.right, source.getSize().y - bounds.top);
                    break;
                    
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    rotateBounds(bounds, 90);
                    break;
                    
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90.0f);
                    rotateBounds(bounds, 90);
                    break;
                    
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    rotateBounds(bounds, -90);
                    break;
                    
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90.0f);
                    rotateBounds(bounds, -90);
                    break;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The sample size is the power of two at or below ceil(cropWidth / targetWidth), and
            // never less than 1. Example: crop 1000 wide and target 300 gives ceil(3.33)=4, so 4.
            // Crop 200 wide gives ceil(0.67)=1, so 1. A zero-width crop gives highestOneBit(0)=0,
            // which is raised to 1.
            options.inSampleSize = RangesKt.coerceAtLeast(1,
                Integer.highestOneBit((int) Math.ceil((double) bounds.width() / sampleSize))
            );

            try {
                InputStream inputStream;
                // An existing local path is opened directly. Any other string is parsed as a URI
                // and opened through the content resolver, which may return null.
                if (new File(source.getFile().toString()).exists()) {
                    inputStream = new FileInputStream(source.getFile().toString());
                } else {
                    inputStream = context.getContentResolver().openInputStream(
                        Uri.parse(source.getFile().toString())
                    );
                }

                if (inputStream != null) {
                    BitmapRegionDecoder regionDecoder = null;
                    try {
                        // The single-argument newInstance exists only from Android S. Earlier
                        // versions need the two-argument overload.
                        if (StorageUtils.isSOrLater()) {
                            regionDecoder = BitmapRegionDecoder.newInstance(inputStream);
                        } else {
                            regionDecoder = BitmapRegionDecoder.newInstance(inputStream, false);
                        }

                        Bitmap croppedBitmap = null;
                        if (regionDecoder != null) {
                            croppedBitmap = regionDecoder.decodeRegion(bounds, options);
                        }

                        if (croppedBitmap != null) {
                            Bitmap rotatedBitmap = transformBitmap(croppedBitmap, matrix);
                            callback.onDataReady(rotatedBitmap);
                        } else {
                            callback.onLoadFailed(new Exception("Stream is Null"));
                        }
                    } finally {
                        // Runs even if decodeRegion throws, so the native decoder is released and
                        // the stream is closed in every path.
                        if (regionDecoder != null) {
                            regionDecoder.recycle();
                        }
                        inputStream.close();
                    }
                } else {
                    callback.onLoadFailed(new Exception("Stream is Null"));
                }
            } catch (IOException e) {
                // loadData cannot declare IOException, so the checked exception is rethrown
                // unchanged through sneakyThrow. In this path the callback is not told about the
                // failure.
                throw sneakyThrow(e);
            }
        }

        /**
         * Nothing to release here, because loadData has already closed the stream and recycled the
         * decoder.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        /**
         * The image rectangle is a fresh Rect built from the key's size. Only the caller's bounds
         * object keeps the rotated result.
         */
        private void rotateBounds(Rect bounds, int angle) {
            rotateRects(
                angle,
                new Rect(0, 0, source.getSize().x, source.getSize().y),
                bounds
            );
        }

        private void rotateRects(int angle, Rect imageBounds, Rect cropBounds) {
            Matrix matrix = new Matrix();
            // Rotates by the negated angle around the origin, then shifts both rectangles so the
            // rotated image's top-left lands at (0,0). Example: image 400x300 at angle 90 maps
            // (x,y) to (y,-x). The image becomes x 0..300, y -400..0 and is then shifted +400 in
            // y. The crop (10,20,50,60) ends as (20,350,60,390).
            matrix.setRotate(-angle);

            RectF rotatedImage = new RectF(imageBounds);
            RectF rotatedCrop = new RectF(cropBounds);

            matrix.mapRect(rotatedImage);
            matrix.mapRect(rotatedCrop);

            matrix.reset();
            matrix.setTranslate(-rotatedImage.left, -rotatedImage.top);

            matrix.mapRect(rotatedImage);
            matrix.mapRect(rotatedCrop);

            // The (int) casts truncate toward zero. After the translation the values are whole
            // numbers, apart from float rounding.
            imageBounds.set(
                (int) rotatedImage.left,
                (int) rotatedImage.top,
                (int) rotatedImage.right,
                (int) rotatedImage.bottom
            );

            cropBounds.set(
                (int) rotatedCrop.left,
                (int) rotatedCrop.top,
                (int) rotatedCrop.right,
                (int) rotatedCrop.bottom
            );
        }

        private Bitmap transformBitmap(Bitmap source, Matrix matrix) {
            // Applies the matrix to the whole crop with filtering on. For 90 and -90 rotations,
            // width and height trade places in the result.
            Bitmap transformed = Bitmap.createBitmap(
                source,
                0,
                0,
                source.getWidth(),
                source.getHeight(),
                matrix,
                true
            );
            Intrinsics.checkNotNullExpressionValue(transformed, "createBitmap(source, 0, …rce.height, matrix, true)");
            return transformed;
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private static final class RotatingBitmapModelLoader implements ModelLoader<FaceCropKey, Bitmap> {
        private final Context context;

        public RotatingBitmapModelLoader(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @Override
        public boolean handles(FaceCropKey model) {
            Intrinsics.checkNotNullParameter(model, "model");
            // Accepts every key. Any FaceCropKey registered for Bitmap output goes through this
            // loader.
            return true;
        }

        @Override
        public ModelLoader.LoadData<Bitmap> buildLoadData(FaceCropKey model, int width, int height, Options options) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(options, "options");
            
            // The model itself becomes the cache key, so FaceCropKey's equals, hashCode and digest
            // decide cache hits. Requested width and height are passed as the fetcher's sampleSize
            // and outputSize.
            return new ModelLoader.LoadData<>(
                model,
                new RotatingBitmapFetcher(context, model, width, height)
            );
        }
    }

    @Override
    public ModelLoader<FaceCropKey, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
        return new RotatingBitmapModelLoader(context);
    }

    @Override
    public void teardown() {
    }
}
