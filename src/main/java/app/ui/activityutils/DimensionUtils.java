package app.ui.activityutils;

import android.content.Context;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** Density-independent pixels as whole screen pixels, rounded. */
    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
