/*
 * Runs a lucky-spin screen: a tap checks the network and the stored cooldown state, spin() picks a
 * prize by cumulative probability and rotates the wheel image to it, and the animation's end opens
 * a reward dialog that credits the points. The spin count, cooldown flag, last-spin timestamp and
 * point balance are all kept as strings in PreferenceStore under ConfigKeys, so they outlast this
 * fragment. Two spins are allowed per cycle: the first confirmation stores "1", and the second
 * stores "0", stamps the time and schedules a repeating broadcast to TB_LuckySpin_Receiver. After
 * that, taps go through checkSpinCooldown(), which allows a new spin once four hours have passed.
 */
package temple.cashrewards.win.earnmoney.bites.tb_fragment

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
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.VideoListener
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random
import temple.cashrewards.win.earnmoney.bites.R
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_MainActivity
import temple.cashrewards.win.earnmoney.bites.tb_receiver.TB_LuckySpin_Receiver
import unnamed.AdConfig
import unnamed.ConfigKeys
import unnamed.NetworkUtils
import unnamed.PreferenceStore
import unnamed.Prize
import unnamed.ProgressHelper

class TB_SpinTask : Fragment() {

    lateinit var fragmentContext: Context
    lateinit var unbinder: Unbinder

    @BindView(R.id.tb_iv_luck_spin)
    lateinit var iv_luck_spin: ImageView

    @BindView(R.id.tb_tv_spin_left)
    lateinit var tv_spin_left: TextView

    @BindView(R.id.tb_tv_lucky_spin_now)
    lateinit var tv_lucky_spin_now: TextView

    private val random = Random()
    /**
     * Angle in degrees where the wheel rests after the last spin, kept below 360, so the next
     * RotateAnimation starts where the previous one left the image.
     */
    private var currentRotation = 0f

    companion object {
        /**
         * Shared by all instances of this fragment: the prize list is built once from
         * Prize.getDefaultPrizes(), and selectedPrize is written by spin() and read by
         * showRewardDialog() when the animation ends.
         */
        private val prizeValues = ArrayList<Prize>(Prize.getDefaultPrizes())
        private var selectedPrize: Prize? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView: View = inflater.inflate(R.layout.tb_spin_task, container,false)

        unbinder = ButterKnife.bind(this, rootView)
        fragmentContext = activity!!

        // An empty spin count means no spin has been confirmed yet in this cycle, so the label
        // shows the starting allowance of 2; otherwise the stored "1" or "0" is shown as it is.
        val checkString = PreferenceStore.getString(fragmentContext, ConfigKeys.spinValueKey,"")!!
        if (checkString.equals("", true)) {
            tv_spin_left.setText("Spin Left : 2")
        } else {
            tv_spin_left.setText("Spin Left : " + PreferenceStore.getString(fragmentContext,ConfigKeys.spinValueKey,"")!!)
        }

        return rootView
    }

    @OnClick(R.id.tb_tv_lucky_spin_now)
    fun onClick(aView: View) {
        if (NetworkUtils.isNetworkAvailable(fragmentContext)) {
            // An empty spinTimeKey means no cooldown is running, so the wheel spins at once; any
            // other value sends the tap through the timestamp check.
            val spin_time = PreferenceStore.getString(fragmentContext, ConfigKeys.spinTimeKey,"")!!
            if (spin_time.equals("",true)){
                spin()
            }else {
                checkSpinCooldown()
            }
        } else {
            NetworkUtils.showNoInternetMessage(fragmentContext)
        }
    }

    //To check spin cooldown time
    private fun checkSpinCooldown() {
        val c = Calendar.getInstance()
        // The current time is formatted and parsed back with the same pattern as the stored
        // timestamp, so both dates have whole-second precision and differ only by the elapsed
        // time.
        val df = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        val formattedDate = df.format(c.time)

        // spinKey holds the time of the second confirmed spin; if it is empty or can't be parsed,
        // parse throws, the catch below prints the trace, and neither a spin nor a dialog follows.
        val spinTime =  PreferenceStore.getString(fragmentContext, ConfigKeys.spinKey,"")

        val format = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            val date1 = format.parse(spinTime)
            val date2 = format.parse(formattedDate)

            val different = date2.time - date1.time

            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60

            // Each figure is the total elapsed time in its own unit, and the modulo below turns
            // them into clock parts: 5,110,000 ms gives 1 h, 85 min and 5110 s, passed on as
            // 1:25:10.
            val elapsedHours = different / hoursInMilli
            val elapsedMinutes = different / minutesInMilli
            val elapsedSeconds = different / secondsInMilli

            // Four hours or more clears both cooldown keys before spinning, so the next two taps
            // spin directly again.
            if (elapsedHours >= 4) {
                PreferenceStore.saveString(fragmentContext, ConfigKeys.spinTimeKey,"")
                PreferenceStore.saveString(fragmentContext,ConfigKeys.spinKey,"")

               spin()

            } else {
                showTimeLeftDialog(elapsedHours % 24, elapsedMinutes % 60, elapsedSeconds % 60)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //To spin the wheel
    private fun spin() {
        // Math.random() is in [0,1), and walking the cumulative probabilities picks the first
        // prize whose running sum exceeds it. With probabilities 0.5, 0.3 and 0.2 and a draw of
        // 0.65, the sum goes 0.5 then 0.8, so the second prize wins. If no sum passes the draw,
        // the first prize set here stays.
        val randomValue = Math.random()
        selectedPrize = prizeValues[0]

        var probabilitySum = 0.0
        for (prize in prizeValues) {
            probabilitySum += prize.probability.toDouble()
            if (randomValue < probabilitySum) {
                selectedPrize = prize
                break
            }
        }

        val prizeIndex = prizeValues.indexOf(selectedPrize)

        // i*360/n and 360/n are integer divisions done before the float 1080 is added, giving
        // three full turns minus one slice per prize index and one more slice. For n = 8 and index
        // 2: -90 + 1080 - 45 = 945 degrees, and currentRotation becomes 945 % 360 = 225.
        val degrees = -(prizeIndex * 360 / prizeValues.size) + 1080f - 360 / prizeValues.size

        selectedPrize = prizeValues[prizeIndex]

        val rotateAnimation = RotateAnimation(
            currentRotation, degrees, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        // Filling before and after holds the image at the start angle until the animation begins
        // and at the end angle after it, so the wheel doesn't snap back to 0 between spins.
        rotateAnimation.setFillEnabled(true)
        rotateAnimation.setFillBefore(true)
        rotateAnimation.setFillAfter(true)
        // 1500 ms plus 0 to 4999 ms, so each spin lasts from 1500 to 6499 ms.
        rotateAnimation.duration = 1500 + random.nextInt(5000).toLong()
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The reward dialog opens only after the wheel stops, and it reads the
                // selectedPrize chosen above.
                showRewardDialog()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        iv_luck_spin.startAnimation(rotateAnimation)
        currentRotation = degrees % 360
    }


    // To show reward value
    private fun showRewardDialog() {
        var dialog = Dialog(fragmentContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.tb_daily_bonus_time_checking)
        // Not cancelable, so the dialog closes only through the Done handler, which is also where
        // the points are credited.
        dialog.setCancelable(false)


        var tv_dialog_desc = dialog.findViewById(R.id.tb_tv_daily_bonus_time_desc) as TextView
        tv_dialog_desc.setText("You Have Earn + " + selectedPrize!!.amount.toString() + " Points")
        var tv_dialog_done = dialog.findViewById(R.id.tb_tv_daily_bonus_time_done) as TextView



        tv_dialog_done.setOnClickListener {

            // "1" means one spin was already confirmed in this cycle, so this confirmation is the
            // second: the count drops to "0" and the cooldown starts. Any other value, empty
            // included, counts as the first confirmation and stores "1".
            val checkString = PreferenceStore.getString(fragmentContext, ConfigKeys.spinValueKey,"")!!
            if (checkString.equals("1", true)) {
                PreferenceStore.saveString(fragmentContext, ConfigKeys.spinValueKey,"0")
                tv_spin_left.setText("Spin Left : "+ PreferenceStore.getString(fragmentContext,ConfigKeys.spinValueKey,"")!!)
                val c = Calendar.getInstance()
                val df = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                val formattedDate = df.format(c.time)

                // spinTimeKey "1" makes onClick send later taps through checkSpinCooldown(), which
                // measures from the timestamp saved in spinKey.
                PreferenceStore.saveString(fragmentContext, ConfigKeys.spinTimeKey,"1")
                PreferenceStore.saveString(fragmentContext, ConfigKeys.spinKey,formattedDate)

                // The receiver disables itself after each reset, so it is enabled before scheduling.
                fragmentContext.packageManager.setComponentEnabledSetting(ComponentName(fragmentContext, TB_LuckySpin_Receiver::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                val alarmManager = fragmentContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(fragmentContext, TB_LuckySpin_Receiver::class.java)
                // The same explicit intent with request code 0 resolves to the same PendingIntent
                // on every call.
                val pendingIntent = PendingIntent.getBroadcast(fragmentContext, 0, intent, 0)

                // The first alarm is due at once and then repeats at a 1000 ms interval;
                // RTC_WAKEUP lets it wake the device.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent)
                loadRewardedVideo()
                dialog.dismiss()
            } else {
                // The first confirmation shows an ad through AdConfig instead of the rewarded
                // video used after the second.
                AdConfig.showStartAppAd(fragmentContext)
                PreferenceStore.saveString(fragmentContext, ConfigKeys.spinValueKey, "1")
                tv_spin_left.setText("Spin Left : "+ PreferenceStore.getString(fragmentContext,ConfigKeys.spinValueKey,"")!!)
                dialog.dismiss()


            }

                // Runs after both branches: the stored balance, defaulting to "0", is parsed, the
                // prize amount is added and the sum is saved back as a decimal string, so 120 + 25
                // saves "145". The activity's balance is then refreshed from the store.
                val points = Integer.parseInt(PreferenceStore.getString(fragmentContext, ConfigKeys.earnPointsKey,"0"))
                val add_spin_points = points + selectedPrize!!.amount
                PreferenceStore.saveString(fragmentContext, ConfigKeys.earnPointsKey, "" + add_spin_points)
            (activity as TB_MainActivity).showCoinBalance("" + PreferenceStore.getString(activity!!, ConfigKeys.earnPointsKey, "0")!!)

        }
        dialog.show()
    }

    private fun showTimeLeftDialog(elapsedHours: Long, elapsedMinutes: Long, elapsedSeconds: Long) {

        var dialog = Dialog(fragmentContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.tb_daily_bonus_time_checking)
        dialog.setCancelable(false)
        var iv_dialog_check = dialog.findViewById(R.id.tb_iv_daily_bonus_time_check) as ImageView
        iv_dialog_check.setImageResource(R.drawable.tb_fail)
        var tv_dialog_title = dialog.findViewById(R.id.tb_tv_daily_bonus_time_title) as TextView
        tv_dialog_title.setText("Time Left")
        var tv_dialog_done = dialog.findViewById(R.id.tb_tv_daily_bonus_time_done) as TextView
        tv_dialog_done.setText("Done")

        var tv_dialog_desc = dialog.findViewById(R.id.tb_tv_daily_bonus_time_desc) as TextView

        // The elapsed parts are joined without zero padding, as "1:25:10", which the HH:mm:ss
        // pattern still parses.
        val cooldownTime = elapsedHours.toString()+":"+elapsedMinutes+":"+elapsedSeconds

        val format = SimpleDateFormat("HH:mm:ss")
        try {
            val date1 = format.parse(cooldownTime)
            // Subtracting from 04:00:00 on the same parsed day gives the time left in the
            // four-hour cooldown: 04:00:00 - 01:25:10 = 2:34:50.
            val date2 = format.parse("04:00:00")

            val different = date2.time - date1.time

            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60

            val remainingHours = different / hoursInMilli
            val remainingMinutes = different / minutesInMilli
            val remainingSeconds = different / secondsInMilli

                tv_dialog_desc.text = "Sorry! try to some times\n" +
                        (remainingHours % 24)+ " : " + (remainingMinutes % 60) + " : " + (remainingSeconds % 60)



        } catch (e: Exception) {
            e.printStackTrace()
        }
        tv_dialog_done.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    // To load rewarded video
    private fun loadRewardedVideo(){
        // The progress message stays up until the ad arrives, when it is shown, or fails to load;
        // both callbacks hide it.
        ProgressHelper.showProgress(fragmentContext, "Please wait video is loading.....")
        val startAppAd = StartAppAd(fragmentContext)
        startAppAd.setVideoListener(VideoCompletedListener);
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                startAppAd.showAd()
                ProgressHelper.hideProgress()
            }

            override fun onFailedToReceiveAd(ad: Ad) {
                ProgressHelper.hideProgress()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        (activity as TB_MainActivity).showCoinBalance("" + PreferenceStore.getString(activity!!, ConfigKeys.earnPointsKey, "0")!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ButterKnife bindings made in onCreateView, so the fragment keeps no
        // references to the destroyed view.
        unbinder.unbind()
    }

    private object VideoCompletedListener : VideoListener {
        override fun onVideoCompleted() {

        }
    }

}
