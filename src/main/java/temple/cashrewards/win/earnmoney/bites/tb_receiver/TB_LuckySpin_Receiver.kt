/*
 * Clears the lucky spin state kept in PreferenceStore under spinTimeKey, spinKey and spinValueKey,
 * disables this receiver and posts a notification opening TB_MainActivity. onReceive saves the
 * Context into a field that every other method reads. It reschedules the alarm only for a boot
 * broadcast when the stored flag is "1", then runs checkLuckySpinReset on every delivery.
 * showLuckySpinNotification assigns the builder and notification manager before
 * createLuckySpinChannel uses both, so that order must be kept.
 */
package temple.cashrewards.win.earnmoney.bites.tb_receiver

import android.annotation.TargetApi
import android.app.AlarmManager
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

/**
 * Runs on boot and on its own repeating alarm. Once four or more hours have passed since the
 * saved spin time, it resets and notifies.
 */
class TB_LuckySpin_Receiver : BroadcastReceiver() {


    /**
     * Only valid after onReceive assigns it; the alarm, reset and notification methods all depend
     * on it.
     */
    lateinit var context:Context
    lateinit var luckySpinIntent: Intent
    lateinit var notificationManager: NotificationManager
    lateinit var builder: NotificationCompat.Builder

    companion object {
        /**
         * Shared by the NotificationChannel and the builder's channel id, so the two always match.
         */
        private const val channelId = "10008"
    }

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        try {
            // Alarm deliveries carry no action, so they skip this block and go straight to the
            // reset check.
            if (intent.action == "android.intent.action.BOOT_COMPLETED") {
                    val spinTime = PreferenceStore.getString(this.context, ConfigKeys.spinTimeKey,"")
                    // A null stored flag throws on !! and the empty catch hides it; the reset
                    // check below runs either way.
                    if (spinTime!!.equals("1", ignoreCase = true)) {
                        scheduleLuckySpinAlarm()
                    }

            }

        } catch (e: Exception) {
        }
        checkLuckySpinReset()
    }

    private fun scheduleLuckySpinAlarm() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(context, TB_LuckySpin_Receiver::class.java)
        // Flags 0 with request code 0 return the existing PendingIntent for an equal Intent, so a
        // repeat call replaces the scheduled alarm instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0)


        // Starts now by wall-clock time and repeats every 1000 ms, waking the device; each firing
        // reaches onReceive without an action and only runs checkLuckySpinReset.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                (1000).toLong(), pendingIntent)
    }


    private fun checkLuckySpinReset() {
        val currentDate = Calendar.getInstance()
        val todayDate = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        // Round-tripping the current time through the string pattern truncates it to whole
        // seconds, so it is compared on the same terms as the stored value.
        val strTodayDate = todayDate.format(currentDate.time)

        val strDateShow = PreferenceStore.getString(context, ConfigKeys.spinKey, "")

        val formatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            // When nothing has been stored, the empty string fails to parse; the exception is
            // printed and no reset or notification happens.
            val date1 = formatter.parse(strDateShow)
            val date2 = formatter.parse(strTodayDate)

            val differenceMilliseconds = date2!!.time - date1!!.time
            // Whole hours. For example, 5 h 30 min gives 5 and 26 h gives 26.
            val differenceHours = differenceMilliseconds/(60*60*1000)

            // At 3 h 59 min the count is 3 and nothing changes; from exactly 4 h on the spin state
            // is cleared.
            if (differenceHours>= 4) {
                PreferenceStore.saveString(context, ConfigKeys.spinTimeKey,"")
                PreferenceStore.saveString(context, ConfigKeys.spinKey,"")
                // Unlike the daily bonus reset, this also clears the stored spin value.
                PreferenceStore.saveString(context, ConfigKeys.spinValueKey,"")


                // After this, broadcasts addressed to this receiver, including the repeating alarm
                // and boot, are no longer delivered until the component is enabled again.
                context.packageManager.setComponentEnabledSetting(ComponentName(context, TB_LuckySpin_Receiver::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)

                showLuckySpinNotification()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLuckySpinNotification()
    {

        luckySpinIntent = Intent(context, TB_MainActivity::class.java)
        luckySpinIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pIntent = PendingIntent.getActivity(context, 0, luckySpinIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        builder = NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Lucky Spin")
                .setContentText("Hurry up !!! Now Collect again lucky spin Coins!!")
                .setContentIntent(pIntent)
                .setAutoCancel(true)

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(alarmSound)
        builder.setVibrate(longArrayOf(1000, 1000))

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createLuckySpinChannel()

        // Shares id 12 with TB_DailyBonus_Receiver, so the later of the two posts replaces an
        // earlier one that is still showing.
        notificationManager.notify(12, builder.build())
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createLuckySpinChannel() {
        // Below Android O no channel is created, and the sound and vibration set on the builder
        // are used as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, "Lucky Spin", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableLights(true)
            notificationChannel.description = "Hurry up !!! Now Collect again lucky spin Coins!!"
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            assert(notificationManager != null)
            // The channel id reaches the notification only because it is set here, before build()
            // runs in showLuckySpinNotification.
            builder.setChannelId(channelId)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
