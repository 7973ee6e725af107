/*
 * Checks the font-loading title view on a real launched screen, and the case-switchable string
 * comparison in StringUtils.
 */
package temple.cashrewards.win.earnmoney.bites

import android.graphics.Typeface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_AmazingOffers
import temple.cashrewards.win.earnmoney.bites.tb_textview.TB_FontTextView
import unnamed.StringUtils

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun aScreenTitleTakesTheFontItsLayoutNames() {
        val title = launch<TB_AmazingOffers>().findViewById<TB_FontTextView>(R.id.tb_app_activity_title)
        // The shadow's family name is the asset file the typeface came from, so this checks which
        // file was loaded.
        assertEquals("Lato-Bold.ttf", shadowOf(title.typeface).fontDescription.familyName)

        val before: Typeface = title.typeface
        // A missing asset makes loadTypeface return false, and the earlier typeface object must
        // stay in place.
        assertFalse(title.loadTypeface(app, "Missing.ttf"))
        assertSame(before, title.typeface)
    }

    @Test
    fun equalsMaybeIgnoreCaseIsNullSafe() {
        // Two nulls are equal, a null against a string never is, and the flag alone decides
        // whether Points and POINTS match.
        assertTrue(StringUtils.equalsMaybeIgnoreCase(null, null, false))
        assertFalse(StringUtils.equalsMaybeIgnoreCase(null, "a", true))
        assertFalse(StringUtils.equalsMaybeIgnoreCase("a", null, true))
        assertTrue(StringUtils.equalsMaybeIgnoreCase("Points", "POINTS", true))
        assertFalse(StringUtils.equalsMaybeIgnoreCase("Points", "POINTS", false))
    }
}
