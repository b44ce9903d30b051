/*
 * Supplies callers with the Random object produced by one LocalFactory instance.
 */
package random

import app.crypto.LocalFactory
import java.util.Random

class RandomHolder: RandomProvider() {
    @JvmField
    val random = LocalFactory(1)

    override fun getRandom(): Random {
        return random.get() as Random
    }
}
