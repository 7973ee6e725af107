/*
 * Drives the main screen under Robolectric: its tab bar and pager, the points label, the offer
 * list on the first page, and the one-time welcome gift with its dialog. Most tests store
 * preference values first and then launch, since the screen reads those values while it starts.
 * Taps that start another screen are read back with nextActivity. Going offline turns offer taps
 * into a toast instead.
 */
package temple.cashrewards.win.earnmoney.bites

import android.content.Intent
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_AmazingOffers
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_DailyBonus
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_EpicWatchVideo
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_InviteFriends
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_MainActivity
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_StartAppGreatVideos
import temple.cashrewards.win.earnmoney.bites.tb_fragment.TB_OfferTask
import unnamed.ConfigKeys

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun mainShowsFourTabsWhoseHighlightFollowsThePagerAndThePoints() {
        save(ConfigKeys.earnPointsKey, "120")
        val main = launchMain()
        assertEquals("120 Points", main.text(R.id.tb_tv_earn_points))
        val labels = listOf(main.tvOfferTask, main.tvSpinTask, main.tvRewardMoney, main.tvProfileTask)
        assertEquals(listOf("Offer", "Spin", "Reward", "Profile"), labels.map { it.text.toString() })
        assertEquals(4, main.tabLayout.tabCount)
        // Each tab's custom view is the very same label TextView, so the highlight can be read off
        // the labels.
        for (i in 0..3) assertEquals(labels[i], main.tabLayout.getTabAt(i)!!.customView)

        main.tabLayout.getTabAt(2)!!.select()
        idle()
        assertEquals(2, main.viewPager.currentItem)
        // The highlight is a background, so after choosing tab 2, only label 2 has one.
        labels.forEachIndexed { i, label -> assertEquals(i == 2, label.background != null) }

        // The link runs the other way too: moving the pager moves the selected tab, and selecting
        // tab 2 afterwards still turns the pager.
        main.viewPager.currentItem = 0
        idle()
        assertEquals(0, main.tabLayout.selectedTabPosition)
        main.tabLayout.getTabAt(2)!!.select()
        idle()
        assertEquals(2, main.viewPager.currentItem)
    }

    @Test
    fun theMoreCoinsFlagIsClearedByTheNextMainScreen() {
        save(ConfigKeys.moreCoinValueKey, "1")
        launchMain()
        // Launching main empties the flag stored as 1, so the flag counts for one main screen
        // only.
        assertEquals("", stored(ConfigKeys.moreCoinValueKey))
    }

    @Test
    fun aFailedBannerGivesWayToTheStartAppBanner() {
        assertBannerFellBack(launchMain())
    }

    @Test
    fun theOfferListShowsSevenRowsAndEachOpensItsScreen() {
        val main = launchMain()
        main.page<TB_OfferTask>(0)
        val list = main.findViewById<ListView>(R.id.tb_list_offer_task)
        // There are seven rows, at positions 0 to 6. Row 6 is built with no recycled view, then
        // checked for its title, description, button text and icon.
        assertEquals(7, list.adapter.count)
        val row = list.adapter.getView(6, null, list)
        assertEquals("Invite Friends", row.findViewById<TextView>(R.id.tb_tv_offer_title).text.toString())
        assertEquals("Invite Friends & Earn 500 points", row.findViewById<TextView>(R.id.tb_tv_offer_desc).text.toString())
        assertEquals("OPEN", row.findViewById<TextView>(R.id.tb_tv_offer_open).text.toString())
        assertNotNull(row.findViewById<ImageView>(R.id.tb_iv_offer_task_icon).drawable)

        // Each index equals a row position. Row 4 opens the store page through ACTION_VIEW instead
        // of a screen, and rows 2 and 5 both open TB_AmazingOffers.
        val screens = listOf(TB_DailyBonus::class.java, TB_StartAppGreatVideos::class.java, TB_AmazingOffers::class.java,
                TB_EpicWatchVideo::class.java, null, TB_AmazingOffers::class.java, TB_InviteFriends::class.java)
        screens.forEachIndexed { position, screen ->
            list.performItemClick(null, position, 0)
            val started = nextActivity()!!
            if (screen == null) {
                assertEquals(Intent.ACTION_VIEW, started.action)
                assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, started.dataString)
            } else {
                assertEquals(screen.name, started.component!!.className)
            }
        }
        // Offline, a row tap starts nothing and shows the connection toast.
        goOffline()
        list.performItemClick(null, 0, 0)
        assertNull(nextActivity())
        assertEquals("Please Check Your Internet Connection", lastToast())
    }

    @Test
    fun theFirstOfferListGives50PointsOnceWithAWelcomeDialog() {
        save(ConfigKeys.earnPointsKey, "10")
        val main = launchMain(welcomeGiftHandled = false)
        // The stored 10 plus the 50-point gift gives 60, which the label also shows.
        assertEquals(60, points())
        assertEquals("60 Points", main.text(R.id.tb_tv_earn_points))
        val gift = lastDialog()
        gift.tap(R.id.tb_iv_close)
        assertFalse(gift.isShowing)
        assertEquals("1", stored(ConfigKeys.welcomeGiftValueKey))

        // The same argument is passed again, so the unchanged 60 comes from the flag the first
        // launch stored.
        launchMain(welcomeGiftHandled = false)
        assertEquals(60, points())
    }

    @Test
    fun theWelcomeGiftIsNotGivenAgainWhenTheScreenIsRecreatedWithItsDialogOpen() {
        // recreate() tears the screen down and builds it again while the gift dialog is open.
        // Points of 50 rather than 100 show the gift was given once, and the old dialog is no
        // longer showing.
        val main = Robolectric.buildActivity(TB_MainActivity::class.java).setup()
        idle()
        val gift = lastDialog()
        main.recreate()
        idle()
        assertEquals(50, points())
        assertFalse(gift.isShowing)
    }

    @Test
    fun theWelcomeGiftsVideoIsOfferedAndRecordsTheGift() {
        launchMain(welcomeGiftHandled = false)
        val gift = lastDialog()
        gift.tap(R.id.tb_tv_watch_video_welcome_gift)
        assertFalse(gift.isShowing)
        assertEquals("1", stored(ConfigKeys.welcomeGiftValueKey))
        // The video choice also records the flag, and the total stays at the 50 given at launch.
        assertEquals(50, points())
    }
}
