/*
 * Shows the image behind the intent's data URI in a zoomable, tile-decoded view and sets what is
 * visible as the wallpaper. On API 24 and later a dialog offers home, lock or both, mapped to
 * options 1, 2 and 3. setWallpaperDelayed then shows wallpaperLayout and, 500 ms later, draws the
 * view into a bitmap of its visible size and hands it to WallpaperManager with the matching flag.
 * Below API 24 there is no dialog: setWallpaperNow passes the whole file stream, so pan and zoom
 * are ignored. Pan and zoom are saved under IMAGE_VIEW_STATE across recreation; a successful set
 * recycles the view and finishes.
 */
package com.talrevex.gallery.mainui;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.talrevex.gallery.ads.AdManager;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.io.IOException;
import java.io.InputStream;

import app.gallery.FileTypes;
import app.imagedecoder.RegionBitmapDecoder;

public class PGSetWallpaperActivity extends AppCompatActivity {

    /**
     * Made visible only in setWallpaperDelayed, half a second before the set runs on the main
     * thread, so it can be drawn before that blocking work starts.
     */
    private LinearLayoutCompat wallpaperLayout;

    /**
     * Set once in onCreate from the intent data and opened again on each set attempt, so a URI
     * that stops resolving fails there with the error toast.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        androidx.activity.EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pg_set_wallpaper);
        wallpaperLayout = findViewById(R.id.llSetWall);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        imageUri = intent.getData();
        // The format check runs before the view receives the URI, so an unsupported file closes
        // the screen with a toast and nothing is decoded.
        boolean isSupport = FileTypes.isSupportedWallpaper(this, imageUri);
        if (!isSupport) {
            Toast.makeText(this, R.string.wallpaper_file_format_not_supported, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        SubsamplingScaleImageView imageView = findViewById(R.id.imageView);

        ImageViewState state = null;
        // The key exists only after onSaveInstanceState, and its stored value can still be null,
        // which then behaves like a first start.
        if (savedInstanceState != null && savedInstanceState.containsKey("IMAGE_VIEW_STATE")) {
            state = (ImageViewState) savedInstanceState.getSerializable("IMAGE_VIEW_STATE");
        }
        // A higher minimum tile density decodes sharper tiles, at the cost of more memory for each
        // tile.
        imageView.setMinimumTileDpi(196);
        imageView.setRegionDecoderClass(RegionBitmapDecoder.class);
        imageView.setImage(ImageSource.uri(imageUri), state);
        // With CENTER_CROP as the minimum scale, the image cannot be zoomed out past filling the
        // view, so a fully visible view is captured without empty borders.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        // Only a fresh start gets the top-centred framing; a restored state keeps the user's pan
        // and zoom because no listener overrides it.
        if (state == null) {
            imageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
                @Override
                public void onImageLoaded() {
                    super.onImageLoaded();
                    float scale = imageView.getScale();
                    // Keeps the loaded scale and takes the center's x from the image width, at the
                    // image's top edge. For a 4000-px-wide image that is (2000, 0) in image
                    // coordinates.
                    PointF center = new PointF(imageView.getSWidth() / 2.0f, 0);
                    imageView.setScaleAndCenter(scale, center);
                }
            });
        }
        findViewById(R.id.btnSetWallPaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWallpaperDialog();
            }
        });
    }

    /**
     * Item indexes 0, 1 and 2 become options 1, 2 and 3. For example, tapping the lock-screen
     * entry (index 1) calls setWallpaperDelayed(2, dialog), which sets FLAG_LOCK. The dialog has
     * no buttons, so cancelling it sets nothing.
     */
    private void showWallpaperDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PGSetWallpaperActivity.this);
            builder.setTitle(R.string.set_wallpaper);
            String[] items = new String[]{getString(R.string.home_screen), getString(R.string.lock_screen), getString(R.string.both)};
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            setWallpaperDelayed(1, dialog);
                            break;
                        case 1:
                            setWallpaperDelayed(2, dialog);
                            break;
                        case 2:
                            setWallpaperDelayed(3, dialog);
                            break;
                    }
                }
            };
            AlertDialog dialog = builder.setItems((CharSequence[]) items, listener).create();
            dialog.show();
        } else {
            // Below API 24 no choice is offered and the set happens at once with option 0, which
            // only the API 24 branch would read.
            setWallpaperNow(0);
        }
    }

    /**
     * The dialog stays open during the delay and is dismissed by the posted task. The handler uses
     * the main looper, so the task runs on the UI thread, and leaving the screen within 500 ms
     * does not remove it.
     */
    private void setWallpaperDelayed(final int option, final DialogInterface dialog) {
        wallpaperLayout.setVisibility(View.VISIBLE);


        Handler handler = new Handler(getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                setWallpaperNowOnUi(option, dialog);
            }
        };
        handler.postDelayed(runnable, 500);
    }

    private void setWallpaperNowOnUi(int option, DialogInterface dialog) {
        // The caller is already on the main thread, so runOnUiThread runs this task immediately
        // instead of queueing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                // The stream is opened before either branch, so a URI that cannot be opened throws
                // FileNotFoundException, an IOException, and even the bitmap path ends in the
                // error toast; try-with-resources closes the stream afterwards.
                try (InputStream stream = getContentResolver().openInputStream(imageUri)) {
                    WallpaperManager inst = WallpaperManager.getInstance(PGSetWallpaperActivity.this);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        SubsamplingScaleImageView imageView = findViewById(R.id.imageView);
                        // Only the rectangle's width and height are used, so the bitmap matches
                        // the view's size on screen: a view showing 1080 by 1920 px gives a 1080
                        // by 1920 bitmap.
                        Rect visibleRect = getVisibleRect(imageView);
                        Bitmap captureBitmap = captureView(imageView, visibleRect);
                        switch (option) {
                            case 1:
                                // A null crop hint uses the whole bitmap, true allows it to be
                                // backed up, and FLAG_SYSTEM limits the change to the home screen.
                                inst.setBitmap(captureBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                                Toast.makeText(PGSetWallpaperActivity.this, getString(R.string.home_wallpaper),
                                        Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                inst.setBitmap(captureBitmap, null, true, WallpaperManager.FLAG_LOCK);
                                Toast.makeText(PGSetWallpaperActivity.this, getString(R.string.lock_wallpaper),
                                        Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                // Without a which argument, the call applies the bitmap to both
                                // the home and the lock screen.
                                inst.setBitmap(captureBitmap, null, true);
                                Toast.makeText(PGSetWallpaperActivity.this, getString(R.string.both_wallpaper),
                                        Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } else {
                        // setStream decodes the original file, so the pan and zoom chosen on
                        // screen have no effect on this path.
                        inst.setStream(stream);
                    }
                    SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);

                    // Runs only after a set call returned without throwing; recycling frees the
                    // view's decoded image before the screen closes.
                    imageView.recycle();
                    finish();
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                    Toast.makeText(PGSetWallpaperActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Draws the view with its current pan and zoom onto a canvas anchored at the view's own
     * top-left corner. ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 capture holds about 8.3
     * MB.
     */
    private Bitmap captureView(SubsamplingScaleImageView snapshot, Rect visibleRect) {
        Bitmap bitmap = Bitmap.createBitmap(visibleRect.width(), visibleRect.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        snapshot.draw(canvas);
        return bitmap;
    }

    /**
     * Fills the rectangle in root-view coordinates. When the view has zero width or height, the
     * rectangle stays empty; createBitmap then throws IllegalArgumentException, which the caller's
     * catch turns into the error toast.
     */
    private Rect getVisibleRect(SubsamplingScaleImageView imageView) {
        Rect globalVisibleRect = new Rect();
        imageView.getGlobalVisibleRect(globalVisibleRect);
        return globalVisibleRect;
    }

    /**
     * Reached only from showWallpaperDialog below API 24, where the version check inside sends it
     * to setStream.
     */
    private void setWallpaperNow(int option) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try (InputStream stream = getContentResolver().openInputStream(imageUri)) {
                    WallpaperManager inst = WallpaperManager.getInstance(PGSetWallpaperActivity.this);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        SubsamplingScaleImageView imageView = findViewById(R.id.imageView);
                        Rect visibleRect = getVisibleRect(imageView);
                        Bitmap captureBitmap = captureView(imageView, visibleRect);
                        switch (option) {
                            case 1:
                                inst.setBitmap(captureBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                                Toast.makeText(PGSetWallpaperActivity.this, getString(R.string.home_wallpaper),
                                        Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                inst.setBitmap(captureBitmap, null, true, WallpaperManager.FLAG_LOCK);
                                Toast.makeText(PGSetWallpaperActivity.this, getString(R.string.lock_wallpaper),
                                        Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                inst.setBitmap(captureBitmap, null, true);
                                Toast.makeText(PGSetWallpaperActivity.this, getString(R.string.both_wallpaper),
                                        Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } else {
                        inst.setStream(stream);
                    }
                    SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);

                    imageView.recycle();
                    finish();
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                    Toast.makeText(PGSetWallpaperActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.pg_set_wallpaper, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.INSTANCE.setCurrentScreen(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the state of SubsamplingScaleImageView
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);

        // getState returns null until the image is ready, but the key is still written, so
        // onCreate then reads null and re-applies the first-start framing.
        outState.putSerializable("IMAGE_VIEW_STATE", imageView.getState());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation acts like Back, and the menu's set_wallpaper item opens the same dialog as
        // the button; the super result is returned in every case.
        if (itemId != android.R.id.home) {
            if (itemId == R.id.set_wallpaper) {
                showWallpaperDialog();
            }
        } else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
