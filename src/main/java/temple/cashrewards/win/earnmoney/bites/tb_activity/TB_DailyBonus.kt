/*
 * Lets the user claim a random point bonus at most once per 24 hours, keeping the claim state in
 * PreferenceStore. Two keys share that state: dailyBonusTimeKey holds "1" after a claim and is
 * empty otherwise, and dailyBonusKey holds the claim time as MM/dd/yyyy HH:mm:ss. The claim
 * button, and onCreate when a claim is already recorded, lead either straight to showRewardDialog
 * or through checkDailyBonus. checkDailyBonus compares the stored time with now and then shows
 * either the reward or the time still to wait. Pressing Done in the reward dialog is the only step
 * here that records a claim and adds points.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random
import temple.cashrewards.win.earnmoney.bites.R
import temple.cashrewards.win.earnmoney.bites.tb_receiver.TB_DailyBonus_Receiver
import unnamed.AdConfig
import unnamed.ConfigKeys
import unnamed.NetworkUtils
import unnamed.PreferenceStore

class TB_DailyBonus : AppCompatActivity() {

    lateinit var activityContext: Context

    /**
     * Chosen once per onCreate from bonusValues, shown on screen and added to the total when the
     * reward is taken; recreating the activity picks a new value.
     */
    private var bonusPoints = 0

    @BindView(R.id.tb_tv_coin)
    lateinit var tv_coin: TextView

    @BindView(R.id.tb_app_activity_title)
    lateinit var app_activity_title: TextView

    @BindView(R.id.tb_iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.tb_tv_daily_bonus_claim)
    lateinit var tv_daily_bonus_claim: TextView

    @BindView(R.id.tb_tv_daily_bonus_points)
    lateinit var tv_daily_bonus_points: TextView

    private val bonusValues = ArrayList<Int>()
    lateinit var random: Random

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.tb_daily_bonus)
        ButterKnife.bind(this)

        activityContext = this

        bonusValues.add(10)
        bonusValues.add(50)
        bonusValues.add(30)
        bonusValues.add(40)
        bonusValues.add(60)
        bonusValues.add(80)
        bonusValues.add(100)

        random = Random()
        // nextInt(size) returns an index from 0 to 6 for the seven values, each equally likely;
        // for example, index 3 gives 40 points.
        bonusPoints = bonusValues.get(random.nextInt(bonusValues.size))

        app_activity_title.text = "Daily Bonus"
        tv_daily_bonus_points.text = "$bonusPoints Points"

        // A claim is already on record, so the elapsed time is checked as soon as the screen
        // opens, without waiting for the claim button.
        if (PreferenceStore.getString(activityContext, ConfigKeys.dailyBonusTimeKey, "")!!.equals("1", true)) {
            checkDailyBonus()
        }
        AdConfig.showStartAppAd(activityContext)

    }

    @OnClick(R.id.tb_iv_back, R.id.tb_tv_daily_bonus_claim)
    fun onClick(aView: View) {
        when (aView.id) {
            R.id.tb_iv_back -> {
                finish()
            }

            R.id.tb_tv_daily_bonus_claim -> {
                // With no connection nothing is claimed or checked; only the no-internet message
                // is shown.
                if (NetworkUtils.isNetworkAvailable(activityContext)) {

                    // An empty flag means no claim is on record, either never made or cleared by
                    // checkDailyBonus, so the bonus is offered directly.
                    if (PreferenceStore.getString(activityContext, ConfigKeys.dailyBonusTimeKey, "")!!.equals("", true)) {
                        showRewardDialog()
                    } else {
                        checkDailyBonus()
                    }

                } else
                    NetworkUtils.showNoInternetMessage(activityContext)
            }
        }
    }


    private fun checkDailyBonus() {

        val cal = Calendar.getInstance()
        // Now is formatted and then parsed back with the same pattern as the stored time, so both
        // values are cut to whole seconds before subtracting.
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        val nowDateTime = sdf.format(cal.time)
        val selectedDateTime = PreferenceStore.getString(activityContext, ConfigKeys.dailyBonusKey, "")

        val sdf2 = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        try {
            // If dailyBonusKey is empty or not in this pattern, parse throws, the catch only
            // prints the trace and no dialog is shown.
            val mSelectedDate = sdf2.parse(selectedDateTime)
            val mNowDate = sdf2.parse(nowDateTime)

            val diff = mNowDate.time - mSelectedDate.time
            // Splits the elapsed milliseconds into parts: 30 hours gives diffDays 1, while 5 h 20
            // min 10 s gives diffDays 0, diffHours 5, diffMinutes 20 and diffSeconds 10.
            val diffSeconds = diff / 1000 % 60;
            val diffMinutes = diff / (60 * 1000) % 60;
            val diffHours = diff / (60 * 60 * 1000) % 24;
            val diffDays = diff / (24 * 60 * 60 * 1000);

            // At least a full day since the last claim: reset the claim state and offer the bonus
            if (diffDays >= 1) {

                // Both keys are cleared here. Pressing Done in the reward dialog stores them again
                // with a fresh claim time and adds the bonus.
                PreferenceStore.saveString(activityContext, ConfigKeys.dailyBonusTimeKey, "")
                PreferenceStore.saveString(activityContext, ConfigKeys.dailyBonusKey, "")

                showRewardDialog()

            } else {
                showWaitDialog(diffHours, diffMinutes, diffSeconds)
            }


        } catch (e: Exception) { e.printStackTrace() }

    }

    /**
     * Builds the non-cancelable dialog that shows how long is left; its Done button closes the
     * dialog and also finishes the activity.
     */
    private fun showWaitDialog(diffHours: Long, diffMinutes: Long, diffSeconds: Long) {

        val dialog = Dialog(activityContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.tb_daily_bonus_time_checking)
        dialog.setCancelable(false)

        val iv_daily_bonus_time_check = dialog.findViewById(R.id.tb_iv_daily_bonus_time_check) as ImageView
        // The tb_fail image marks this dialog as the case where the bonus is not yet available.
        iv_daily_bonus_time_check.setImageResource(R.drawable.tb_fail)

        val tv_dialog_title = dialog.findViewById(R.id.tb_tv_daily_bonus_time_title) as TextView
        tv_dialog_title.text = "Time Left"

        val tv_done = dialog.findViewById(R.id.tb_tv_daily_bonus_time_done) as TextView
        tv_done.text = "Done"

        val tv_dialog_desc = dialog.findViewById(R.id.tb_tv_daily_bonus_time_desc) as TextView
        // Rebuilt as H:m:s text such as 5:20:10 so it can be parsed as a time of day.
        val currentTime = "$diffHours:$diffMinutes:$diffSeconds"
        val format = SimpleDateFormat("HH:mm:ss")
        try {
            // Remaining time until 24 hours have passed since the last claim
            val date1 = format.parse(currentTime)
            // Lenient parsing, the SimpleDateFormat default, rolls 24:00:00 over to midnight of
            // the next day, so the difference is 24 hours minus the elapsed part; 5:20:10 gives 18
            // : 39 : 50.
            val date2 = format.parse("24:00:00")
            val difference = date2.time - date1.time
            val diffSeconds = difference / 1000 % 60
            val diffMinutes = difference / (60 * 1000) % 60
            val diffHours = difference / (60 * 60 * 1000) % 24

            tv_dialog_desc.text = "Sorry! wait for next daily bonus\n$diffHours : $diffMinutes : $diffSeconds"

        } catch (e: Exception) { e.printStackTrace() }

        tv_done.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     * Uses the same dialog layout as the wait dialog and cannot be cancelled, so the user leaves
     * it only through Done.
     */
    private fun showRewardDialog() {
        val dialog = Dialog(activityContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.tb_daily_bonus_time_checking)
        dialog.setCancelable(false)

        val tv_dialog_desc = dialog.findViewById(R.id.tb_tv_daily_bonus_time_desc) as TextView
        tv_dialog_desc.text = "You have earn $bonusPoints Coins"

        val tv_done = dialog.findViewById(R.id.tb_tv_daily_bonus_time_done) as TextView
        tv_done.setOnClickListener {
            dialog.dismiss()

            val cal = Calendar.getInstance()
            val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
            val currentDateTime = sdf.format(cal.time)

            // Marks the claim and stamps its time; checkDailyBonus later measures the 24 hours
            // from this stamp.
            PreferenceStore.saveString(activityContext, ConfigKeys.dailyBonusTimeKey, "1")
            PreferenceStore.saveString(activityContext, ConfigKeys.dailyBonusKey, currentDateTime)

            // Adds the bonus to the stored total: for example, 120 stored plus a 40 bonus saves
            // 160.
            val totalPoints = Integer.parseInt(PreferenceStore.getString(activityContext, ConfigKeys.earnPointsKey, "0")) + bonusPoints
            PreferenceStore.saveString(activityContext, ConfigKeys.earnPointsKey, totalPoints.toString())

            tv_coin.text = "${PreferenceStore.getString(activityContext, ConfigKeys.earnPointsKey, "0")} Points"

            // Enables the receiver component without killing the app, then hands it a broadcast
            // PendingIntent through AlarmManager.
            activityContext.packageManager.setComponentEnabledSetting(
                    ComponentName(activityContext,
                            TB_DailyBonus_Receiver::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)


            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            val intent = Intent(applicationContext, TB_DailyBonus_Receiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, intent, 0)
            // RTC_WAKEUP with the current wall-clock time sets the first trigger to now, with a
            // repeat interval of 1000 ms.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent)

            AdConfig.showStartAppAd(activityContext)

        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the shown total on every return, defaulting to 0 when nothing is stored.
        tv_coin.text = "${PreferenceStore.getString(activityContext, ConfigKeys.earnPointsKey, "0")} Points"
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
