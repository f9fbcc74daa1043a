/*
 * Collects a promotion year, an appointment date, a grade date and three scores, checks them, and
 * passes them to PromotionCalculator, then opens ResultActivity with the total and a details text.
 * The two date fields are filled through a day/month/year dropdown dialog. The year field drives a
 * live label for 31 December of that year, which adds an inline warning when the year is in the
 * future. Scores are checked while the user types, but the calculate button runs a full check in
 * buildValidatedInput that stops at the first bad field. A future year then needs confirmation
 * before proceedToResult runs.
 */
package ma.fne.promotionpoints

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Locale
import ma.fne.promotionpoints.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is attached; every other method reads views through
     * it, so none may run before onCreate has inflated the layout.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android 13 on, AppCompat reads and sets the app language only once an activity
        // exists, so PromoApp's call has no effect there; this one does.
        LocaleUtils.ensureDefaultArabic()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnLang.setOnClickListener {
            // recreate() rebuilds the activity so the layout and strings are inflated again under
            // the newly chosen language.
            if (LocaleUtils.isArabicNow) LocaleUtils.setFrench() else LocaleUtils.setArabic()
            recreate()
        }

        binding.etAppoint.setOnClickListener {
            // The promotion year is passed as the top of the dialog's year list; an empty or
            // non-numeric year field gives null, and the list then tops out at the current year.
            showDateDropdownDialog(
                title = getString(R.string.select_appointment_date),
                initialText = binding.etAppoint.text?.toString(),
                maxYear = binding.etYear.text?.toString()?.trim()?.toIntOrNull()
            ) { picked -> binding.etAppoint.setText(picked) }
        }

        binding.etGrade.setOnClickListener {
            showDateDropdownDialog(
                title = getString(R.string.select_grade_date),
                initialText = binding.etGrade.text?.toString(),
                maxYear = binding.etYear.text?.toString()?.trim()?.toIntOrNull()
            ) { picked -> binding.etGrade.setText(picked) }
        }

        binding.btnClear.setOnClickListener {
            // Clearing the year and score fields also fires their TextWatchers: the year watcher
            // resets the label, and empty scores make validateScoreField remove their errors.
            binding.etYear.setText("")
            binding.etAppoint.setText("")
            binding.etGrade.setText("")
            binding.etInspector.setText("")
            binding.etDirector.setText("")
            binding.etRegional.setText("")
            binding.tvPromoDate.text = getString(R.string.promo_date_hint)
            clearErrors()
        }

        binding.etYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so the label follows the year as it is typed; any text that
                // parses as an integer, even a partial year such as "202", gets a date line.
                updatePromoDateLabelAndWarning()
            }
        })

        setupScoreLiveValidation()

        binding.btnCalc.setOnClickListener {
            // Old errors are removed first, because buildValidatedInput sets the error only on the
            // first field that fails.
            clearErrors()
            // A null result means a field error is already shown, so nothing more happens on this
            // click.
            val input = buildValidatedInput() ?: return@setOnClickListener
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // A future year is allowed only after confirmation; Cancel closes the dialog and
            // leaves the form as it is.
            if (input.promotionYear > currentYear) {
                MaterialAlertDialogBuilder(this)
                    .setTitle(getString(R.string.future_year_dialog_title))
                    .setMessage(String.format(Locale.US, getString(R.string.future_year_dialog_message), FormatUtils.int(input.promotionYear)))
                    .setPositiveButton(getString(R.string.continue_btn)) { _, _ -> proceedToResult(input) }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            } else {
                proceedToResult(input)
            }
        }
    }

    /**
     * The extra keys "total", "details" and "promotionYear" must match the names ResultActivity
     * reads.
     */
    private fun proceedToResult(input: PromotionInput) {
        val result = PromotionCalculator.calculate(input)
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("total", result.total)
        intent.putExtra("details", buildDetailsText(result, input))
        intent.putExtra("promotionYear", input.promotionYear)
        startActivity(intent)
    }

    /**
     * These listeners only show or clear errors and do not block the calculation; btnCalc parses
     * the scores again through parseScore.
     */
    private fun setupScoreLiveValidation() {
        binding.etInspector.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateScoreField(s?.toString(), binding.tilInspector)
            }
        })
        binding.etDirector.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateScoreField(s?.toString(), binding.tilDirector)
            }
        })
        binding.etRegional.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateScoreField(s?.toString(), binding.tilRegional)
            }
        })
    }

    /**
     * Follows the same rule as parseScore: a comma is taken as the decimal point and 0 to 20
     * inclusive is valid, so "12,5" gives 12.5 with no error and "21" shows err_score. Empty text
     * clears the error, so a field that is still blank is not flagged while the user types.
     */
    private fun validateScoreField(text: String?, til: TextInputLayout) {
        val raw = text?.trim().orEmpty()
        if (raw.isEmpty()) {
            til.error = null
            return
        }
        val v = raw.replace(",", ".").toDoubleOrNull()
        til.error = if (v == null || v < 0.0 || v > 20.0) getString(R.string.err_score) else null
    }

    private fun showDateDropdownDialog(
        title: String,
        initialText: String?,
        maxYear: Int?,
        onPicked: (String) -> Unit
    ) {
        val v = layoutInflater.inflate(R.layout.dialog_date_dropdown, null)
        val tilDay = v.findViewById<TextInputLayout>(R.id.tilDay)
        val tilMonth = v.findViewById<TextInputLayout>(R.id.tilMonth)
        val tilYear = v.findViewById<TextInputLayout>(R.id.tilYearDialog)

        val etDay = v.findViewById<AutoCompleteTextView>(R.id.etDay)
        val etMonth = v.findViewById<AutoCompleteTextView>(R.id.etMonth)
        val etYear = v.findViewById<AutoCompleteTextView>(R.id.etYearDialog)

        // Every month gets days 01 to 31; an impossible day such as 31/02 is caught later by
        // DateUtils.isValidDate when OK is pressed.
        val days = (1..31).map { String.format(Locale.US, "%02d", it) }
        val months = (1..12).map { String.format(Locale.US, "%02d", it) }

        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        // With the current year 2025 and a promotion year of 2030, the list runs from 2030 down to
        // 1950; a promotion year of 2000 is lower, so maxOf keeps 2025 at the top.
        val topYear = maxOf(nowYear, maxYear ?: nowYear)
        val years = (topYear downTo 1950).map { String.format(Locale.US, "%04d", it) }

        etDay.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, days))
        etMonth.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, months))
        etYear.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, years))

        // The dialog is prefilled from the field's text when it parses as a date and from today's
        // date otherwise; passing false to setText stops the dropdown list from opening while it
        // is filled.
        val pre = DateUtils.parseDateStrict(initialText.orEmpty())
        if (pre != null) {
            etDay.setText(String.format(Locale.US, "%02d", pre.day), false)
            etMonth.setText(String.format(Locale.US, "%02d", pre.month), false)
            etYear.setText(String.format(Locale.US, "%04d", pre.year), false)
        } else {
            val now = Calendar.getInstance()
            etDay.setText(String.format(Locale.US, "%02d", now.get(Calendar.DAY_OF_MONTH)), false)
            etMonth.setText(String.format(Locale.US, "%02d", now.get(Calendar.MONTH) + 1), false)
            etYear.setText(String.format(Locale.US, "%04d", now.get(Calendar.YEAR)), false)
        }

        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setView(v)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

        // The positive button is wired after showing so that an invalid date keeps the dialog open
        dialog.setOnShowListener {
            val okBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            okBtn.setOnClickListener {
                tilDay.error = null
                tilMonth.error = null
                tilYear.error = null

                val day = etDay.text?.toString()?.toIntOrNull()
                val month = etMonth.text?.toString()?.toIntOrNull()
                val year = etYear.text?.toString()?.toIntOrNull()

                var ok = true
                // All three parts are checked before returning, so each bad part shows its own
                // error at the same time.
                if (day == null || day !in 1..31) {
                    tilDay.error = getString(R.string.err_day)
                    ok = false
                }
                if (month == null || month !in 1..12) {
                    tilMonth.error = getString(R.string.err_month)
                    ok = false
                }
                // This checks 1900 to 2100 rather than the listed 1950 to topYear, so any year in
                // that wider range that reaches the field is accepted.
                if (year == null || year !in 1900..2100) {
                    tilYear.error = getString(R.string.err_year_dialog)
                    ok = false
                }
                if (!ok) return@setOnClickListener

                // The !! operators cannot throw here, because ok stays true only when all three
                // values parsed and fell in range.
                if (!DateUtils.isValidDate(day!!, month!!, year!!)) {
                    tilDay.error = getString(R.string.err_date)
                    return@setOnClickListener
                }

                // The text written back is later read by DateUtils.parseDateStrict in
                // buildValidatedInput, so a date picked here must be in a format that parser
                // accepts.
                onPicked(FormatUtils.date(day, month, year))
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Shows the hint when the year field holds no integer; otherwise it shows 31 December of that
     * year.
     */
    private fun updatePromoDateLabelAndWarning() {
        val year = binding.etYear.text?.toString()?.trim()?.toIntOrNull()
        if (year == null) {
            binding.tvPromoDate.text = getString(R.string.promo_date_hint)
            return
        }
        val promo = FormatUtils.date(31, 12, year)
        val main = String.format(Locale.US, getString(R.string.promo_date_value), promo)
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        // For a year after the current year, the label gets a second line with the warning, for
        // example 2030 when the current year is 2025.
        binding.tvPromoDate.text = if (year > nowYear) {
            main + "\n" + String.format(Locale.US, getString(R.string.warn_future_year_inline), FormatUtils.int(year))
        } else main
    }

    /**
     * Checks run in order: year, appointment date, grade date, how the dates relate to each other,
     * then the three scores. The first failure sets that field's error and returns null, so at
     * most one main-form error appears per click.
     */
    private fun buildValidatedInput(): PromotionInput? {
        val promotionYear = binding.etYear.text?.toString()?.trim()?.toIntOrNull()
        if (promotionYear == null || promotionYear !in 1900..2100) {
            binding.tilYear.error = getString(R.string.err_year)
            return null
        }

        val appoint = DateUtils.parseDateStrict(binding.etAppoint.text?.toString().orEmpty())
        if (appoint == null) {
            binding.tilAppoint.error = getString(R.string.err_date)
            return null
        }

        val grade = DateUtils.parseDateStrict(binding.etGrade.text?.toString().orEmpty())
        if (grade == null) {
            binding.tilGrade.error = getString(R.string.err_date)
            return null
        }

        // Promotion is evaluated on December 31st of the promotion year
        val promoDate = DateParts(31, 12, promotionYear)
        // Dates are compared through toKey(). With promotion year 2024, an appointment on
        // 15/03/2025 falls after 31/12/2024 and is rejected.
        if (appoint.toKey() > promoDate.toKey()) {
            binding.tilAppoint.error = getString(R.string.err_appoint_after_promo)
            return null
        }
        // The comparison is strict, so a grade date equal to the appointment date is accepted.
        if (grade.toKey() < appoint.toKey()) {
            binding.tilGrade.error = getString(R.string.err_grade_before_appoint)
            return null
        }
        if (grade.toKey() > promoDate.toKey()) {
            binding.tilGrade.error = getString(R.string.err_grade_after_promo)
            return null
        }

        val inspector = parseScore(binding.etInspector.text?.toString().orEmpty())
        if (inspector == null) {
            binding.tilInspector.error = getString(R.string.err_score)
            return null
        }
        val director = parseScore(binding.etDirector.text?.toString().orEmpty())
        if (director == null) {
            binding.tilDirector.error = getString(R.string.err_score)
            return null
        }
        val regional = parseScore(binding.etRegional.text?.toString().orEmpty())
        if (regional == null) {
            binding.tilRegional.error = getString(R.string.err_score)
            return null
        }

        // The year has already passed validation, so the label is refreshed to match the input
        // being returned.
        updatePromoDateLabelAndWarning()
        return PromotionInput(
            promotionYear = promotionYear,
            appointment = appoint,
            gradeNomination = grade,
            inspector = inspector,
            director = director,
            regional = regional
        )
    }

    /**
     * Trims the text and takes a comma as the decimal point, so "  7,25 " gives 7.25 and "20" is
     * accepted while "20.01" gives null. Unlike the live check, empty text fails here because it
     * does not parse.
     */
    private fun parseScore(text: String): Double? {
        val v = text.trim().replace(",", ".").toDoubleOrNull() ?: return null
        if (v < 0.0 || v > 20.0) return null
        return v
    }

    /**
     * Builds four blocks separated by blank lines: the promotion date, general and grade seniority
     * as years and points, the three scores with their evaluation points, and the total formula.
     * The promotion date comes from the calculator result, and the other dates come from the
     * input.
     */
    private fun buildDetailsText(r: PromotionResult, input: PromotionInput): String {
        val promotion = DateUtils.format(r.promotionDate)
        val appoint = DateUtils.format(input.appointment)
        val grade = DateUtils.format(input.gradeNomination)

        val sb = StringBuilder()
        sb.append(String.format(Locale.US, getString(R.string.details_promo_date), promotion)).append("\n")
        sb.append("\n")

        sb.append(
            String.format(
                Locale.US,
                getString(R.string.details_general),
                appoint,
                promotion,
                FormatUtils.int(r.generalYears),
                FormatUtils.int(r.generalPoints)
            )
        ).append("\n")

        sb.append(
            String.format(
                Locale.US,
                getString(R.string.details_grade),
                grade,
                promotion,
                FormatUtils.int(r.gradeYears),
                FormatUtils.int(r.gradePoints)
            )
        ).append("\n")
        sb.append("\n")

        sb.append(
            String.format(
                Locale.US,
                getString(R.string.details_eval),
                FormatUtils.double2(input.inspector),
                FormatUtils.double2(input.director),
                FormatUtils.double2(input.regional),
                FormatUtils.double2(r.evalPoints)
            )
        ).append("\n")
        sb.append("\n")

        sb.append(
            String.format(
                Locale.US,
                getString(R.string.details_total_formula),
                FormatUtils.int(r.generalPoints),
                FormatUtils.int(r.gradePoints),
                FormatUtils.double2(r.evalPoints),
                FormatUtils.double2(r.total)
            )
        ).append("\n")

        return sb.toString()
    }

    /**
     * Clears only the six errors on the main form; the dialog clears its own day, month and year
     * errors each time OK is pressed.
     */
    private fun clearErrors() {
        binding.tilYear.error = null
        binding.tilAppoint.error = null
        binding.tilGrade.error = null
        binding.tilInspector.error = null
        binding.tilDirector.error = null
        binding.tilRegional.error = null
    }
}
