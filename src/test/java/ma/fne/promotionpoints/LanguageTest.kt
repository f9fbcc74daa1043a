/*
 * Checks the app's two languages under Robolectric: with none chosen the app starts in Arabic, and
 * each press of btnLang switches between Arabic and French and recreates MainActivity with
 * translated text. A second test loads every string resource in both languages and requires each
 * pair to differ and to carry the same placeholders in the same order.
 */
package ma.fne.promotionpoints

import android.app.LocaleManager
import android.content.res.Configuration
import android.os.LocaleList
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /** AppCompat reads the app language from the LocaleManager, whose state outlives a test. */
    @Before
    fun noLanguageChosen() {
        RuntimeEnvironment.getApplication().getSystemService(LocaleManager::class.java)
            .applicationLocales = LocaleList.getEmptyLocaleList()
    }

    @Test
    fun langButtonFlipsArabicAndFrench() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setup alone is expected to choose Arabic, since the reset left no language set.
        assertEquals("ar", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        for ((language, calc) in listOf("fr" to "Calculer", "ar" to "احسب")) {
            val before = controller.get()
            // A device's system applies the chosen language to the configuration; Robolectric's
            // LocaleManager does not, so the test does. Set after the press, it would come only
            // after the pending recreation.
            RuntimeEnvironment.setQualifiers(language)
            before.findViewById<TextView>(R.id.btnLang).performClick()
            assertEquals(language, AppCompatDelegate.getApplicationLocales().toLanguageTags())
            shadowOf(Looper.getMainLooper()).idle()
            // The press makes AppCompat recreate the activity; once the looper runs, the old
            // instance is destroyed and the controller's current activity shows the new language's
            // Calculate label.
            assertEquals(true, before.isDestroyed)
            assertEquals(calc, controller.get().findViewById<TextView>(R.id.btnCalc).text.toString())
        }
    }

    @Test
    fun everyStringHasAFrenchCopyWithTheSamePlaceholders() {
        val app = RuntimeEnvironment.getApplication()
        fun resources(language: String) = app.createConfigurationContext(
            Configuration(app.resources.configuration).apply { setLocale(Locale(language)) }
        ).resources
        val arabic = resources("ar")
        val french = resources("fr")
        // Matches positional %N$s placeholders with a single digit; other format specifiers are
        // not compared.
        val placeholder = Regex("%\\d\\\$s")
        for (field in R.string::class.java.fields) {
            val id = field.getInt(null)
            val ar = arabic.getString(id)
            val fr = french.getString(id)
            // Any string with identical Arabic and French text fails here, including ones with
            // nothing to translate.
            assertNotEquals(field.name, ar, fr)
            assertEquals(field.name, placeholder.findAll(ar).map { it.value }.toList(),
                placeholder.findAll(fr).map { it.value }.toList())
        }
    }
}
