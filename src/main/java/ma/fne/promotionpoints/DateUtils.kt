/*
 * Parses and formats day/month/year dates held in DateParts. Parsing first checks the shape and
 * the numeric ranges cheaply, then lets a non-lenient GregorianCalendar reject dates the month
 * cannot hold. Both parsing and isValidDate report failure as null or false rather than throwing.
 */
package ma.fne.promotionpoints

import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {

    /** Strict dd/mm/yyyy parsing with real calendar validation. Returns null if invalid. */
    fun parseDateStrict(text: String): DateParts? {
        val t = text.trim()
        // Any surrounding space inside a part, as in "12 / 05/2020", makes toIntOrNull fail and
        // yields null.
        val parts = t.split("/")
        if (parts.size != 3) return null
        val dd = parts[0].toIntOrNull() ?: return null
        val mm = parts[1].toIntOrNull() ?: return null
        val yyyy = parts[2].toIntOrNull() ?: return null
        if (mm !in 1..12) return null
        if (dd !in 1..31) return null
        if (yyyy !in 1900..2100) return null

        // Validate day-in-month using GregorianCalendar
        return try {
            val cal = GregorianCalendar()
            // With leniency off, reading the time throws for 30/02/2024 instead of rolling it into
            // March, and the catch turns that into null.
            cal.isLenient = false
            cal.set(yyyy, mm - 1, dd)
            // force verification
            cal.time
            DateParts(dd, mm, yyyy)
        } catch (e: Exception) {
            null
        }
    }

    fun format(date: DateParts): String =
        String.format(Locale.US, "%02d/%02d/%04d", date.day, date.month, date.year)

    /**
     * Applies the same non-lenient calendar check with no range limits on year.
     */
    fun isValidDate(day: Int, month: Int, year: Int): Boolean {
        return try {
            val cal = GregorianCalendar()
            cal.isLenient = false
            cal.set(year, month - 1, day)
            cal.time
            true
        } catch (_: Exception) {
            false
        }
    }
}
