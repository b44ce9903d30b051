package splash

/**
 * Receives the outcome of a baseline profile install run by [SplashScreen]'s first constructor:
 * [onCompressedAsset] when the profile asset is stored compressed and cannot be opened as a file
 * descriptor, and [onResult] with a result code and its data (a Throwable for the error codes).
 */
interface ResultListener {
    fun onCompressedAsset()

    fun onResult(code: Int, data: Any?)
}
