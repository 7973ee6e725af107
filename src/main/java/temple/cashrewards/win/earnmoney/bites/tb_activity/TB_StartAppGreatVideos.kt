/*
 * Shows a screen where the user asks for a rewarded video ad and earns points for watching it.
 * onCreate binds the views and calls AdConfig.showStartAppAd. A tap on the watch button checks the
 * network, shows a progress indicator and loads a rewarded video; RewardedAdListener shows the ad
 * and hides the progress once the ad arrives. The video listener opens a dialog that cannot be
 * cancelled, and only its done button adds ConfigKeys.videoRewardPoints to the point total kept as
 * a string in PreferenceStore. onResume reads that same stored total, so the coin label is current
 * whenever the screen comes back.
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

class TB_StartAppGreatVideos : AppCompatActivity() {

    lateinit var activityContext: Context

    @BindView(R.id.tb_tv_epic_startapp_watch_video)
    lateinit var tv_epic_startapp_watch_video: TextView
    @BindView(R.id.tb_iv_back)
    lateinit var iv_back: ImageView
    @BindView(R.id.tb_tv_coin)
    lateinit var tv_coin: TextView
    @BindView(R.id.tb_app_activity_title)
    lateinit var app_activity_title: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.tb_watch_startapp_great_videos)
        // ButterKnife.bind must run after setContentView so the @BindView fields can be found;
        // reading any of them before this throws, because they are lateinit.
        ButterKnife.bind(this@TB_StartAppGreatVideos)
        activityContext = this@TB_StartAppGreatVideos
        app_activity_title.text = "Great Video"

        AdConfig.showStartAppAd(activityContext)
    }

    @OnClick(R.id.tb_tv_epic_startapp_watch_video, R.id.tb_iv_back)
    fun onClick(aView: View) {
        when (aView.id) {
            R.id.tb_iv_back -> finish()
            R.id.tb_tv_epic_startapp_watch_video -> {
                if (NetworkUtils.isNetworkAvailable(activityContext)) {
                    loadRewardedVideo()
                } else {
                    NetworkUtils.showNoInternetMessage(activityContext)
                }
            }
        }
    }

    private fun loadRewardedVideo() {
        ProgressHelper.showProgress(activityContext, "Please wait video is loading.....")
        val startAppAd = StartAppAd(activityContext)
        // The lambda is the video listener's single callback, and it only opens the reward dialog;
        // loading or showing the ad credits nothing by itself.
        startAppAd.setVideoListener { showRewardDialog() }
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, RewardedAdListener(startAppAd))
    }

     private fun showRewardDialog() {
        val rewardDialog = Dialog(activityContext)
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rewardDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rewardDialog.setContentView(R.layout.tb_watch_videos_earn_dialog)
        // Back and outside touches cannot close the dialog, so the done button is the only way out
        // and the only path that adds points.
        rewardDialog.setCancelable(false)
        val tv_watch_video_done = rewardDialog.findViewById(R.id.tb_tv_watch_video_done) as TextView

        tv_watch_video_done.setOnClickListener {
            rewardDialog.dismiss()
            // Example: a stored "40" with a reward of 10 becomes 50 and is saved back as "50". The
            // "0" default covers a first run with nothing stored yet.
            var point = Integer.parseInt(PreferenceStore.getString(activityContext,ConfigKeys.earnPointsKey, "0"))
            point += ConfigKeys.videoRewardPoints
            PreferenceStore.saveString(activityContext,ConfigKeys.earnPointsKey,"$point")
            tv_coin.text = PreferenceStore.getString(activityContext,ConfigKeys.earnPointsKey, "0")+" Points"
            AdConfig.showStartAppAd(activityContext)
        }
        rewardDialog.show()
    }

    override fun onResume() {
        super.onResume()
        tv_coin.text = PreferenceStore.getString(activityContext,ConfigKeys.earnPointsKey,"0")+" Points"
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * A nested class, not an inner one, so it holds only the ad it was given and not the activity.
     * Both callbacks hide the progress shown by loadRewardedVideo, so it is cleared whether or not
     * an ad arrives.
     */
    class RewardedAdListener(private val startAppAd: StartAppAd) : AdEventListener {

        override fun onReceiveAd(ad: Ad) {
            startAppAd.showAd()
            ProgressHelper.hideProgress()
        }

        override fun onFailedToReceiveAd(ad: Ad) {
            ProgressHelper.hideProgress()
        }
    }

}
