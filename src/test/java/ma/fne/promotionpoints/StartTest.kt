/*
 * Starts the app as a device would, through the manifest: checks that the application class is
 * PromoApp, finds the launcher activity from the package manager's launch intent and builds it by
 * class name, then checks that it is MainActivity, with both images loaded and every label showing
 * its string.
 */
package ma.fne.promotionpoints

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PromoApp)
        // The launch intent names the activity the manifest marks as launcher; with none, it is
        // null and the test fails here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        // Building from the intent's class, not from MainActivity directly, is what proves the
        // manifest's launcher is MainActivity.
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        assertTrue(activity is MainActivity)

        for (id in listOf(R.id.imgLogo, R.id.imgFne)) {
            assertNotNull(activity.findViewById<ImageView>(id).drawable)
        }
        val labels = mapOf(
            R.id.tilYear to R.string.promotion_year,
            R.id.tilAppoint to R.string.appointment_date,
            R.id.tilGrade to R.string.grade_date,
            R.id.tilInspector to R.string.inspector_score,
            R.id.tilDirector to R.string.director_score,
            R.id.tilRegional to R.string.regional_score,
            R.id.tvPromoDate to R.string.promo_date_hint,
            R.id.btnCalc to R.string.calc,
            R.id.btnClear to R.string.clear,
            R.id.btnLang to R.string.lang_toggle
        )
        for ((id, label) in labels) {
            val view = activity.findViewById<View>(id)
            // Input labels are read as the TextInputLayout's hint; the promotion date text and the
            // buttons are TextViews whose text is the label.
            val shown = if (view is TextInputLayout) view.hint else (view as TextView).text
            assertEquals(activity.getString(label), shown.toString())
        }
        // Printed only for reading in the test log; it asserts nothing.
        println("Started ${app.javaClass.simpleName}, then ${activity.javaClass.simpleName}: " +
            "${activity.title} – ${labels.values.joinToString(" | ") { activity.getString(it) }}")
    }
}
