/*
 * Animator listener whose callbacks all keep AnimatorListenerAdapter's empty bodies.
 */
package com.talrevex.gallery.mainui.mainwidget.mainfastscroll;

import android.animation.AnimatorListenerAdapter;

public final class NoOpAnimatorListener extends AnimatorListenerAdapter {
    NoOpAnimatorListener() {}
}
