/*
 * Reads and switches the per-app locale through AppCompatDelegate between Arabic and French.
 */
package ma.fne.promotionpoints

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

object LocaleUtils {

    /** Default to Arabic when no application locale has been set yet. */
    fun ensureDefaultArabic() {
        val current = AppCompatDelegate.getApplicationLocales()
        // An empty list means the app follows the system locale, so Arabic is forced only on that
        // first run.
        if (current.size() == 0) {
            setArabic()
        }
    }

    fun setArabic() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ar"))
    }

    fun setFrench() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("fr"))
    }

    val isArabicNow: Boolean
        get() {
            val locales = AppCompatDelegate.getApplicationLocales()
            val tags = locales.toLanguageTags()
            // Tags such as "ar-MA" also match, but an empty list returns false even on an Arabic
            // device.
            return tags.startsWith("ar")
        }
}
