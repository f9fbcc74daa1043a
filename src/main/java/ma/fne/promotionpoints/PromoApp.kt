/*
 * Sets Arabic as the app language at startup when none is stored.
 */
package ma.fne.promotionpoints

import android.app.Application

class PromoApp : Application() {
    override fun onCreate() {
        super.onCreate()
        LocaleUtils.ensureDefaultArabic()
    }
}
