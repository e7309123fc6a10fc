/*
 * Gates the app on storage permission: each onResume re-runs checkPermissionAndFinish, which
 * either shows the action button or, once access is granted, finishes the screen. When opened
 * normally, a grant sets activity_executed in the "ActivityPREF" preferences, starts the media
 * scan and background work, and opens MainActivity. When opened with IS_ASK_PERMISSION set, a
 * grant only returns RESULT_OK to the caller. Both grant paths enable PGIntentReceiver before
 * finishing, and Back sends the whole task to the background instead of leaving this screen.
 */
package com.talrevex.gallery.mainui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.text.HtmlCompat;

import com.talrevex.gallery.PGIntentReceiver;
import com.talrevex.gallery.ads.AdManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ads.AdBannerActivity;
import app.ui.activityutils.ActivityUtilsKt;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import kotlin.jvm.internal.StringCompanionObject;

public final class PGPermissionActivity extends AdBannerActivity {

    /**
     * Intent extra read in onCreate; when it is absent the value is false, which selects the full
     * start-up path in checkPermissionAndFinish.
     */
    private final String askPermissionKey = "IS_ASK_PERMISSION";

    private boolean askPermission;

    private MaterialButton actionButton;

    /**
     * The enabled state is kept by the package manager, and DONT_KILL_APP keeps the running
     * process alive through the change.
     */
    private void enableReceiver() {
        PackageManager pm = getPackageManager();
        ComponentName componentName = new ComponentName(this, PGIntentReceiver.class);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void checkPermissionAndFinish() {
        if (ActivityUtilsKt.checkStoragePermission(this, false)) {
            // With askPermission false this screen is the launch path, so it also starts
            // MainActivity; with true it only reports success to the activity that started it.
            if (!askPermission) {
                SharedPreferences.Editor prefs = getSharedPreferences("ActivityPREF",
                        MODE_PRIVATE).edit();
                prefs.putBoolean("activity_executed", true);
                prefs.apply();
                ActivityUtilsKt.startMediaScan(this);
                ActivityUtilsKt.enqueueAiWork(this, true);

                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isStartFromLoading", true);
                startActivity(intent);
                actionButton.setVisibility(View.GONE);
            } else {
                setResult(RESULT_OK);
            }
            // Reached only after permission is confirmed, so this screen never enables the
            // receiver while access is missing.
            enableReceiver();
            finish();
        } else {
            // The button is shown here and hidden on the start-up path, so it is on screen only
            // while access is missing.
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pg_permission);
        actionButton = findViewById(R.id.pixelbutton);
        askPermission = getIntent().getBooleanExtra(askPermissionKey, false);

        actionButton.setOnClickListener(view -> {
            requestPermission();
        });
        // Back leaves the activity in place and only moves the task behind others, so coming back
        // resumes this screen and checks the permission again.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                moveTaskToBack(true);
            }
        });

        MaterialTextView details = findViewById(R.id.titlePermissionRequireDetails);
        StringCompanionObject stringsHelper = StringCompanionObject.INSTANCE;
        // The policy link fills the format placeholder in the string resource.
        // FROM_HTML_MODE_LEGACY turns the markup into spans, and LinkMovementMethod below makes
        // the links in it tappable.
        String format = String.format(getString(R.string.why_permission_require_details),
                "https://support.google.com/googleplay/android-developer/answer/10467955");
        Spanned spanned = HtmlCompat.fromHtml(format, HtmlCompat.FROM_HTML_MODE_LEGACY);
        details.setText(spanned);
        details
                .setMovementMethod(LinkMovementMethod
                        .getInstance());
    }

    @Override
    public void onResume() {
        // The check runs before super.onResume and may call finish at once, so an already granted
        // permission skips the screen on every resume.
        checkPermissionAndFinish();
        AdManager.INSTANCE.setCurrentScreen(0);
        super.onResume();
    }

    private void requestPermission() {
        ActivityUtilsKt.checkStoragePermission(this, true);
    }
}
