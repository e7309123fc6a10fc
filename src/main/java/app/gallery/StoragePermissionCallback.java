package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.activityutils.AttributeResolver;

import androidx.activity.result.ActivityResult;

import com.talrevex.gallery.mainui.BaseActivity;

// Activity result callback that re-checks storage permission once the launched screen returns.
// If the permission is granted, it runs the pending callback.
final class StoragePermissionCallback extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    final BaseActivity $activity;
    private final Function0<Unit> $callback;


    @Override  // Function1
    public Unit invoke(ActivityResult p1) {
        onResult(p1);
        return Unit.INSTANCE;
    }
    /**
     * The result code is ignored; only the storage permission re-checked after the screen returns
     * decides whether the callback runs.
     */
    public final void onResult( ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (AttributeResolver.hasStoragePermission($activity)) {
            $callback.invoke();
        }
    }

    StoragePermissionCallback(BaseActivity baseActivity, Function0<Unit> function0) {
        super(1);
        this.$activity = baseActivity;
        this.$callback = function0;
    }
}
