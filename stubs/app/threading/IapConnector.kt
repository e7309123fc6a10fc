/*
 * Plain stand-in for the app's Play Billing wrapper (a billing service, not rebuilt here). It
 * connects, lists each product key with a placeholder price, and never reports a purchase: the
 * app stays unpaid. Only a test's own call to completePurchaseForTest reports one.
 */
package app.threading

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.talrevex.gallery.billiap.DataWrappers
import com.talrevex.gallery.billiap.PurchaseUpdateListener
import com.talrevex.gallery.billiap.RestoreListener

class IapConnector(
    private val context: Context,
    nonConsumableKeys: List<String>,
    consumableKeys: List<String>,
    subscriptionKeys: List<String>,
    enableLogging: Boolean,
) {
    private var restoreListener: RestoreListener? = null
    private var updateListener: PurchaseUpdateListener? = null
    private val products = (nonConsumableKeys + consumableKeys + subscriptionKeys)
        .associateWith { DataWrappers.ProductDetails(it, it, "0.99 USD", 0.99, "USD") }

    fun connect(callback: ResultCallback) {
        latest = this
        callback.onResult(true, 0)
    }

    fun setRestoreListener(listener: RestoreListener) {
        restoreListener = listener
        listener.onProductDetailsUpdated(products)
    }

    fun setUpdateListener(listener: PurchaseUpdateListener) {
        updateListener = listener
        listener.onProductDetailsUpdated(products)
    }

    fun purchase(activity: Activity, sku: String) {}

    fun purchaseSubscription(activity: Activity, sku: String) {}

    fun subscribeYearly(activity: Activity, sku: String) {}

    fun disconnect() {
        restoreListener = null
        updateListener = null
    }

    companion object {
        private var latest: IapConnector? = null

        /** A test's purchase of [sku], reported to the connector that connected last. */
        @VisibleForTesting
        fun completePurchaseForTest(sku: String, autoRenewing: Boolean) {
            val connector = latest ?: return
            connector.updateListener?.onPurchaseUpdated(
                DataWrappers.PurchaseInfo(
                    1, "", true, autoRenewing, "test-order", "{}", connector.context.packageName,
                    System.currentTimeMillis(), "test-token", "", sku, null
                )
            )
        }
    }
}
