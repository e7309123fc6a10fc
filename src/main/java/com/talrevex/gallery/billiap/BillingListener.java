/*
 * Callbacks that deliver a String-keyed map of product details and report disconnection.
 */
package com.talrevex.gallery.billiap;

import java.util.Map;

public interface BillingListener {
    void onProductDetailsUpdated(Map<String, DataWrappers.ProductDetails> products);

    void onDisconnected();
}
