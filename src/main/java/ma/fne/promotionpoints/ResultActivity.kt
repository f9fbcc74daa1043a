/*
 * Shows a finished calculation from intent extras: the total, a prebuilt details text, and a
 * warning when the promotion year lies after the current year.
 */
package ma.fne.promotionpoints

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar
import java.util.Locale
import ma.fne.promotionpoints.databinding.ActivityResultBinding

class ResultActivity : AppCompatActivity() {

    private lateinit var binding: ActivityResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val total = intent.getDoubleExtra("total", 0.0)
        val details = intent.getStringExtra("details") ?: ""
        // A missing year gives -1, which never exceeds the current year, so the warning stays
        // hidden.
        val promoYear = intent.getIntExtra("promotionYear", -1)

        // The total_points resource is used as a format pattern for the formatted total, so 14.0
        // shows as 14.
        binding.tvTotal.text = String.format(Locale.US, getString(R.string.total_points), FormatUtils.double2(total))

        // Warning if promo year is in the future
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        if (promoYear > currentYear) {
            binding.tvWarning.visibility = View.VISIBLE
            binding.tvWarning.text = String.format(Locale.US, getString(R.string.warn_future_year_result), FormatUtils.int(promoYear))
        } else {
            binding.tvWarning.visibility = View.GONE
        }

        binding.tvDetails.text = details

        // Closing the activity returns to the screen that started it.
        binding.btnBack.setOnClickListener { finish() }
    }
}
