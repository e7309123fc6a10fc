/*
 * Plain stand-in for the app's Play Billing wrapper (a billing service, not rebuilt here). The
 * store is never reachable: connecting reports failure, no products or purchases are ever
 * reported, and a purchase does nothing, so the app always stays unpaid.
 */
package app.threading

import android.app.Activity
import android.content.Context
import com.talrevex.gallery.billiap.PurchaseUpdateListener
import com.talrevex.gallery.billiap.RestoreListener

class IapConnector(
    context: Context,
    nonConsumableKeys: List<String>,
    consumableKeys: List<String>,
    subscriptionKeys: List<String>,
    enableLogging: Boolean,
) {
    private var restoreListener: RestoreListener? = null
    private var updateListener: PurchaseUpdateListener? = null

    /** Billing is unavailable here (the Play Billing code 3). */
    fun connect(callback: ResultCallback) = callback.onResult(false, BILLING_UNAVAILABLE)

    fun setRestoreListener(listener: RestoreListener) {
        restoreListener = listener
    }

    fun setUpdateListener(listener: PurchaseUpdateListener) {
        updateListener = listener
    }

    fun purchase(activity: Activity, sku: String) {}

    fun purchaseSubscription(activity: Activity, sku: String) {}

    fun subscribeYearly(activity: Activity, sku: String) {}

    fun disconnect() {
        restoreListener = null
        updateListener = null
    }

    private companion object {
        const val BILLING_UNAVAILABLE = 3
    }
}
