package text

/**
 * The code's hidden-string helper. It decodes nothing: it returns what it is given, so the links
 * built from it stay as the code writes them (the store-page links therefore don't resolve).
 */
object StringCodec {
    @JvmStatic
    fun decode(value: String): CharSequence = value
}
