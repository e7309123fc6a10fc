package app.folder

import app.file.operations.MoveOperation

internal fun moveFilesContinuation(viewModel: PhotoViewModel, operation: MoveOperation) {
    // Runs synchronously on the caller; no dispatcher switch happens here.
    viewModel.peekThumbnailLoader().load(operation)
}
