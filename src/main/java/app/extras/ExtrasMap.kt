package app.extras

/**
 * [Extras] whose map starts as a copy of the entries of [initialExtras].
 * Values are looked up in that map by their key.
 */
class ExtrasMap(initialExtras: Extras = ExtrasDefaults.Empty) : Extras() {

    init {
        // Copies every entry of initialExtras into this map at construction.
        map.putAll(initialExtras.map)
    }

    /**
     * Returns null for an absent key. The cast is unchecked, so a value of the wrong type fails
     * only where the caller uses it.
     */
    override fun <T : Any> get(key: ExtraKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

}
