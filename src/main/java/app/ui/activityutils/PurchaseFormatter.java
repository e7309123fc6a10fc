package app.ui.activityutils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.google.gson.Gson;

/**
 * Turns the values the database stores as text (purchases, face rectangles, sizes, embeddings)
 * into JSON.
 */
public final class PurchaseFormatter {
    private PurchaseFormatter() {
    }

    public static String format(Object value) {
        return new Gson().toJson(value);
    }

    /** Paints the layers that keyPath matches in color. */
    public static void applyLottieColor(LottieAnimationView view, int color, KeyPath keyPath) {
        view.addValueCallback(keyPath, LottieProperty.COLOR, new LottieValueCallback<>(color));
    }
}
