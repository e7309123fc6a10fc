/*
 * Hands out the activity's ViewModelStore, reading it at each invoke rather than at construction.
 */
package com.talrevex.gallery.mainui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
