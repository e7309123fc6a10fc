/*
 * Supplies the CreationExtras that ViewModelLazy uses when SecurityActivity first creates its
 * question view model, taking the optional producer's extras when there are any.
 */
package com.talrevex.gallery.mainui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class QuestionCreationExtras extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public QuestionCreationExtras(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        extrasProducer = function0;
        activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = extrasProducer;
        // A null producer or a null result from it selects the activity's default extras;
        // SecurityActivity passes null, so the defaults are what its question view model receives.
        return (producer == null || (extras = (CreationExtras) producer.invoke()) == null) ? activity.getDefaultViewModelCreationExtras() : extras;
    }
}
