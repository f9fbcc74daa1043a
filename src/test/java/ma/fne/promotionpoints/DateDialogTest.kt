/*
 * Drives MainActivity's date picker dialog under Robolectric the way a user would: tap a date
 * field, wait for the dialog, fill its day, month and year boxes, then press OK or Cancel. The
 * first test checks the dialog's title, its choice lists and starting values, and that a valid
 * pick closes it and writes a dd/mm/yyyy date into the field. The second checks that each kind of
 * bad date keeps the dialog open with exactly one error, on the matching box, and that Cancel
 * leaves the field as it was.
 */
package ma.fne.promotionpoints

import android.content.DialogInterface
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DateDialogTest {
    /**
     * JUnit makes a new test class instance for each test, so every test starts from a freshly
     * created activity with empty fields.
     */
    private val activity = Robolectric.setupActivity(MainActivity::class.java)

    /** Taps the field as a user does; the OK button is wired once the dialog has shown. */
    private fun open(field: Int): AlertDialog {
        activity.findViewById<TextView>(field).performClick()
        // Running the main looper's pending tasks lets the dialog finish showing before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.pick(day: String, month: String, year: String) {
        // Passing false to setText fills the box without filtering, so no suggestion dropdown
        // opens.
        findViewById<AutoCompleteTextView>(R.id.etDay)!!.setText(day, false)
        findViewById<AutoCompleteTextView>(R.id.etMonth)!!.setText(month, false)
        findViewById<AutoCompleteTextView>(R.id.etYearDialog)!!.setText(year, false)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun AlertDialog.error(id: Int) = findViewById<TextInputLayout>(id)!!.error?.toString()

    @Test
    fun pickedDateFillsTheField() {
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        // The year list is expected to start at the year typed in etYear, so that year is set two
        // years ahead first; the first year item is then thisYear + 2 and the last is 1950,
        // counting down.
        activity.findViewById<TextView>(R.id.etYear).text = (thisYear + 2).toString()
        val dialog = open(R.id.etAppoint)

        assertEquals(activity.getString(R.string.select_appointment_date),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        val days = dialog.findViewById<AutoCompleteTextView>(R.id.etDay)!!.adapter
        val years = dialog.findViewById<AutoCompleteTextView>(R.id.etYearDialog)!!.adapter
        // Days are zero-padded strings: 31 items, from "01" at index 0 to "31" at index 30.
        assertEquals(listOf(31, "01", "31"), listOf(days.count, days.getItem(0), days.getItem(30)))
        assertEquals(12, dialog.findViewById<AutoCompleteTextView>(R.id.etMonth)!!.adapter.count)
        assertEquals(listOf((thisYear + 2).toString(), "1950"), listOf(years.getItem(0), years.getItem(years.count - 1)))
        // With the field empty, the boxes start on today's date, and joining them with slashes
        // must give FormatUtils.date's dd/mm/yyyy text.
        assertEquals(FormatUtils.date(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, thisYear),
            "${dialog.text(R.id.etDay)}/${dialog.text(R.id.etMonth)}/${dialog.text(R.id.etYearDialog)}")

        // Unpadded input is padded when written back: day 1, month 9 and year 2010 give
        // "01/09/2010".
        dialog.pick("1", "9", "2010")
        assertFalse(dialog.isShowing)
        assertEquals("01/09/2010", activity.findViewById<TextView>(R.id.etAppoint).text.toString())
    }

    @Test
    fun badDatesKeepTheDialogOpenWithTheError() {
        activity.findViewById<TextView>(R.id.etGrade).text = "05/06/2012"
        val dialog = open(R.id.etGrade)
        assertEquals(activity.getString(R.string.select_grade_date),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // A date already in the field is split into the boxes as their starting values.
        assertEquals(listOf("05", "06", "2012"), listOf(R.id.etDay, R.id.etMonth, R.id.etYearDialog).map { dialog.text(it) })

        // Range errors go on the box at fault, while a date whose parts are each in range but that
        // does not exist, such as 31 February 2023, puts err_date on the day box.
        val cases = listOf(
            listOf("32", "06", "2012") to (R.id.tilDay to R.string.err_day),
            listOf("", "06", "2012") to (R.id.tilDay to R.string.err_day),
            listOf("05", "13", "2012") to (R.id.tilMonth to R.string.err_month),
            listOf("05", "06", "1899") to (R.id.tilYearDialog to R.string.err_year_dialog),
            listOf("31", "02", "2023") to (R.id.tilDay to R.string.err_date)
        )
        for ((date, expected) in cases) {
            dialog.pick(date[0], date[1], date[2])
            assertTrue(date.toString(), dialog.isShowing)
            // Every box is checked on each pass, so an error left over from the previous case
            // would fail it: each OK press must clear the errors it no longer finds.
            for (til in listOf(R.id.tilDay, R.id.tilMonth, R.id.tilYearDialog)) {
                val error = if (til == expected.first) activity.getString(expected.second) else null
                assertEquals(date.toString(), error, dialog.error(til))
            }
        }

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // Cancel leaves the earlier date untouched and sets no error on the field's layout.
        assertEquals("05/06/2012", activity.findViewById<TextView>(R.id.etGrade).text.toString())
        assertNull(activity.findViewById<TextInputLayout>(R.id.tilGrade).error)
    }
}
