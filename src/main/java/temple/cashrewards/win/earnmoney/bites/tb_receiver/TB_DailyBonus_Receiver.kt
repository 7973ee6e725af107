/*
 * Resets the daily bonus once a full day has passed since the time stored under
 * ConfigKeys.dailyBonusKey, then posts a notification that opens TB_MainActivity. onReceive stores
 * the Context in a field that every other method reads. After a boot it may reschedule the
 * repeating alarm, and it always runs the reset check. The check clears both stored keys and
 * disables this receiver before notifying. The notification path assigns the builder and manager
 * first, then createDailyBonusChannel attaches the channel before the notification is posted.
 */
package temple.cashrewards.win.earnmoney.bites.tb_receiver

import android.annotation.TargetApi
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import temple.cashrewards.win.earnmoney.bites.R
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_MainActivity
import unnamed.ConfigKeys
import unnamed.PreferenceStore

class TB_DailyBonus_Receiver : BroadcastReceiver() {

    /**
     * Set first in onReceive; the other methods read it, so none of them may run before that
     * assignment.
     */
    lateinit var context:Context
    lateinit var dailyBonusIntent: Intent
    lateinit var notificationManager: NotificationManager
    /**
     * Assigned in showDailyBonusNotification before createDailyBonusChannel reads it to set the
     * channel id.
     */
    lateinit var builder: NotificationCompat.Builder


    companion object {
        /**
         * Used for both the NotificationChannel and the builder, so the two ids always match.
         */
        private const val channelId = "10003"
    }

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context

        try {
            // Only a boot broadcast can reschedule the alarm; alarm deliveries carry no action and
            // go straight to the reset check.
            if (intent.action == "android.intent.action.BOOT_COMPLETED") {
                val dailyBonusTime = PreferenceStore.getString(this.context, ConfigKeys.dailyBonusTimeKey,"")

                // The alarm is restored only when the stored flag equals "1"; a null value throws
                // here and the empty catch swallows it, so no alarm is set but the reset check
                // below still runs.
                if (dailyBonusTime!!.equals("1", ignoreCase = true)) {
                    scheduleDailyAlarm()
                }
            }
        } catch (e: Exception) { }

        checkDailyBonusReset()
    }


    private fun scheduleDailyAlarm() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val dailyBonus_intent = Intent(context, TB_DailyBonus_Receiver::class.java)
        // Request code 0 and an equal explicit Intent give the same PendingIntent each time, so
        // scheduling again replaces the earlier alarm rather than adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, dailyBonus_intent, 0)

        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
            (1000).toLong(), pendingIntent)
    }



    private fun checkDailyBonusReset() {
        val currentDate = Calendar.getInstance()
        val todayDate = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        // Formatting now through the same pattern drops the milliseconds, so both sides of the
        // subtraction are whole-second values in the default time zone.
        val strTodayDate = todayDate.format(currentDate.time)

        val strDateShow = PreferenceStore.getString(context, ConfigKeys.dailyBonusKey, "")

        val formatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            // An empty or malformed stored value makes parse throw; the catch prints it and
            // nothing is reset or shown.
            val date1 = formatter.parse(strDateShow)
            val date2 = formatter.parse(strTodayDate)

            val differenceMilliseconds = date2!!.time - date1!!.time
            // Integer division counts only full days: 23 h 59 min gives 0 and 24 h gives 1.
            val differenceDays = differenceMilliseconds/(24*60*60*1000)


            if (differenceDays>= 1) {
                PreferenceStore.saveString(context, ConfigKeys.dailyBonusTimeKey,"")
                PreferenceStore.saveString(context, ConfigKeys.dailyBonusKey,"")

                // Once disabled, later boot and alarm broadcasts no longer reach this receiver
                // until it is enabled again; DONT_KILL_APP keeps the running process alive.
                context.packageManager.setComponentEnabledSetting(ComponentName(context, TB_DailyBonus_Receiver::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)


                showDailyBonusNotification()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showDailyBonusNotification()
    {

        dailyBonusIntent = Intent(context, TB_MainActivity::class.java)
        dailyBonusIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pIntent = PendingIntent.getActivity(context, 0, dailyBonusIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        builder = NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Daily Bonus")
                .setContentText("Hurry up !!! Now Collect again Daily Bonus!!")
                .setContentIntent(pIntent)
                .setAutoCancel(true)

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(alarmSound)
        builder.setVibrate(longArrayOf(1000, 1000))

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createDailyBonusChannel()

        // Id 12 is also used by TB_LuckySpin_Receiver, so a new post from either receiver replaces
        // the other's notification if it is still shown.
        notificationManager.notify(12, builder.build())
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createDailyBonusChannel() {
        // Channels exist only from Android O; on older versions no channel is created and the
        // sound and vibration set on the builder apply directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, "Daily Bonus", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableLights(true)
            notificationChannel.description = "Hurry up !!! Now Collect again Daily Bonus!!"
            notificationChannel.lightColor = Color.RED
            // Private visibility hides the notification's content on a secure lock screen.
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            assert(notificationManager != null)
            // The builder takes the channel id only if it is set before build() runs in
            // showDailyBonusNotification, which is why the channel is created before notify.
            builder.setChannelId(channelId)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
