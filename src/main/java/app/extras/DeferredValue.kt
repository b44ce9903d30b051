package app.extras

import app.functions.BooleanCallback
import keys.Key2
import kotlin.jvm.internal.c_2

/**
 * Holds a [key] together with the [initializer] given for it.
 */
class DeferredValue(key: c_2, val initializer: BooleanCallback) {
    /**
     * Exposes the constructor key under the Key2 type.
     */
    val key: Key2 = key
}
