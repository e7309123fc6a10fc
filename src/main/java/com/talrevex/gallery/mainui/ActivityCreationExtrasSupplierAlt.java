/*
 * Serves as the extras argument of ViewModelLazy for FolderViewModel in FolderActivity. invoke
 * runs only when that view model is first requested. Because FolderActivity gives null as the
 * producer, the activity's default creation extras are what the folder view model factory receives
 * there.
 */
package com.talrevex.gallery.mainui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies CreationExtras: those of the producer when it gives non-null extras,
 * otherwise the activity's default extras.
 */
public final class ActivityCreationExtrasSupplierAlt extends Lambda<CreationExtras> implements Function0<CreationExtras> {

     /**
      * May be null, in which case the producer step is skipped entirely.
      */
     final Function0 extrasProducer;
     final ComponentActivity activity;

    public ActivityCreationExtrasSupplierAlt(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        if (function0 != null) {
            creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        creationExtras = this.activity.getDefaultViewModelCreationExtras();
        // The null check turns a missing default into an immediate failure here, rather than
        // passing null on to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        return creationExtras;
    }
}
