package app.background

/**
 * Told the result of an app-lock check by the lock sheet: [hash] and [type] of the protection that
 * was entered, and whether it [success]fully unlocked.
 */
interface SecurityCallback {
    fun securityCallback(hash: String, type: Int, success: Boolean)
}
