/*
 * Shows the purchase screen for a yearly subscription and a lifetime ad-free plan, fed by price
 * maps and the current purchase that PurchaseViewModel publishes as LiveData. onCreate looks up
 * views, keeps the price captions and cards in fields, and registers observers. The price
 * observers fill the plan cards and then call showStrikethroughPrice, which reads both price maps
 * back from the view model. The purchase observer switches the layout between a plan chooser and a
 * current-plan panel. The selected flags on the two plan wrappers are shared state that the
 * premium card's click reads to decide which purchase to start, and onDestroy disconnects the view
 * model.
 */
package com.talrevex.gallery.mainui

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Paint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.ads.AdBannerActivity
import app.folder.PurchaseViewModel
import app.settings.PrivatePreferenceHelper
import app.ui.activityutils.AttributeResolver
import app.ui.activityutils.setOnSingleClickListener
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.lang.ref.WeakReference
import java.text.NumberFormat
import java.util.Currency

class PGIAPActivity : AdBannerActivity() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes; onDestroy
     * still calls disconnect on each destroy.
     */
    private val viewModel: PurchaseViewModel by viewModels()

    /**
     * Kept as fields so showStrikethroughPrice can reach them outside onCreate; they stay null
     * until onCreate assigns them.
     */
    private var yearlyPriceView: TextView? = null
    private var yearlyCaptionView: TextView? = null
    private var lifetimePriceView: TextView? = null
    private var lifetimeCaptionView: TextView? = null

    private var premiumCard: View? = null
    private var upgradeButton: Button? = null
    private var currentPlanCard: View? = null
    /**
     * Null until onCreateOptionsMenu runs; the purchase observer's safe call skips it if it fires
     * before the menu exists, leaving the menu's own initial visibility.
     */
    private var copyIdItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pg_iapactivity)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Started before the observers are attached; LiveData hands observers its latest value
        // once they start, so an early result is not lost.
        viewModel.refreshPurchases()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }

        val btnYearlyPlanWrapper = findViewById<View>(R.id.btnYearlyPlanWrapper)
        val btnLifeTimePlanWrapper = findViewById<View>(R.id.btnLifeTimePlanWrapper)
        // Lifetime is preselected, so tapping the premium card without choosing a plan starts the
        // lifetime purchase.
        btnLifeTimePlanWrapper.isSelected = true

        // The two listeners together keep exactly one wrapper selected, which the premium card
        // click relies on.
        btnYearlyPlanWrapper.setOnClickListener { view ->
            selectYearlyPlan(btnYearlyPlanWrapper, btnLifeTimePlanWrapper, view)
        }
        btnLifeTimePlanWrapper.setOnClickListener { view ->
            selectLifetimePlan(btnYearlyPlanWrapper, btnLifeTimePlanWrapper, view)
        }

        yearlyPriceView = findViewById(R.id.txtPriceYearly)
        yearlyCaptionView = findViewById(R.id.txtPriceYearlyCaption)
        lifetimePriceView = findViewById(R.id.txtPriceLifeTime)
        lifetimeCaptionView = findViewById(R.id.txtPriceLifeTimeCaption)

        val txtChoosePlan = findViewById<TextView>(R.id.txtChoosePlan)
        val txtGetPremiumTitle = findViewById<TextView>(R.id.txtGetPremiumTitle)
        val txtGetPremiumBody = findViewById<TextView>(R.id.txtGetPremiumBody)
        val btnUnSubScribe = findViewById<Button>(R.id.btnUnSubScribe)
        val btnSupport = findViewById<Button>(R.id.btnSupport)
        val txtThanks1 = findViewById<TextView>(R.id.txtThanks1)
        val txtThanks2 = findViewById<TextView>(R.id.txtThanks2)
        val txtCurrentPlan = findViewById<TextView>(R.id.txtCurrentPlan)

        viewModel.subscriptionPrices.observe(this) { prices ->
            if (prices != null) {
                // Only the "yearly_1" entry is used; if it is absent the price views keep their
                // layout text.
                val yearly = prices["yearly_1"]
                if (yearly != null) {
                    yearlyPriceView?.text = yearly.price
                    yearlyCaptionView?.text = getString(R.string.caption_yearly)
                }
            }
            // Runs even when the map is null, so the strikethrough caption can be hidden when
            // either price is missing.
            showStrikethroughPrice()
        }

        viewModel.adfreePrices.observe(this) { prices ->
            if (prices != null) {
                val lifetime = prices["lifetime_adfree"]
                if (lifetime != null) {
                    lifetimePriceView?.text = lifetime.price
                    lifetimeCaptionView?.text = getString(R.string.caption_life_time)
                }
            }
            // Observers are only notified after the activity starts, by which point upgradeButton
            // has been assigned below, so this safe call finds the button.
            if (prices != null) {
                val upgrade = prices["upgrade_adfree"]
                if (upgrade != null) {
                    upgradeButton?.text = getString(R.string.sub_upgrade_plan, upgrade.price)
                }
            }
            showStrikethroughPrice()
        }

        premiumCard = findViewById(R.id.ccPremium)
        upgradeButton = findViewById(R.id.ccUpgrade)
        currentPlanCard = findViewById(R.id.ccCurrentPlan)

        // onClick subscribe
        premiumCard?.setOnSingleClickListener {
            // Both checks run independently, but the selection listeners ensure only one is true,
            // so one purchase flow starts per click.
            if (btnYearlyPlanWrapper.isSelected) {
                viewModel.purchaseYearly(
                    WeakReference(this)
                )
            }
            if (btnLifeTimePlanWrapper.isSelected) {
                viewModel.purchaseLifetime(
                    WeakReference(this)
                )
            }
        }


        // The label comes from the "upgrade_adfree" price; the click goes through
        // restorePurchases, which starts purchaseUpgrade.
        upgradeButton?.setOnSingleClickListener {
            restorePurchases()
        }

        // Does nothing while there is no purchase; an auto-renewing purchase routes to
        // subscribeYearly, any other to purchaseYearly, matching the un_subscribe or re_subscribe
        // label set below.
        btnUnSubScribe?.setOnSingleClickListener {
            viewModel.purchaseResult.value?.let {
                if (it.isAutoRenewing) {
                    viewModel.subscribeYearly(
                        WeakReference(this)
                    )
                } else {
                    viewModel.purchaseYearly(
                        WeakReference(this)
                    )
                }
            }
        }

        viewModel.purchaseResult.observe(this) { purchaseInfo ->
            val isSubscribe = purchaseInfo?.sku == "yearly_1"
            val isPurChase =
                purchaseInfo?.sku == "lifetime_adfree" || purchaseInfo?.sku == "upgrade_adfree"
            // The copy-ID menu item is offered only while a purchase exists.
            copyIdItem?.isVisible = purchaseInfo != null
            // No purchase: show the plan chooser and premium card, hide the current-plan panel and
            // upgrade button.
            if (purchaseInfo == null) {
                btnYearlyPlanWrapper.isEnabled = true
                btnYearlyPlanWrapper.visibility = View.VISIBLE
                btnLifeTimePlanWrapper.isEnabled = true
                btnLifeTimePlanWrapper.visibility = View.VISIBLE
                premiumCard?.isEnabled = true
                premiumCard?.visibility = View.VISIBLE
                currentPlanCard?.visibility = View.GONE
                upgradeButton?.visibility = View.GONE
                txtChoosePlan?.text = getString(R.string.sub_choose_plan)
                txtChoosePlan?.setTextColor(ContextCompat.getColor(this, R.color.inverseNormalColor))
                txtGetPremiumTitle?.text = getString(R.string.sub_title)
                txtGetPremiumBody?.text = getString(R.string.sub_body)
            } else {
                txtChoosePlan?.text = getString(R.string.sub_current_plan)
                txtChoosePlan?.setTextColor(ContextCompat.getColor(this, R.color.subScribeColor))
                txtGetPremiumTitle?.text = getString(R.string.subscribed_title)
                txtGetPremiumBody?.text = getString(R.string.subscribed_body)
                btnYearlyPlanWrapper.isEnabled = false
                // INVISIBLE rather than GONE keeps the chooser's space in the layout.
                btnYearlyPlanWrapper.visibility = View.INVISIBLE
                btnLifeTimePlanWrapper.isEnabled = false
                btnLifeTimePlanWrapper.visibility = View.INVISIBLE
                premiumCard?.isEnabled = false
                premiumCard?.visibility = View.INVISIBLE
                currentPlanCard?.visibility = View.VISIBLE
                // Example: a "yearly_1" purchase gets the yearly title; an unrecognised sku also
                // gets the yearly title, because only isPurChase selects the lifetime text.
                txtCurrentPlan.text =
                    getString(if (isPurChase) R.string.sub_title_plan_life_time else R.string.sub_title_plan_year)
                if (isSubscribe) {
                    upgradeButton?.visibility = View.VISIBLE
                    btnUnSubScribe?.visibility = View.VISIBLE
                    btnSupport?.visibility = View.VISIBLE
                    txtThanks1.text = getString(R.string.plan_yearly_thanks_msg_1)
                    // purchaseInfo is smart-cast non-null here because the null case took the
                    // other branch.
                    if (purchaseInfo.isAutoRenewing) {
                        txtThanks2.text = getString(R.string.plan_yearly_thanks_msg_2)
                        txtThanks2?.visibility = View.VISIBLE
                        btnUnSubScribe?.text = getString(R.string.un_subscribe)
                    } else {
                        txtThanks2?.visibility = View.GONE
                        btnUnSubScribe?.text = getString(R.string.re_subscribe)
                    }
                } else {
                    // Every non-yearly purchase, including an unrecognised sku, gets the lifetime
                    // thanks text and no unsubscribe or upgrade button.
                    btnUnSubScribe?.visibility = View.GONE
                    btnSupport?.visibility = View.VISIBLE
                    upgradeButton?.visibility = View.GONE
                    txtThanks1?.text = getString(R.string.plan_lifetime_thanks_msg_1)
                }
            }
        }
    }

    private fun selectYearlyPlan(
        yearlyWrapper: View,
        lifetimeWrapper: View,
        view: View
    ) {
        // The view argument goes unread; selection depends only on the two wrapper flags.
        yearlyWrapper.isSelected = true
        lifetimeWrapper.isSelected = false
    }

    private fun selectLifetimePlan(
        yearlyWrapper: View,
        lifetimeWrapper: View,
        view: View
    ) {
        yearlyWrapper.isSelected = false
        lifetimeWrapper.isSelected = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pg_menu_iap, menu)
        copyIdItem = menu.findItem(R.id.item_copy_id)
        // copyIdItem keeps the visibility from the menu resource until the next purchaseResult
        // emission sets it.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disconnect()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow goes through the back dispatcher, then falls through to
                // super like the other items.
                this.onBackPressedDispatcher.onBackPressed()
            }
            R.id.item_copy_id -> copyUidToClipboard()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun copyUidToClipboard() {
        // Reads a stored identifier; when none is stored, the current time in milliseconds is
        // copied instead, so the value is not stable across taps.
        val hasUid = PrivatePreferenceHelper.INSTANCE.getString2(this, "HAVE_COLLECTED_INFORMATION_UID", null)
        val uid = hasUid ?: System.currentTimeMillis().toString() // Fallback in case it's null
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("uid", uid)
        clipboard.setPrimaryClip(clip)
        AttributeResolver.showToast(this, R.string.support_uid_copy)
    }

    /**
     * Replaces the lifetime caption text set by the price observer with thirty times the yearly
     * price, struck through. It is hidden when either plan's details or the yearly amount are
     * missing, and it is re-run by both price observers because the two maps can arrive in either
     * order.
     */
    private fun showStrikethroughPrice() {
        val textView = lifetimeCaptionView ?: return
        val yearlyDetails = viewModel.subscriptionPrices.value?.get("yearly_1")
        val lifetimeDetails = viewModel.adfreePrices.value?.get("lifetime_adfree")
        
        if (yearlyDetails == null || lifetimeDetails == null || yearlyDetails.priceAmount == null) {
            textView.visibility = View.GONE
            return
        }
        
        try {
            val formatter = NumberFormat.getCurrencyInstance()
            // Currency.getInstance throws on an unknown code; the catch below then leaves the
            // caption as it was.
            formatter.currency = Currency.getInstance(yearlyDetails.priceCurrencyCode)
            
            // 30years = 1Lifetime
            val yearlyAmount = yearlyDetails.priceAmount
            // Example: a yearly amount of 2.5 gives 75.0, formatted in the yearly plan's currency
            // with the device locale's layout.
            val price30Years = yearlyAmount * 30.0
            
            val savedStr = formatter.format(price30Years)
            
            // Set text
            textView.text = savedStr
            // OR-ing keeps any paint flags already set while adding the strikethrough.
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textView.visibility = View.VISIBLE
        } catch (e: Exception) {
            // Crash-safe formatting failure
        }
    }

    /**
     * Starts the upgrade purchase flow with a weak reference to this activity.
     */
    private fun restorePurchases() {
        viewModel.purchaseUpgrade(
            WeakReference(this)
        )
    }
}
