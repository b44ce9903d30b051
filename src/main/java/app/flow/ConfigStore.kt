/*
 * Pairs a lock from LockFactory with a ConfigHolder built from the given config.
 */
package app.flow

import app.locks.LockFactory
import kotlinx.coroutines.sync.b_2

class ConfigStore(config: StoreConfig) {
    val mutex: b_2 = LockFactory.newLock()
    val store: ConfigHolder = ConfigHolder(config)
}
