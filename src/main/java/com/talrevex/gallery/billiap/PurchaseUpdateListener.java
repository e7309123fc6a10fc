/*
 * Extends the billing callbacks with notices for when a purchase is updated and when one is
 * acknowledged, each passing the purchase record.
 */
package com.talrevex.gallery.billiap;

import java.util.Map;

public interface PurchaseUpdateListener extends BillingListener {
    @Override
    void onProductDetailsUpdated(Map<String, DataWrappers.ProductDetails> products);

    void onPurchaseUpdated(DataWrappers.PurchaseInfo purchase);

    void onPurchaseAcknowledged(DataWrappers.PurchaseInfo purchase);
}
