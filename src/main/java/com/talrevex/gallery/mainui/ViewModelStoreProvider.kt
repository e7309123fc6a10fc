/*
 * Returns the activity's ViewModelStore, so view models are kept per activity.
 */
package com.talrevex.gallery.mainui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) {
    operator fun invoke(): ViewModelStore = activity.viewModelStore
}
