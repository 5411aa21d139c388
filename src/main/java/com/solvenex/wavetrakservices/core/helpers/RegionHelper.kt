/*
 * Gives the country code of the system's primary locale, reading the locale list on API 24 and
 * above and the single legacy locale otherwise.
 */
package com.solvenex.wavetrakservices.core.helpers

import android.content.res.Resources
import android.os.Build
import java.util.Locale

val regionCode: String get() {
    val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        if (Resources.getSystem().configuration.locales.size() > 0) {
            Resources.getSystem().configuration.locales.get(0)
        } else {
            Resources.getSystem().configuration.locale
        }
    } else {
        Resources.getSystem().configuration.locale
    }
    return locale.country
}
