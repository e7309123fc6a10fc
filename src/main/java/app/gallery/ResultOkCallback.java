package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.result.ActivityResult;

/**
    Function1 implementation that invokes the given callback when the Activity Result indicates that the action was confirmed (RESULT_OK).
    Used in showPermissionDialog().
 */
final class ResultOkCallback extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    private final Function0<Unit> callback;

    ResultOkCallback(Function0<Unit> function0) {
        super(1);
        this.callback = function0;
    }

    @Override
    public Unit invoke(ActivityResult activityResult) {
        onResult(activityResult);
        return Unit.INSTANCE;
    }
    public final void onResult( ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // -1 is Activity.RESULT_OK; any other result code, including cancel, drops the callback.
        if (it.getResultCode() == -1) {
            callback.invoke();
        }
    }
}
