/*
 * Base for screens that start an activity or an intent sender and pass the result to a
 * ResultCallback. Both launchers share a single pending callback: each launch stores the callback,
 * and whichever result arrives next takes it and clears it. The class also attaches an explosion
 * effect layer lazily and offers accessors that return the activity itself.
 */
package com.talrevex.gallery.mainui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import app.callbacks.ResultCallback
import explosion.ExplosionField

/**
 * Base of every screen: starts activities for a result and hands the result to the caller's
 * callback.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Only one callback is held at a time; every launch overwrites it.
     */
    private var pendingCallback: ResultCallback? = null

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val callback = pendingCallback
            // Cleared before the call, so a callback that starts another launch keeps the callback
            // it sets.
            pendingCallback = null
            callback?.onResult(result)
        }

    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            val callback = pendingCallback
            pendingCallback = null
            callback?.onResult(result)
        }

    open fun requiresPermission(): Boolean? = true

    open fun isBannerEnabled(): Boolean = true

    open fun refreshContent() {}

    private var explosionField: ExplosionField? = null

    /** Whether the screen is on view (started and not yet stopped). */
    val isVisible: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** Prepares the layer on which removed items vanish. */
    fun initHelper() {
        getExplosionField()
    }

    /**
     * Attached at most once and cached. The result is null while the activity has no window.
     */
    fun getExplosionField(): ExplosionField? =
        explosionField ?: window?.let { ExplosionField.attach(this).also { explosionField = it } }

    fun launchForResult(intent: Intent, callback: ResultCallback?) {
        pendingCallback = callback
        resultLauncher.launch(intent)
    }

    fun startActivityWithTransition(intent: Intent, view: View, transitionName: String, callback: ResultCallback?) {
        pendingCallback = callback
        // The transition animates the given view, matched by transitionName, into the started
        // screen.
        resultLauncher.launch(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, transitionName))
    }

    /** Shows a system confirmation (such as moving media to the trash) and hands on its result. */
    fun launchPermissionRequest(request: IntentSenderRequest, callback: ResultCallback?) {
        pendingCallback = callback
        intentSenderLauncher.launch(request)
    }

    /**
     * These accessors all return this activity itself.
     */
    fun requireContext(): Context = this

    fun requireActivity(): BaseActivity = this

    fun getHostContext(): Context = this

    fun getSelfActivity(): BaseActivity = this

    /**
     * Runs the reverse shared-element transition, if there is one, before finishing.
     */
    fun navigateBack() = supportFinishAfterTransition()

    fun closeScreen() = supportFinishAfterTransition()
}
