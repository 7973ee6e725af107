/*
 * Checks the boot and alarm path of the two reward receivers. A boot broadcast sets an alarm for a
 * pending claim. Firing that alarm after the wait clears the stored claim, disables the receiver
 * and posts one notification. Stamps are stored relative to now, so each test places the claim
 * just inside or just past the wait.
 */
package temple.cashrewards.win.earnmoney.bites

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import temple.cashrewards.win.earnmoney.bites.tb_receiver.TB_DailyBonus_Receiver
import temple.cashrewards.win.earnmoney.bites.tb_receiver.TB_LuckySpin_Receiver
import unnamed.ConfigKeys

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {

    /**
     * A getter, so each read wraps the current AlarmManager in a fresh shadow.
     */
    private val alarms: ShadowAlarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    private fun boot() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
    }

    /** Fires the alarm set at boot, which must be addressed to the given receiver. */
    private fun fireAlarmOf(receiver: Class<*>) {
        // The alarm's PendingIntent is sent directly instead of advancing the clock, so the stored
        // stamp decides what the receiver does.
        alarmOf(receiver).operation!!.send()
        idle()
    }

    /**
     * Titles come from the notification extras, and a notification without one maps to null.
     */
    private fun notificationTitles(): List<String?> = shadowOf(app.getSystemService(NotificationManager::class.java))
            .allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }

    @Test
    fun aDayAfterTheClaimTheDailyBonusAlarmResetsItAndNotifies() {
        save(ConfigKeys.dailyBonusTimeKey, "1")
        // One hour ago is well inside the day, so boot must leave the flag at 1 and post nothing.
        save(ConfigKeys.dailyBonusKey, stampAgo(3600))
        boot()
        assertTrue(notificationTitles().isEmpty())
        assertEquals("1", stored(ConfigKeys.dailyBonusTimeKey))

        // The stamp is moved to one second past a day before firing, so the same alarm now resets
        // both keys.
        save(ConfigKeys.dailyBonusKey, stampAgo(24 * 3600 + 1))
        fireAlarmOf(TB_DailyBonus_Receiver::class.java)
        assertEquals("", stored(ConfigKeys.dailyBonusTimeKey))
        assertEquals("", stored(ConfigKeys.dailyBonusKey))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabledState(TB_DailyBonus_Receiver::class.java))
        assertEquals(listOf("Daily Bonus"), notificationTitles())
    }

    @Test
    fun fourHoursAfterTheLastSpinTheLuckySpinAlarmResetsItAndNotifies() {
        save(ConfigKeys.spinTimeKey, "1")
        save(ConfigKeys.spinValueKey, "0")
        // 3 * 3600 + 3540 seconds is 3 h 59 min, one minute short of the four hours.
        save(ConfigKeys.spinKey, stampAgo(3 * 3600 + 3540))
        boot()
        assertTrue(notificationTitles().isEmpty())
        assertEquals("0", stored(ConfigKeys.spinValueKey))

        save(ConfigKeys.spinKey, stampAgo(4 * 3600 + 1))
        fireAlarmOf(TB_LuckySpin_Receiver::class.java)
        assertEquals("", stored(ConfigKeys.spinTimeKey))
        assertEquals("", stored(ConfigKeys.spinKey))
        assertEquals("", stored(ConfigKeys.spinValueKey))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabledState(TB_LuckySpin_Receiver::class.java))
        assertEquals(listOf("Lucky Spin"), notificationTitles())
    }

    @Test
    fun aBootWithNothingOnRecordSetsNoAlarmAndPostsNothing() {
        boot()
        assertNull(alarms.peekNextScheduledAlarm())
        assertTrue(notificationTitles().isEmpty())
    }
}
