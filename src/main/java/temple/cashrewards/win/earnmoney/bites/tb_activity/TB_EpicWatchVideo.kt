/*
 * Screen where the user loads and plays a StartApp rewarded video and earns points for watching
 * it. Tapping the watch button first checks the network, then shows a progress message and loads
 * the ad. The nested listener shows the ad once it arrives and hides the progress message in
 * either case. When the video reports completion, a non-cancelable dialog appears, and its done
 * button adds the video reward to the point total kept as a string in PreferenceStore. The coin
 * label is always filled from that stored string, both there and in onResume.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity

import android.app.Dialog
import android.content.Context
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

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

import temple.cashrewards.win.earnmoney.bites.R

import unnamed.AdConfig
import unnamed.ConfigKeys
import unnamed.NetworkUtils
import unnamed.PreferenceStore
import unnamed.ProgressHelper

class TB_EpicWatchVideo : AppCompatActivity() {

    lateinit var activityContext: Context

    @BindView(R.id.tb_iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.tb_tv_epic_startapp_watch_video)
    lateinit var tv_epic_startapp_watch_video: TextView

    @BindView(R.id.tb_tv_coin)
    lateinit var tv_coin: TextView

    @BindView(R.id.tb_app_activity_title)
    lateinit var app_activity_title: TextView

    // set content view
    // initialize context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.tb_watch_startapp_great_videos)
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout; the lateinit view fields cannot be used before this.
        ButterKnife.bind(this)
        activityContext = this
        app_activity_title.setText("Epic Video")
        //ad
        AdConfig.showStartAppAd(activityContext)
    }

    @OnClick(R.id.tb_iv_back, R.id.tb_tv_epic_startapp_watch_video)
    fun onClick(aView: View) {
        val id = aView.getId()
        // Only the two ids listed in @OnClick reach this method; any other id matches no branch
        // and does nothing.
        when (id) {
            R.id.tb_iv_back -> this@TB_EpicWatchVideo.finish()
            R.id.tb_tv_epic_startapp_watch_video -> if (NetworkUtils.isNetworkAvailable(activityContext)) {
                loadRewardedVideo()
            } else {
                NetworkUtils.showNoInternetMessage(activityContext)
            }
        }
    }

    private fun loadRewardedVideo() {
        // This progress message stays up until EpicVideoAdListener hides it, on either receive or
        // failure.
        ProgressHelper.showProgress(activityContext, "Please wait video is loading.....")
        // A new ad object is made on every tap, and each listener wraps its own ad.
        val startAppAd = StartAppAd(activityContext)
        // This runs when the video reports a completed view, not when the ad is received; points
        // are added later, by the dialog's done button.
        startAppAd.setVideoListener {
            PreferenceStore.saveString(activityContext,ConfigKeys.epicVideoRewardedValueKey,"")
            showRewardDialog()
        }
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, EpicVideoAdListener(startAppAd))
    }

    /**
     * A nested class, not an inner one, so it holds only the ad passed in and no reference to the
     * activity.
     */
    class EpicVideoAdListener(private val startAppAd: StartAppAd) : AdEventListener {

        override fun onReceiveAd(ad: Ad) {
            startAppAd.showAd()
            ProgressHelper.hideProgress()
        }

        override fun onFailedToReceiveAd(ad: Ad) {
            ProgressHelper.hideProgress()
        }

    }

    private fun showRewardDialog() {

        val rewardDialog = Dialog(activityContext)
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rewardDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rewardDialog.setContentView(R.layout.tb_watch_videos_earn_dialog)
        // Not cancelable, so the done button is the only way out, and that button adds the points.
        rewardDialog.setCancelable(false)

        val tv_watch_video_done = rewardDialog.findViewById(R.id.tb_tv_watch_video_done) as TextView
        tv_watch_video_done.setOnClickListener {

            rewardDialog.dismiss()
            // The total is stored as text; for example, a stored "120" with a reward of 10 gives
            // 130. parseInt throws NumberFormatException if the stored value is not a whole
            // number.
            val totalCoins = java.lang.Integer.parseInt(PreferenceStore.getString(activityContext, ConfigKeys.earnPointsKey, "0")) + ConfigKeys.videoRewardPoints

            PreferenceStore.saveString(activityContext, ConfigKeys.earnPointsKey, "" + totalCoins)

            // The label re-reads the saved value, so it shows exactly what was stored.
            tvCoin.setText(PreferenceStore.getString(activityContext, ConfigKeys.earnPointsKey, "0") + " Points")
            AdConfig.showStartAppAd(activityContext)
        }

        rewardDialog.show()

    }

    val tvCoin: TextView
        get() = tv_coin

    override fun onResume() {
        super.onResume()
        // Reloaded every time the screen comes back, so points earned on other screens also show
        // here.
        tv_coin.setText(PreferenceStore.getString(activityContext, ConfigKeys.earnPointsKey, "0") + " Points")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
