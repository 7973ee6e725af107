/*
 * Exercises the reward screens one by one: the daily bonus in its three states, both video
 * screens, the offers screen and the invite share. Each test stores starting points or claim
 * stamps, launches the screen and taps through its dialogs. It then reads the stored points and
 * the coin label. The last test goes offline and checks that every reward tap ends in the
 * connection toast and changes nothing.
 */
package temple.cashrewards.win.earnmoney.bites

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_AmazingOffers
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_DailyBonus
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_EpicWatchVideo
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_InviteFriends
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_StartAppGreatVideos
import temple.cashrewards.win.earnmoney.bites.tb_receiver.TB_DailyBonus_Receiver
import unnamed.ConfigKeys

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * These are the amounts the daily bonus screen may offer, and the claim test accepts any one
     * of them.
     */
    private val bonusValues = listOf(10, 50, 30, 40, 60, 80, 100)

    /**
     * Reads the offered amount from its label: 40 Points gives 40, and text in any other form
     * makes toInt throw.
     */
    private fun offeredBonus(screen: Activity): Int = screen.text(R.id.tb_tv_daily_bonus_points).removeSuffix(" Points").toInt()

    private fun assertBackCloses(screen: Activity) {
        tap(screen.findViewById(R.id.tb_iv_back))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theDailyBonusIsClaimedStoredAndItsReceiverScheduled() {
        save(ConfigKeys.earnPointsKey, "5")
        val bonus = launch<TB_DailyBonus>()
        val amount = offeredBonus(bonus)
        assertTrue(amount in bonusValues)
        tap(bonus.findViewById(R.id.tb_tv_daily_bonus_claim))
        assertEquals("You have earn $amount Coins", lastDialog().text(R.id.tb_tv_daily_bonus_time_desc))
        lastDialog().tap(R.id.tb_tv_daily_bonus_time_done)

        // With 5 stored and an offer of 30, both the stored points and the label become 35.
        assertEquals(5 + amount, points())
        assertEquals("${5 + amount} Points", bonus.text(R.id.tb_tv_coin))
        // A claim leaves both stored keys set, the receiver enabled and its alarm scheduled.
        // alarmOf is called here only for its own check.
        assertEquals("1", stored(ConfigKeys.dailyBonusTimeKey))
        assertNotEquals("", stored(ConfigKeys.dailyBonusKey))
        assertEnabled(TB_DailyBonus_Receiver::class.java)
        alarmOf(TB_DailyBonus_Receiver::class.java)
    }

    @Test
    fun withinADayTheDailyBonusShowsTheTimeLeftAndDoneCloses() {
        save(ConfigKeys.dailyBonusTimeKey, "1")
        // A stamp of 5 h 7 min 9 s ago leaves 24:00:00 minus 5:07:09, which is 18:52:51. The regex
        // accepts 50 or 51 because a second may pass before the text is built.
        save(ConfigKeys.dailyBonusKey, stampAgo(5 * 3600 + 7 * 60 + 9))
        val bonus = launch<TB_DailyBonus>()
        assertEquals("Time Left", lastDialog().text(R.id.tb_tv_daily_bonus_time_title))
        assertTrue(lastDialog().text(R.id.tb_tv_daily_bonus_time_desc).matches(Regex("Sorry! wait for next daily bonus\\n18 : 52 : 5[01]")))
        lastDialog().tap(R.id.tb_tv_daily_bonus_time_done)
        assertTrue(bonus.isFinishing)
        // Here, done finishes the screen and awards nothing.
        assertEquals(0, points())
    }

    @Test
    fun afterADayTheClaimIsResetAndTheBonusAwarded() {
        save(ConfigKeys.dailyBonusTimeKey, "1")
        // The stamp is a minute past the day, so the launch itself clears both keys and shows the
        // award dialog without a claim tap.
        save(ConfigKeys.dailyBonusKey, stampAgo(24 * 3600 + 60))
        val bonus = launch<TB_DailyBonus>()
        assertEquals("", stored(ConfigKeys.dailyBonusTimeKey))
        assertEquals("", stored(ConfigKeys.dailyBonusKey))
        assertEquals("You have earn ${offeredBonus(bonus)} Coins", lastDialog().text(R.id.tb_tv_daily_bonus_time_desc))
        lastDialog().tap(R.id.tb_tv_daily_bonus_time_done)
        assertEquals(offeredBonus(bonus), points())
    }

    private fun watchAndCollect(screen: Activity) {
        // Taps watch, then closes the reward dialog with done; the callers assert the points.
        tap(screen.findViewById(R.id.tb_tv_epic_startapp_watch_video))
        val reward = lastDialog()
        reward.tap(R.id.tb_tv_watch_video_done)
        assertFalse(reward.isShowing)
    }

    @Test
    fun aGreatVideoWatchedToTheEndEarns50Points() {
        save(ConfigKeys.earnPointsKey, "7")
        val videos = launch<TB_StartAppGreatVideos>()
        assertEquals("Great Video", videos.text(R.id.tb_app_activity_title))
        assertEquals("7 Points", videos.text(R.id.tb_tv_coin))
        watchAndCollect(videos)
        // The stored 7 plus 50 for the video.
        assertEquals(57, points())
        assertEquals("57 Points", videos.text(R.id.tb_tv_coin))
        assertBackCloses(videos)
    }

    @Test
    fun anEpicVideoWatchedToTheEndEarns50Points() {
        val videos = launch<TB_EpicWatchVideo>()
        assertEquals("Epic Video", videos.text(R.id.tb_app_activity_title))
        watchAndCollect(videos)
        // Nothing was stored, so the total is 0 plus 50.
        assertEquals(50, points())
        assertEquals("50 Points", videos.text(R.id.tb_tv_coin))
        assertBackCloses(videos)
    }

    @Test
    fun amazingOffersShowTheTaskThePointsAndTheFallbackBanner() {
        save(ConfigKeys.earnPointsKey, "42")
        val offers = launch<TB_AmazingOffers>()
        assertEquals("Offer Task", offers.text(R.id.tb_app_activity_title))
        assertEquals("42 Points", offers.text(R.id.tb_tv_coin))
        assertBannerFellBack(offers)
        assertBackCloses(offers)
    }

    @Test
    fun inviteFriendsSharesTheAppNameTheCodeAndTheStoreLink() {
        save(ConfigKeys.earnPointsKey, "3")
        val invite = launch<TB_InviteFriends>()
        assertEquals("3 Points", invite.text(R.id.tb_tv_coin))
        assertBannerFellBack(invite)
        tap(invite.findViewById(R.id.tb_tv_invite_friends_button))
        val chooser = nextActivity()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent travels inside the chooser as EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must begin with the app name, include the invite code phrase, and end with this
        // package's store link.
        assertTrue(text.startsWith(app.getString(R.string.app_name)))
        assertTrue(text.contains("Enter this Invitation Code " + app.getString(R.string.invite_code)))
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=" + app.packageName))
        assertBackCloses(invite)
    }

    @Test
    fun offlineTheRewardScreensOnlyToast() {
        goOffline()
        val bonus = launch<TB_DailyBonus>()
        tap(bonus.findViewById(R.id.tb_tv_daily_bonus_claim))
        assertEquals("Please Check Your Internet Connection", lastToast())
        for (videos in listOf(launch<TB_StartAppGreatVideos>(), launch<TB_EpicWatchVideo>())) {
            tap(videos.findViewById(R.id.tb_tv_epic_startapp_watch_video))
            assertEquals("Please Check Your Internet Connection", lastToast())
        }
        // There are three toasts in total, one per tap, with no points and no claim stored.
        assertEquals(3, ShadowToast.shownToastCount())
        assertEquals(0, points())
        assertEquals("", stored(ConfigKeys.dailyBonusTimeKey))
    }
}
