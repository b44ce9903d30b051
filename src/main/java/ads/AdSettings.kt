package ads

/** App-wide ad settings shared by the ad screens; [items] is the list of ad items the app configured. */
class AdSettings private constructor() {
    var items: List<Any> = emptyList()

    companion object {
        private val instance = AdSettings()

        @JvmStatic
        fun getInstance(): AdSettings = instance
    }
}
