package app.ui.activityutils;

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
}
