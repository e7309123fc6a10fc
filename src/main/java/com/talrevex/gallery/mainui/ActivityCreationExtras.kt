/*
 * Supplies CreationExtras for view-model creation: the given producer's result when the producer
 * exists and returns non-null, otherwise the activity's default extras.
 */
package com.talrevex.gallery.mainui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtras(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
