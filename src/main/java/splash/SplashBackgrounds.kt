package splash

/**
 * Baseline profile format versions, the four bytes that follow the profile magic. [SplashScreen]'s
 * first constructor picks the one the running SDK's ART expects.
 */
object SplashBackgrounds {
    @JvmField
    val FOR_SDK_31_TO_34 = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '5'.code.toByte(), 0)

    @JvmField
    val FOR_SDK_28_TO_30 = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '0'.code.toByte(), 0)

    @JvmField
    val FOR_SDK_27 = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '9'.code.toByte(), 0)

    @JvmField
    val FOR_SDK_26 = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '5'.code.toByte(), 0)
}
