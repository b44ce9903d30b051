/*
 * Reports the JVM's current default language and time zone ID, read afresh on every call.
 */
package app.locale2

import java.util.Locale
import java.util.TimeZone

class SystemLocaleInfo : LocaleInfo {
    override fun getLanguage(): String {
        val language: String = Locale.getDefault().getLanguage()
        return language
    }

    override fun getTimeZoneId(): String {
        val id: String = TimeZone.getDefault().getID()
        return id
    }
}
