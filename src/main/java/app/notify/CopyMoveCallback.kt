package app.notify

/**
 * Receives the outcome of a copy or move: where the files went, whether it was a copy, whether
 * every file made it, and whether a single file was involved.
 */
interface CopyMoveCallback {
    fun onCopyMoveResult(destinationPath: String, isCopy: Boolean, isComplete: Boolean, isSingleFile: Boolean)
}
