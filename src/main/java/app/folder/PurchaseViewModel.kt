/*
 * Connects the app to store billing through IapConnector, exposes product prices and the latest
 * purchase as LiveData, and stores each purchase state. On construction it loads the saved billing
 * record off the main thread, then builds the connector and registers a restore listener and an
 * update listener. Every listener callback records the purchase per SKU, publishes it to
 * purchaseResult and hands it to updateWhenPurchase, which saves it to the repository and the
 * preference store. The purchase methods only act once the matching price map holds the SKU.
 */
package app.folder

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.album.source.RoomBillingRepository
import app.settings.PrivatePreferenceHelper
import app.threading.IapConnector
import app.threading.ResultCallback
import app.ui.activityutils.toLogString
import com.talrevex.gallery.billiap.DataWrappers
import com.talrevex.gallery.billiap.PurchaseUpdateListener
import com.talrevex.gallery.billiap.RestoreListener
import com.talrevex.gallery.database.datamodels.SubscriptionMatcher.findBySku
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseViewModel(application: Application) : AndroidViewModel(application) {

    private val application: Lazy<Application> = lazy { getApplication() }
    private lateinit var iapConnector: IapConnector
    val adfreePrices = MutableLiveData<Map<String, DataWrappers.ProductDetails>?>()
    val subscriptionPrices = MutableLiveData<Map<String, DataWrappers.ProductDetails>?>()
    /**
     * Latest purchase info per SKU, filled by both listeners and emptied only by resetAll; the
     * restore listener reads its keys to decide whether to publish.
     */
    private val purchaseProductInfo = HashMap<String, DataWrappers.PurchaseInfo>()

    /**
     * Starts null; listener callbacks set it directly, while init posts to it from a background
     * thread.
     */
    val purchaseResult = MutableLiveData<DataWrappers.PurchaseInfo?>(null)

    private val billingRepository by lazy { RoomBillingRepository(application) }

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Uses postValue because this runs on Dispatchers.IO, where setting value directly
                // is not allowed; it reads the record with id 1.
                purchaseResult.postValue(RoomBillingRepository(application).loadBilling(1)?.purchaseInfo)
            }
        }

        // Runs during construction, so iapConnector is set before any public method can be called.
        setupConnector()
    }
    private  fun appContext(): Application = application.value
    private fun setupConnector() {
        // These SKUs are both registered with the connector and used by the restore listener's
        // publish check.
        val inAppSkus = listOf("lifetime_adfree", "upgrade_adfree")
        val subscriptionSkus = listOf("yearly_1")
        iapConnector = IapConnector(
            context = appContext(),
            nonConsumableKeys = inAppSkus,
            consumableKeys = emptyList(),
            subscriptionKeys = subscriptionSkus,
            enableLogging = false
        )
        iapConnector.connect(object : ResultCallback {
            override fun onResult(success: Boolean, sdkResCode: Int) {

            }

        })

        iapConnector.setRestoreListener(object: RestoreListener {
            override fun onPurchaseRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                purchaseProductInfo[purchaseInfo.sku] = purchaseInfo
                // Subscription results are ignored once an in-app product is recorded
                if(!purchaseProductInfo.keys.any{inAppSkus.contains(it)}) {
                    purchaseResult.value = purchaseInfo
                    updateWhenPurchase(purchaseInfo)
                    Log.println(Log.ASSERT,"inAppPurchase-sub", purchaseInfo.toLogString().toString())
                }
            }

            override fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo) {
                purchaseProductInfo[purchaseInfo.sku] = purchaseInfo
                // A recorded in-app SKU suppresses publishing; for example, after
                // "lifetime_adfree" is restored, a later "yearly_1" failure is stored in the map
                // but purchaseResult keeps the lifetime purchase.
                if(!purchaseProductInfo.keys.any{inAppSkus.contains(it)}) {
                    purchaseResult.value = purchaseInfo
                    updateWhenPurchase(purchaseInfo)
                    Log.println(Log.ASSERT,"inAppPurchase-sub-res", purchaseInfo.toLogString().toString())
                }
            }

            override fun onDisconnected() {
                // Publishing and saving null clears the stored purchase and sets the preference to
                // whatever findBySku returns for a null SKU.
                purchaseResult.value = null
                updateWhenPurchase(null)
            }

            override fun onProductDetailsUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {
                // Prices from the restore listener go to subscriptionPrices, which the yearly
                // methods read.
                subscriptionPrices.value = iapKeyPrices
            }

        })

        // Set the purchase update listener
        iapConnector.setUpdateListener(object : PurchaseUpdateListener {
            override fun onPurchaseUpdated(purchaseInfo: DataWrappers.PurchaseInfo) {
                purchaseProductInfo[purchaseInfo.sku] = purchaseInfo
                // Unlike the restore listener, this publishes every update, whether or not an
                // in-app SKU is already recorded.
                purchaseResult.value = purchaseInfo
                updateWhenPurchase(purchaseInfo)
            }

            override fun onPurchaseAcknowledged(purchaseInfo: DataWrappers.PurchaseInfo) {
                purchaseProductInfo[purchaseInfo.sku] = purchaseInfo
                purchaseResult.value = purchaseInfo
                updateWhenPurchase(purchaseInfo)
            }

            override fun onDisconnected() {
                purchaseResult.value = null
                updateWhenPurchase(null)
            }

            override fun onProductDetailsUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {
                // Prices from this listener go to adfreePrices, which the lifetime and upgrade
                // methods read.
                adfreePrices.value = iapKeyPrices

            }
        })
    }

    /** Drops what the last connection reported and connects again. */
    fun resetAll() {
        // Clearing first keeps SKUs from the old connection from suppressing results the new
        // connection restores.
        purchaseProductInfo.clear()
        disconnect()
        setupConnector()
    }

    fun disconnect() {
        if(::iapConnector.isInitialized) {
            iapConnector.disconnect()
        }
    }

    fun purchaseLifetime(activity: WeakReference<Activity?>) {
        if(!::iapConnector.isInitialized || activity.get() == null) return
        // Until product details for this SKU have arrived, the call does nothing.
        adfreePrices.value?.get("lifetime_adfree")?.let {
            iapConnector.purchase(activity.get()!!, "lifetime_adfree")
        }
    }

    fun purchaseYearly(activity: WeakReference<Activity?>) {
        if(!::iapConnector.isInitialized || activity.get() == null) return
        subscriptionPrices.value?.get("yearly_1")?.let {
            iapConnector.purchaseSubscription(activity.get()!!, "yearly_1")
        }

    }

    fun subscribeYearly(activity: WeakReference<Activity?>) {
        if(!::iapConnector.isInitialized || activity.get() == null) return
        subscriptionPrices.value?.get("yearly_1")?.let {
            // Same gate as purchaseYearly, but goes through the connector's subscribeYearly call.
            iapConnector.subscribeYearly(activity.get()!!, "yearly_1")
        }
    }

    fun purchaseUpgrade(activity: WeakReference<Activity?>) {
        if(!::iapConnector.isInitialized || activity.get() == null) return
        adfreePrices.value?.get("upgrade_adfree")?.let {
            iapConnector.purchase(activity.get()!!, "upgrade_adfree")
        }

    }

    private fun updateWhenPurchase(purchaseInfo: DataWrappers.PurchaseInfo?) {
        // A fresh scope, not viewModelScope, so the save is not cancelled when the ViewModel is
        // cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val repo = billingRepository
            repo.saveBilling(purchaseInfo)
            val subscribed = findBySku(purchaseInfo?.sku)
            val current = PrivatePreferenceHelper.INSTANCE.getString2(appContext(), "USER_SUBSCRIBED_OS_TOPIC", null)
            // Writes the preference only when it is unset or differs from the value matched to the
            // SKU.
            if(current == null || current != subscribed.value) {
                PrivatePreferenceHelper.INSTANCE.putString2(appContext(), "USER_SUBSCRIBED_OS_TOPIC", subscribed.value)
            }
        }
    }

    // Currently does nothing.
    fun refreshPurchases() {}
}
