/*
 * Reads and writes the locale list of an Android Configuration, unwrapping a LocaleListCompat to
 * its platform LocaleList when writing.
 */
package app.locale;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocales {

    public static LocaleList getLocales(Configuration config) {
        return config.getLocales();
    }

    public static void setLocales(Configuration config, LocaleListCompat list) {
        config.setLocales(list.locales.list);
    }
}
