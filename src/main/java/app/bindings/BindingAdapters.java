package app.bindings;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

/** The editor's own binding adapters, which its binding classes call when a bound value changes. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static void setTypeface(TextView view, Typeface typeface) {
        view.setTypeface(typeface);
    }
}
