/*
 * Supplies CreationExtras for building a view model: the producer's result when a producer is set,
 * otherwise the activity's defaults.
 */
package com.talrevex.gallery.mainui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) {
    operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
