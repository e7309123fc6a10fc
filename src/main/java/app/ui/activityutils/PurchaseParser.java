package app.ui.activityutils;

import com.google.gson.Gson;
import com.talrevex.gallery.billiap.DataWrappers;

/**
 * Reads back a purchase that PurchaseFormatter stored as JSON.
 */
public final class PurchaseParser {
    private PurchaseParser() {
    }

    public static DataWrappers.PurchaseInfo parse(String json) {
        return new Gson().fromJson(json, DataWrappers.PurchaseInfo.class);
    }
}
