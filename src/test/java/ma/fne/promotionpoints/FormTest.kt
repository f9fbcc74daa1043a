/*
 * Tests MainActivity's form under Robolectric: live feedback while fields are typed in, the Clear
 * button, validation on Calculate, the confirmation asked for a future promotion year, and the
 * intent that opens ResultActivity, plus ResultActivity's own display. Fields are filled by
 * setting their text directly, Calculate is a click on btnCalc, and whether the result screen
 * opened is read from the intents Robolectric records. The fields and layouts lists are paired by
 * index, in the form's order.
 */
package ma.fne.promotionpoints

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FormTest {
    private val activity = Robolectric.setupActivity(MainActivity::class.java)
    /**
     * Future-year cases are built from the current year, so they stay in the future whenever the
     * tests run.
     */
    private val thisYear = Calendar.getInstance().get(Calendar.YEAR)
    private val fields = listOf(R.id.etYear, R.id.etAppoint, R.id.etGrade, R.id.etInspector, R.id.etDirector, R.id.etRegional)
    private val layouts = listOf(R.id.tilYear, R.id.tilAppoint, R.id.tilGrade, R.id.tilInspector, R.id.tilDirector, R.id.tilRegional)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun error(til: Int) = activity.findViewById<TextInputLayout>(til).error?.toString()
    /**
     * Builds an expected message by filling the string resource's placeholders in order; Locale.US
     * fixes the formatting locale so it does not follow the default.
     */
    private fun str(id: Int, vararg args: String) = String.format(Locale.US, activity.getString(id), *args)

    private fun fill(vararg values: String) {
        // zip stops at the shorter list, so passing fewer values than fields would leave the later
        // fields as they were.
        for ((id, value) in fields.zip(values)) activity.findViewById<TextView>(id).text = value
    }

    private fun calculate(): Intent? {
        activity.findViewById<View>(R.id.btnCalc).performClick()
        // Robolectric's next started activity is taken off its queue when read, so each call sees
        // only intents started since the last one, and null means Calculate opened nothing.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun yearShowsThePromotionDate() {
        for (year in listOf("2024", "${thisYear + 1}", "", "abc")) {
            activity.findViewById<TextView>(R.id.etYear).text = year
            // Typing a year updates tvPromoDate at once: a valid year shows 31 December of that
            // year, a future year adds a warning line, and empty or non-numeric text brings back
            // the hint.
            val expected = when (year) {
                "2024" -> str(R.string.promo_date_value, "31/12/2024")
                "${thisYear + 1}" -> str(R.string.promo_date_value, "31/12/$year") + "\n" + str(R.string.warn_future_year_inline, year)
                else -> activity.getString(R.string.promo_date_hint)
            }
            assertEquals(year, expected, text(R.id.tvPromoDate))
        }
    }

    @Test
    fun scoresAreCheckedWhileTyping() {
        // true marks values that must show err_score as soon as they are typed: above 20, negative
        // or not a number. A comma decimal such as "12,5", both ends 0 and 20, and an empty field
        // show none; an empty score is only rejected on Calculate.
        val cases = mapOf("21" to true, "-1" to true, "abc" to true, "12,5" to false, "20" to false, "0" to false, "" to false)
        for ((field, til) in listOf(R.id.etInspector to R.id.tilInspector, R.id.etDirector to R.id.tilDirector, R.id.etRegional to R.id.tilRegional)) {
            for ((value, bad) in cases) {
                activity.findViewById<TextView>(field).text = value
                assertEquals(value, if (bad) activity.getString(R.string.err_score) else null, error(til))
            }
        }
    }

    @Test
    fun clearEmptiesTheForm() {
        fill("2024", "01/09/2010", "01/01/2018", "25", "16", "17")
        // The error is set by hand so the test shows Clear removes any error, not only ones set by
        // validation.
        activity.findViewById<TextInputLayout>(R.id.tilYear).error = "x"
        activity.findViewById<View>(R.id.btnClear).performClick()
        for (id in fields) assertEquals("", text(id))
        for (til in layouts) assertNull(error(til))
        assertEquals(activity.getString(R.string.promo_date_hint), text(R.id.tvPromoDate))
    }

    @Test
    fun calculateOpensTheResult() {
        fill("2024", "01/09/2010", "01/01/2018", "15", "16", "17")
        val intent = calculate()!!
        assertEquals(ResultActivity::class.java.name, intent.component!!.className)
        assertEquals(74.0, intent.getDoubleExtra("total", 0.0), 0.0)
        assertEquals(2024, intent.getIntExtra("promotionYear", 0))
        // Whole years up to 31/12/2024 drive the points: 01/09/2010 gives 14 years and 14 points,
        // 01/01/2018 gives 6 years (one day short of 7) and 12 points, the scores add to 15 + 16 +
        // 17 = 48, and the total is 14 + 12 + 48 = 74.
        val expected = str(R.string.details_promo_date, "31/12/2024") + "\n\n" +
            str(R.string.details_general, "01/09/2010", "31/12/2024", "14", "14") + "\n" +
            str(R.string.details_grade, "01/01/2018", "31/12/2024", "6", "12") + "\n\n" +
            str(R.string.details_eval, "15", "16", "17", "48") + "\n\n" +
            str(R.string.details_total_formula, "14", "12", "48", "74") + "\n"
        assertEquals(expected, intent.getStringExtra("details"))
    }

    @Test
    fun firstFailingFieldGetsTheError() {
        // Checks run in this order and stop at the first failure, so only one layout ever holds an
        // error: the all-empty row gets just the year error. Order rules come after format checks:
        // year 2009 falls before the 2010 appointment, a grade on 31/08/2010 falls before the
        // appointment, and year 2017 falls before the 2018 grade. "20,5" parses but is over 20.
        val cases = listOf(
            listOf("1899", "01/09/2010", "01/01/2018", "15", "16", "17") to (R.id.tilYear to R.string.err_year),
            listOf("", "", "", "", "", "") to (R.id.tilYear to R.string.err_year),
            listOf("2024", "31/02/2010", "01/01/2018", "15", "16", "17") to (R.id.tilAppoint to R.string.err_date),
            listOf("2024", "01/09/2010", "", "15", "16", "17") to (R.id.tilGrade to R.string.err_date),
            listOf("2009", "01/09/2010", "01/01/2018", "15", "16", "17") to (R.id.tilAppoint to R.string.err_appoint_after_promo),
            listOf("2024", "01/09/2010", "31/08/2010", "15", "16", "17") to (R.id.tilGrade to R.string.err_grade_before_appoint),
            listOf("2017", "01/09/2010", "01/01/2018", "15", "16", "17") to (R.id.tilGrade to R.string.err_grade_after_promo),
            listOf("2024", "01/09/2010", "01/01/2018", "", "16", "17") to (R.id.tilInspector to R.string.err_score),
            listOf("2024", "01/09/2010", "01/01/2018", "15", "20,5", "17") to (R.id.tilDirector to R.string.err_score),
            listOf("2024", "01/09/2010", "01/01/2018", "15", "16", "x") to (R.id.tilRegional to R.string.err_score)
        )
        for ((values, expected) in cases) {
            fill(*values.toTypedArray())
            assertNull(values.toString(), calculate())
            for (til in layouts) {
                // Each case checks all six layouts, so errors from the previous case must be
                // cleared by the next Calculate.
                assertEquals("$values $til", if (til == expected.first) activity.getString(expected.second) else null, error(til))
            }
        }
        // Equal dates pass the order checks.
        fill("2018", "01/01/2018", "01/01/2018", "0", "20", "12,5")
        // Year 2018 with both dates on 01/01/2018 gives 0 whole years for both, so the total is
        // just 0 + 20 + 12.5 = 32.5.
        assertEquals(32.5, calculate()!!.getDoubleExtra("total", 0.0), 0.0)
    }

    @Test
    fun futureYearAsksFirst() {
        fill("${thisYear + 1}", "01/09/2010", "01/01/2018", "15", "16", "17")
        // Cancel comes first and must start nothing; the loop then presses Calculate again, which
        // must ask again, before OK starts the result screen.
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
            assertNull(calculate())
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals(str(R.string.future_year_dialog_message, "${thisYear + 1}"),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(button).performClick()
            // The click's effects run on the main looper, so they are drained before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, started != null)
        }
    }

    @Test
    fun resultShowsTotalDetailsAndWarning() {
        // ResultActivity is built straight from an intent carrying the three extras MainActivity
        // puts in, so it is tested apart from the form.
        for ((year, total) in listOf(2024 to 74.0, thisYear + 1 to 74.5)) {
            val intent = Intent(activity, ResultActivity::class.java)
                .putExtra("total", total).putExtra("details", "d\ne").putExtra("promotionYear", year)
            val result = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
            val shown = { id: Int -> result.findViewById<TextView>(id) }
            // A whole total shows with no decimals, "74", and any other with two, "74.50",
            // matching FormatUtils.double2's output in RulesTest.
            assertEquals(str(R.string.total_points, if (year == 2024) "74" else "74.50"), shown(R.id.tvTotal).text.toString())
            assertEquals("d\ne", shown(R.id.tvDetails).text.toString())
            // Year 2024 is taken as not in the future, so the warning is hidden; thisYear + 1
            // shows it with the year filled in.
            if (year == 2024) {
                assertEquals(View.GONE, shown(R.id.tvWarning).visibility)
            } else {
                assertEquals(View.VISIBLE, shown(R.id.tvWarning).visibility)
                assertEquals(str(R.string.warn_future_year_result, "$year"), shown(R.id.tvWarning).text.toString())
            }
            shown(R.id.btnBack).performClick()
            // Back only has to finish the activity; nothing is checked about where it returns.
            assertTrue(result.isFinishing)
        }
    }
}
