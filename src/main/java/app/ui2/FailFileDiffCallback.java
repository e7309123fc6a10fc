/*
 * Tells ListAdapter how to diff FailFileItem lists. Both methods apply the same test: view type,
 * operation uuid and loading status must match, and then the error counts of the two results must
 * be equal, where a missing result or error list counts as null rather than zero.
 */
package app.ui2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import app.data.room.ErrorResponse;
import app.data.room.OperationResult2;

import java.util.ArrayList;

public final class FailFileDiffCallback extends DiffUtil.ItemCallback<FailFileItem> {
    @Override
    public boolean areItemsTheSame(FailFileItem oldItem, FailFileItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Any mismatch in view type, uuid or loading status ends the check; a change in error
        // count also fails it, so such a row is handled as one item removed and another inserted
        // rather than as a change.
        if (oldItem.getViewType() != newItem.getViewType() || !Intrinsics.areEqual((Object) oldItem.getFileOperation().getUuid(), (Object) newItem.getFileOperation().getUuid()) || oldItem.getFileOperation().getLoadingStatus() != newItem.getFileOperation().getLoadingStatus()) {
            return false;
        }
        Integer num = null;
        OperationResult2 result = oldItem.getFileOperation().getResult();
        ArrayList<ErrorResponse> oldErrors;
        // Example: no result gives null while an empty error list gives 0, so these two compare as
        // different.
        Integer valueOf = (result == null || (oldErrors = result.getErrors()) == null) ? null : Integer.valueOf(oldErrors.size());
        OperationResult2 result2 = newItem.getFileOperation().getResult();
        if (result2 != null) {
            ArrayList<ErrorResponse> newErrors = result2.getErrors();
            if (newErrors != null) {
                num = Integer.valueOf(newErrors.size());
            }
        }
        // areEqual treats two nulls as equal, so two items that both lack a result or error list
        // match.
        return Intrinsics.areEqual((Object) valueOf, (Object) num);
    }

    @Override
    public boolean areContentsTheSame(FailFileItem oldItem, FailFileItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Same rule as areItemsTheSame, so fields outside this test, such as the path or error
        // text, never make a row rebind on their own.
        if (oldItem.getViewType() != newItem.getViewType() || !Intrinsics.areEqual((Object) oldItem.getFileOperation().getUuid(), (Object) newItem.getFileOperation().getUuid()) || oldItem.getFileOperation().getLoadingStatus() != newItem.getFileOperation().getLoadingStatus()) {
            return false;
        }
        Integer num = null;
        OperationResult2 result = oldItem.getFileOperation().getResult();
        ArrayList<ErrorResponse> oldErrors;
        Integer valueOf = (result == null || (oldErrors = result.getErrors()) == null) ? null : Integer.valueOf(oldErrors.size());
        OperationResult2 result2 = newItem.getFileOperation().getResult();
        if (result2 != null) {
            ArrayList<ErrorResponse> newErrors = result2.getErrors();
            if (newErrors != null) {
                num = Integer.valueOf(newErrors.size());
            }
        }
        return Intrinsics.areEqual((Object) valueOf, (Object) num);
    }
}
