package app.locale2

/** The device's language and time zone, as [SystemLocaleInfo] reads them. */
interface LocaleInfo {
    fun getLanguage(): String

    fun getTimeZoneId(): String
}
