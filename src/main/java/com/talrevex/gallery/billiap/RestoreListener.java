/*
 * Adds callbacks reporting each purchase that was restored or that failed.
 */
package com.talrevex.gallery.billiap;

public interface RestoreListener extends BillingListener {
    void onPurchaseRestored(DataWrappers.PurchaseInfo purchase);

    void onPurchaseFailed(DataWrappers.PurchaseInfo purchase);
}
