package preview

/** The theme preview screen's answer to its apply-success dialog's Done button. */
interface ThemePreviewListener {
    fun onDoneInternal()
}
