/*
 * Pairs an error message with an ErrorCode as an immutable value that Gson can serialize under the
 * keys "error" and "errorCode"; both fields must be non-null, and equality and hashing cover both.
 */
package app.data.room;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {
    /**
     * Expose matters only when Gson is built to skip unannotated fields; SerializedName fixes the
     * JSON key independently of the Java field name.
     */
    @SerializedName("error")
    @Expose
    private final String error;

    @SerializedName("errorCode")
    @Expose
    private final ErrorCode errorCode;

    /**
     * Intrinsics.checkNotNullParameter rejects a null argument with an exception naming the
     * parameter, which is what lets hashCode below dereference both fields.
     */
    public ErrorResponse(String error, ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.error = error;
        this.errorCode = errorCode;
    }

    public final String getError() {
        return this.error;
    }

    public final ErrorCode getErrorCode() {
        return this.errorCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse ErrorResponse = (ErrorResponse) obj;
        if (!Intrinsics.areEqual(this.error, ErrorResponse.error)) {
            return false;
        }
        return this.errorCode == ErrorResponse.errorCode;
    }

    public int hashCode() {
        return (this.error.hashCode() * 31) + this.errorCode.hashCode();
    }

    public String toString() {
        return "ErrorCode(error=" + this.error + ", errorCode=" + this.errorCode + ')';
    }
}
