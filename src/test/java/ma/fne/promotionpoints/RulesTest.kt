/*
 * Unit tests of the pure rules, with no Android runtime: strict date parsing, whole-year points
 * and number formatting.
 */
package ma.fne.promotionpoints

import org.junit.Assert.assertEquals
import org.junit.Test

class RulesTest {
    @Test
    fun datesParseStrictly() {
        val valid = mapOf(
            "01/09/2010" to DateParts(1, 9, 2010),
            " 1/9/2010 " to DateParts(1, 9, 2010),
            "29/02/2024" to DateParts(29, 2, 2024)
        )
        for ((text, date) in valid) assertEquals(text, date, DateUtils.parseDateStrict(text))
        // Rejected: impossible days, day 0, month 13, years 1899 and 2101, other separators, a
        // fourth part, letters and empty text.
        for (text in listOf("29/02/2023", "31/04/2020", "00/01/2020", "01/13/2020", "01/01/1899", "01/01/2101",
                "01-01-2020", "01/01/2020/1", "a/01/2020", "")) {
            assertEquals(text, null, DateUtils.parseDateStrict(text))
        }
        // 2000 is a leap year, being divisible by 400; 1900, a century, is not.
        assertEquals(listOf(true, false), listOf(DateUtils.isValidDate(29, 2, 2000), DateUtils.isValidDate(29, 2, 1900)))
    }

    @Test
    fun pointsCountWholeYears() {
        val result = PromotionCalculator.calculate(
            PromotionInput(2024, DateParts(31, 12, 2014), DateParts(1, 1, 2020), 5.5, 5.0, 5.0)
        )
        // 31/12/2014 to 31/12/2024 is 10 years for 10 points, and 01/01/2020 is 4 whole years for
        // 8; the scores give 15.5, and the total is 33.5.
        assertEquals(PromotionResult(DateParts(31, 12, 2024), 10, 4, 10, 8, 15.5, 33.5), result)
    }

    @Test
    fun numbersAreFormatted() {
        assertEquals(listOf("12", "12.50", "0.33", "7", "05/03/0999"),
            listOf(FormatUtils.double2(12.0), FormatUtils.double2(12.5), FormatUtils.double2(1.0 / 3),
                FormatUtils.int(7), FormatUtils.date(5, 3, 999)))
    }
}
