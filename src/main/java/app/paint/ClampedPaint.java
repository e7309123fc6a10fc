/*
 * A Paint that ignores calls to change text locales and clamps alpha to the range 0 to 255. Below
 * API 30, alpha is written into the top byte of the ARGB color; otherwise the platform setAlpha
 * gets the clamped value. The other constructors set flags and a Porter-Duff transfer mode.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.math.MathUtils;

public class ClampedPaint extends Paint {

    public ClampedPaint() {
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        // text locales are ignored
    }

    @Override
    public void setAlpha(int a) {
        if (Build.VERSION.SDK_INT < 30) {
            // below API 30: set the alpha through the ARGB color
            int rgb = getColor() & 0x00FFFFFF;
            // For example, a = 300 clamps to 255 and shifts to 0xFF000000, which is then merged
            // with the existing RGB bits.
            int alpha = MathUtils.clamp(a, 0, 255) << 24;
            setColor(rgb | alpha);
        } else {
            // API 30+: use native path
            super.setAlpha(MathUtils.clamp(a, 0, 255));
        }
    }    public ClampedPaint(int flags) {
        super(flags);
    }

    public ClampedPaint(PorterDuff.Mode porterMode) {
        setXfermode(new PorterDuffXfermode(porterMode));
    }

    public ClampedPaint(int flags, PorterDuff.Mode porterMode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(porterMode));
    }
}
