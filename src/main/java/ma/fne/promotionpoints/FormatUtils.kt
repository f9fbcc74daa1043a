/*
 * Formats numbers and dates for display with Locale.US, so digits stay Latin whatever the app
 * locale is.
 */
package ma.fne.promotionpoints

import java.util.Locale

object FormatUtils {
    fun int(v: Int): String = String.format(Locale.US, "%d", v)
    fun double2(v: Double): String {
        // A whole value prints without decimals: 12.0 gives "12" and 12.5 gives "12.50".
        return if (v == v.toInt().toDouble()) int(v.toInt())
        else String.format(Locale.US, "%.2f", v)
    }
    fun date(day: Int, month: Int, year: Int): String =
        String.format(Locale.US, "%02d/%02d/%04d", day, month, year)
}
