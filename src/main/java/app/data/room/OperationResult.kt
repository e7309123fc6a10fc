package app.data.room

/** The outcome of one file operation on one path: the new path, or why it failed. */
sealed class OperationResult {
    class SuccessResult(val path: String) : OperationResult()

    class ErrorResult(val message: String, val code: ErrorCode) : OperationResult()

    val isSuccess: Boolean
        get() = this is SuccessResult

    val asSuccess: SuccessResult
        get() = this as SuccessResult

    val asError: ErrorResult
        get() = this as ErrorResult
}
