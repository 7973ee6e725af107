/*
 * Robolectric tests that drive the main screen's pager to the spin page (1), the gift-card page
 * (2) and the profile page (3), then check what each page shows and what it writes through
 * PreferenceStore. Each test launches with launchMain, moves the pager with page, taps views with
 * tap and reads the newest dialog or toast. Results are read back with stored and points. Every
 * spin goes through the spin helper, so a change to the prize dialog's wording or to how long the
 * wheel turns breaks all the spin tests at once.
 */
package temple.cashrewards.win.earnmoney.bites

import android.content.Intent
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_MainActivity
import temple.cashrewards.win.earnmoney.bites.tb_fragment.TB_Profile
import temple.cashrewards.win.earnmoney.bites.tb_fragment.TB_RewardMoney
import temple.cashrewards.win.earnmoney.bites.tb_fragment.TB_SpinTask
import temple.cashrewards.win.earnmoney.bites.tb_receiver.TB_LuckySpin_Receiver
import unnamed.ConfigKeys
import unnamed.Prize

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    /**
     * Spins are random, so results are checked for membership in this list of every default prize
     * amount, not against fixed numbers.
     */
    private val prizeAmounts = Prize.getDefaultPrizes().map { it.amount }

    /** Taps Spin Now, lets the wheel stop and returns the prize that the dialog shows. */
    private fun spin(main: TB_MainActivity): Int {
        tap(main.findViewById(R.id.tb_tv_lucky_spin_now))
        // This assumes the wheel stops within seven seconds of looper time; if it runs longer,
        // lastDialog is not yet the prize dialog and the parse below fails.
        idleFor(7)
        val desc = lastDialog().text(R.id.tb_tv_daily_bonus_time_desc)
        // matchEntire must cover the whole text, so "You Have Earn + 300 Points" gives 300, and
        // any other wording makes the !! throw.
        return Regex("You Have Earn \\+ (\\d+) Points").matchEntire(desc)!!.groupValues[1].toInt()
    }

    /**
     * A fresh launch shows two spins. Each prize is credited only when the dialog's done button is
     * tapped. After the second spin, spinTimeKey holds "1", spinKey holds a timestamp, the
     * receiver is enabled and an alarm is aimed at it.
     */
    @Test
    fun twoSpinsCreditTheirPrizesThenTheCooldownStarts() {
        val main = launchMain()
        main.page<TB_SpinTask>(1)
        assertEquals("Spin Left : 2", main.text(R.id.tb_tv_spin_left))

        val first = spin(main)
        assertTrue(first in prizeAmounts)
        lastDialog().tap(R.id.tb_tv_daily_bonus_time_done)
        // Points start at zero on empty storage, because points() falls back to "0", so after one
        // spin they equal the first prize.
        assertEquals(first, points())
        assertEquals("Spin Left : 1", main.text(R.id.tb_tv_spin_left))

        val second = spin(main)
        lastDialog().tap(R.id.tb_tv_daily_bonus_time_done)
        assertEquals(first + second, points())
        assertEquals("${first + second} Points", main.text(R.id.tb_tv_earn_points))
        assertEquals("Spin Left : 0", main.text(R.id.tb_tv_spin_left))
        assertEquals("1", stored(ConfigKeys.spinTimeKey))
        assertNotEquals("", stored(ConfigKeys.spinKey))
        assertEnabled(TB_LuckySpin_Receiver::class.java)
        // alarmOf itself fails unless the next alarm targets the receiver, so its return value
        // needs no further check.
        alarmOf(TB_LuckySpin_Receiver::class.java)
    }

    /**
     * The cooldown is measured from the stamp in spinKey. A stamp one hour old gives a Time Left
     * dialog. A stamp four hours and one second old lets the wheel spin again and clears both
     * keys.
     */
    @Test
    fun aTapInTheCooldownShowsTheTimeLeftAndAfterFourHoursTheWheelSpinsAgain() {
        val main = launchMain()
        main.page<TB_SpinTask>(1)
        val first = spin(main)
        lastDialog().tap(R.id.tb_tv_daily_bonus_time_done)

        // The cooldown state is written directly instead of spending the second spin.
        save(ConfigKeys.spinTimeKey, "1")
        save(ConfigKeys.spinKey, stampAgo(3600))
        tap(main.findViewById(R.id.tb_tv_lucky_spin_now))
        assertEquals("Time Left", lastDialog().text(R.id.tb_tv_daily_bonus_time_title))
        // A clock second may pass between stamping and reading, so either three hours exactly or
        // one second less is accepted.
        assertTrue(lastDialog().text(R.id.tb_tv_daily_bonus_time_desc).matches(Regex("Sorry! try to some times\n(3 : 0 : 0|2 : 59 : 59)")))
        lastDialog().tap(R.id.tb_tv_daily_bonus_time_done)
        assertFalse(lastDialog().isShowing)

        // The stamp is one second past four hours, so it lies beyond the limit whichever way the
        // boundary is compared.
        save(ConfigKeys.spinKey, stampAgo(4 * 3600 + 1))
        val second = spin(main)
        assertTrue(second in prizeAmounts)
        // The new prize is not yet credited, and both keys are already cleared before the done
        // tap.
        assertEquals(first, points())
        assertEquals("", stored(ConfigKeys.spinTimeKey))
        assertEquals("", stored(ConfigKeys.spinKey))
        lastDialog().tap(R.id.tb_tv_daily_bonus_time_done)
        assertEquals(first + second, points())
    }

    @Test
    fun theSpinsLeftComeFromStorage() {
        // With "0" stored the page shows no spins left, which proves the count is read from
        // storage and not fixed.
        save(ConfigKeys.spinValueKey, "0")
        assertEquals("Spin Left : 0", launchMain().also { it.page<TB_SpinTask>(1) }.text(R.id.tb_tv_spin_left))
    }

    @Test
    fun thePrizeIsPickedByItsProbability() {
        val main = launchMain()
        main.page<TB_SpinTask>(1)
        val prizes = (1..100).map {
            val prize = spin(main)
            // Emptying spinValueKey each round restores the fresh state of two spins, as in the
            // first test, so the hundred spins never reach the cooldown.
            save(ConfigKeys.spinValueKey, "")
            lastDialog().tap(R.id.tb_tv_daily_bonus_time_done)
            prize
        }
        assertEquals(prizes.sum(), points())
        assertTrue(prizes.all { it in prizeAmounts })
        // 300 and 400 together have a probability of 0.8: fewer than 60 of 100 is a one-in-a-million draw.
        assertTrue(prizes.count { it == 300 || it == 400 } >= 60)
    }

    /**
     * The first card costs 30000 points. 29999 points gives Sorry and keeps the points. 30000
     * gives Congratulation, takes all 30000 (leaving 0) and updates the header label.
     */
    @Test
    fun aGiftCardIsGrantedOnlyForEnoughPoints() {
        val main = launchMain()
        main.page<TB_RewardMoney>(2)
        val grid = main.findViewById<GridView>(R.id.tb_grid_giftcard)
        assertEquals(8, grid.adapter.count)
        val card = grid.adapter.getView(0, null, grid)
        assertEquals("$25", card.findViewById<TextView>(R.id.tb_tv_select_giftcard_dollor).text.toString())
        assertEquals("30000 Points", card.findViewById<TextView>(R.id.tb_tv_select_giftcard_coins).text.toString())

        save(ConfigKeys.earnPointsKey, "29999")
        // performItemClick with a null view works only while the grid's item listener ignores its
        // view argument.
        grid.performItemClick(null, 0, 0)
        assertEquals("Sorry!!", lastDialog().text(R.id.tb_tv_request_giftcard_title))
        assertEquals(29999, points())

        save(ConfigKeys.earnPointsKey, "30000")
        grid.performItemClick(null, 0, 0)
        assertEquals("Congratulation", lastDialog().text(R.id.tb_tv_request_giftcard_title))
        assertEquals(0, points())
        assertEquals("0 Points", main.text(R.id.tb_tv_earn_points))
    }

    /**
     * The last card (position 7) is used. More coins stores "1" in moreCoinValueKey and restarts
     * the main activity as a new cleared task. Rate us opens this package's Play Store page.
     */
    @Test
    fun theGiftCardDialogLeadsToMoreCoinsOrTheStorePage() {
        val main = launchMain()
        main.page<TB_RewardMoney>(2)
        val grid = main.findViewById<GridView>(R.id.tb_grid_giftcard)
        grid.performItemClick(null, 7, 0)
        lastDialog().tap(R.id.tb_tv_request_giftcard_more_coins)
        assertEquals("1", stored(ConfigKeys.moreCoinValueKey))
        // nextActivity removes the intent it returns, so the later call sees only the store
        // intent.
        val restart = nextActivity()!!
        assertEquals(TB_MainActivity::class.java.name, restart.component!!.className)
        // The flags are compared exactly, so any added flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        grid.performItemClick(null, 7, 0)
        lastDialog().tap(R.id.tb_tv_request_giftcard_rateus)
        val store = nextActivity()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
    }

    /**
     * This only sets the text. Nothing is saved until the save button is tapped.
     */
    private fun profileField(main: TB_MainActivity, id: Int, value: String) = main.findViewById<EditText>(id).setText(value)

    /**
     * The email field loads from emailKey. The country field loads from profileEmailAddressKey and
     * is saved back to it. Saved values are trimmed, so " Lee " is stored as "Lee".
     */
    @Test
    fun theProfileLoadsItsFieldsAndSavesThemTrimmed() {
        save(ConfigKeys.emailKey, "ann@example.com")
        save(ConfigKeys.profileFirstNameKey, "Ann")
        save(ConfigKeys.profileEmailAddressKey, "Norway")
        val main = launchMain()
        main.page<TB_Profile>(3)
        assertEquals("ann@example.com", main.text(R.id.tb_et_email_address))
        assertEquals("Ann", main.text(R.id.tb_et_first_name))
        assertEquals("Norway", main.text(R.id.tb_et_country_name))

        profileField(main, R.id.tb_et_last_name, " Lee ")
        profileField(main, R.id.tb_et_mobile_no, "5550100")
        tap(main.findViewById(R.id.tb_profile_save))
        assertEquals("Profile Save Successfully", lastToast())
        assertEquals("Lee", stored(ConfigKeys.profileLastNameKey))
        assertEquals("5550100", stored(ConfigKeys.profileMobileNoKey))
        assertEquals("Norway", stored(ConfigKeys.profileEmailAddressKey))
    }

    @Test
    fun theProfileValidatesItsFieldsInOrderAndSavesNothingOffline() {
        val main = launchMain()
        main.page<TB_Profile>(3)
        val steps = listOf(
                R.id.tb_et_first_name to "Ann", R.id.tb_et_last_name to "Lee", R.id.tb_et_email_address to "ann@",
                R.id.tb_et_email_address to "ann@example.com", R.id.tb_et_mobile_no to "5550100", R.id.tb_et_country_name to "Norway")
        val messages = listOf("Enter First Name", "Enter Last Name", "Enter Email Address", "Enter Valid Email Address",
                "Enter Mobile Number", "Enter Country Name")
        // Save is tapped before each field is filled, so message i names the first field still
        // failing. "ann@" passes the empty check but fails the valid-address check.
        steps.forEachIndexed { i, (id, value) ->
            tap(main.findViewById(R.id.tb_profile_save))
            assertEquals(messages[i], lastToast())
            profileField(main, id, value)
        }
        // With every field valid, losing the network alone blocks the save and leaves the stored
        // first name empty.
        goOffline()
        tap(main.findViewById(R.id.tb_profile_save))
        assertEquals("Please Check Your Internet Connection", lastToast())
        assertEquals("", stored(ConfigKeys.profileFirstNameKey))
    }
}
