/*
 * Records the outcome of a file operation: an optional destination path, a list of error entries
 * and a time stamp. Its toString writes those fields out as JSON through Gson. The shared
 * factory's addError appends one error to a given result, or to a new default result when none is
 * given, and returns it so that calls can chain.
 */
package app.data.room;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OperationResult2 {
    public static final ErrorFactory factory = new ErrorFactory((DefaultConstructorMarker)null);
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("destinationPath")
    private final String destinationPath;
    /**
     * This field is serialized under the JSON key errorCode rather than errors, and the
     * constructor rejects a null list.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("errorCode")
    private final ArrayList<ErrorResponse> errors;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("timeStamp")
    private final long timeStamp;

    public OperationResult2( String destinationPath,  ArrayList<ErrorResponse> errors, long timeStamp) {
        Intrinsics.checkNotNullParameter(errors, "errorCode");
        this.destinationPath = destinationPath;
        this.errors = errors;
        this.timeStamp = timeStamp;
    }


    /**
     * Each set mask bit replaces one argument with a default: bit 1 gives a null path, bit 2 a new
     * empty list and bit 4 the current time in milliseconds. Mask 7 = 1+2+4 replaces all three,
     * while mask 2 alone keeps the given path and time.
     */
    public OperationResult2( String destinationPath,  ArrayList errors, long timeStamp, int index3, DefaultConstructorMarker constructorMarker) {
        this((index3 & 1) != 0 ? null : destinationPath,
                        (index3 & 2) != 0 ? new ArrayList<ErrorResponse>() : errors, (index3 & 4) != 0 ? System.currentTimeMillis() : timeStamp);
    }

    /**
     * Passes mask 7 so that every field gets its default.
     */
    public OperationResult2() {
        this( (String)null, (ArrayList)null, 0L, 7, (DefaultConstructorMarker)null);
    }


    public final ArrayList<ErrorResponse> getErrors() {
        return this.errors;
    }

    public boolean equals( Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof OperationResult2)) {
            return false;
        } else {
            OperationResult2 other = (OperationResult2)object;
            if (!Intrinsics.areEqual(this.destinationPath, other.destinationPath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errors, other.errors)) {
                return false;
            } else {
                return this.timeStamp == other.timeStamp;
            }
        }
    }

    public int hashCode() {
        String path = this.destinationPath;
        // A null path counts as 0; the list's hash depends on its current errors, so adding an
        // error changes the result.
        return ((path == null ? 0 : path.hashCode()) * 31 + this.errors.hashCode()) * 31 + Long.hashCode(this.timeStamp);
    }


    public  String toString() {
        String json = (new com.google.gson.Gson()).toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }

    public static final class ErrorFactory {

        public final OperationResult2 addError( String error, ErrorCode failCode, OperationResult2 result) {
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(failCode, "failCode");
            // A null result is replaced by a new default one, so the first call of a chain may
            // pass null.
            if (result == null) {
                result = new OperationResult2( (String)null, (ArrayList)null, 0L, 7, (DefaultConstructorMarker)null);
            }

            // Appends to the result's own list, changing a passed-in result in place rather than a
            // copy.
            result.getErrors().add(new ErrorResponse(error, failCode));
            return result;
        }

        private ErrorFactory() {
        }

        public ErrorFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
