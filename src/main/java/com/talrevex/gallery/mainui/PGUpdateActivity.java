/*
 * Update screen that loops a Lottie animation tinted with theme colors and sends the user to the
 * app's store listing when the update button is tapped. Back presses move the whole task to the
 * background instead of finishing this activity. Other screens get the launch Intent from the
 * static LAUNCHER.
 */
package com.talrevex.gallery.mainui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.util.Log;
import android.view.View;

import app.ui.activityutils.ActivityUtilsKt;
import app.ui.activityutils.AttributeResolver;
import app.ui.activityutils.PurchaseFormatter;

import androidx.activity.OnBackPressedCallback;

import app.ads.AdBannerActivity;
import app.ads.MarketLinks;

import com.airbnb.lottie.LottieAnimationView;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.model.KeyPath;

public final class PGUpdateActivity extends AdBannerActivity {
    /**
     * The shared launcher; callers use LAUNCHER.createIntent(context) to build the Intent that
     * opens this screen.
     */
    public static final Launcher LAUNCHER = new Launcher(null);


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pg_update);
        ActivityUtilsKt.enableShortEdgeCutout(this);
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottieViewForUpdate);
        // A repeat count of -1 makes the animation loop indefinitely.
        lottieAnimationView.setRepeatCount(-1);
        // The "**" segment matches every element at any depth under Group 1 of the named layer, so
        // the whole group is recolored.
        KeyPath Layer7Outlines = new KeyPath("Layer 7 Outlines", "Group 1", "**");
        KeyPath Layer6Outlines = new KeyPath("Layer 6 Outlines", "Group 1", "**");
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lottieViewForUpdate");
        // Each color is resolved from a theme attribute, so the animation follows the current
        // theme: the layer 7 group takes the tertiary container color and the layer 6 group takes
        // the color drawn on it.
        PurchaseFormatter.applyLottieColor(lottieAnimationView, AttributeResolver.resolveAttribute(this, R.attr.colorTertiaryContainer, new TypedValue(), true), Layer7Outlines);
        PurchaseFormatter.applyLottieColor(lottieAnimationView, AttributeResolver.resolveAttribute(this, R.attr.colorOnTertiaryContainer, new TypedValue(), true), Layer6Outlines);
        // Fires once the composition has loaded and passes it to logComposition.
        lottieAnimationView.addLottieOnCompositionLoadedListener(composition -> logComposition(composition));
        // Registered as enabled, this callback replaces the default back handling for as long as
        // the activity is alive.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                moveTaskToBack(true);
            }
        });
        PGUpdateActivity activity = this;
        // The activity is captured here so the static handler gets the instance together with the
        // clicked view.
        findViewById(R.id.btnUpdate).setOnClickListener(view -> openStore(activity, view));
    }

    private static final void logComposition(LottieComposition lottieComposition) {
        // Writes the composition's string form to the log under the "Composition" tag.
        Log.println(7, "Composition", String.valueOf(lottieComposition));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private static final void openStore(final PGUpdateActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Tries the Play Store app first, then any market handler, then the web listing
        try {
            // Every attempt targets a listing built from the store prefix plus this app's package
            // name; setPackage in the first attempt limits handling to the Play Store app.
            Uri marketUri = Uri.parse(MarketLinks.getMarketUrlPrefix() + activity.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", marketUri);
            intent.setPackage("com.android.vending");
            intent.addFlags(337641472);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                // The same market URI is tried again without setPackage, so any installed app that
                // handles it may respond.
                Uri fallbackUri = Uri.parse(MarketLinks.getMarketUrlPrefix() + activity.getPackageName());
                Intent intent2 = new Intent("android.intent.action.VIEW", fallbackUri);
                intent2.addFlags(337641472);
                activity.startActivity(intent2);
            } catch (ActivityNotFoundException e2) {
                // The last fallback opens the web listing; this call is outside any try, so an
                // ActivityNotFoundException here leaves the click handler.
                Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(new Intent("android.intent.action.VIEW", webUri));
            }
        }
    }


    /**
     * Builds the explicit Intent that starts PGUpdateActivity.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, PGUpdateActivity.class);
        }
    }
}
