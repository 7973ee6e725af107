/*
 * Screen that lets the user share an invitation message and shows a banner ad. onCreate builds an
 * AdMob smart banner in code, adds it to the ad container and loads it. If loading fails, the
 * container is hidden and the StartApp banner layout is shown instead. The invite button builds a
 * plain-text share intent from string resources and this package's store link, then opens a
 * chooser. The point total is read from PreferenceStore on each resume, and the banner is
 * destroyed in onDestroy.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import temple.cashrewards.win.earnmoney.bites.R

import unnamed.AdConfig
import unnamed.ConfigKeys
import unnamed.PreferenceStore

class TB_InviteFriends : AppCompatActivity() {

    lateinit var activityContext: Context

    @BindView(R.id.tb_iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.tb_tv_invite_friends_button)
    lateinit var tv_invite_friends_button: TextView

    @BindView(R.id.tb_adview_layout)
    lateinit var tb_adview_layout: RelativeLayout
    /**
     * Created in code in onCreate rather than bound, and released in onDestroy.
     */
    lateinit var adView: AdView

    @BindView(R.id.lv_startappbanner)
    lateinit var lv_startappbanner: LinearLayout

    /**
     * These getters let the ad listener below reach the bound layouts.
     */
    val tbAdviewLayout: RelativeLayout
        get() = tb_adview_layout

    val lvStartappbanner: LinearLayout
        get() = lv_startappbanner

    @BindView(R.id.tb_tv_coin)
    lateinit var tv_coin: TextView

    @BindView(R.id.tb_app_activity_title)
    lateinit var app_activity_title: TextView

    // set content view
    // initialize context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.tb_invite_friends)
        ButterKnife.bind(this)
        activityContext = this
        //title
        app_activity_title.setText("Invite Friends")
        val tb_adview_layout = findViewById(R.id.tb_adview_layout) as RelativeLayout
        adView = AdView(activityContext)
        // SMART_BANNER lets the ad take the width of the screen.
        adView.setAdSize(AdSize.SMART_BANNER)
        adView.setAdUnitId (AdConfig.admobUnitId)
        tb_adview_layout.addView(adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.setAdListener(object : AdListener() {
        // The int is the ad error code; any failure swaps to the StartApp banner, and nothing in
        // this class switches back.
        override fun onAdFailedToLoad(i: Int) {
            tbAdviewLayout.setVisibility(View.GONE)
            lvStartappbanner.setVisibility(View.VISIBLE)
        }
    })
        //ad
        AdConfig.showStartAppAd(activityContext)
    }

    //onClick
    @OnClick(R.id.tb_iv_back, R.id.tb_tv_invite_friends_button)
    fun onClick(aView: View) {
        val id = aView.getId()
        when (id) {
            R.id.tb_iv_back -> this@TB_InviteFriends.finish()
            // The branch body is a block, so the whole share sequence runs as one case.
            R.id.tb_tv_invite_friends_button ->

                // share intent
                //invite link
                //text message to be sent to users
                {
                    // The message holds the app name, the invite code from resources and a
                    // promotional line, and the store link is appended after it.
                    val shareBody = resources.getString(R.string.app_name) + "\n" +
                            "Enter this Invitation Code " + resources.getString(R.string.invite_code) +
                            " Our Best  Cash Rewards: Win Earn Money Online Application for Android. Install application within using this code get 500 Bonus Coins." +
                            "\nGet it here:-"

                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.app_name)
                    )
                    sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        shareBody + "\n\nhttps://play.google.com/store/apps/details?id=$packageName"
                    )
                    // createChooser makes the system ask the user to pick a target app each time,
                    // instead of using a default.
                    startActivity(
                        Intent.createChooser(
                            sharingIntent,
                            resources.getString(R.string.app_name)
                        )
                    )
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so points earned on other screens show here.
        tv_coin.setText(PreferenceStore.getString(activityContext, ConfigKeys.earnPointsKey, "0") + " Points")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the banner made in onCreate before the activity runs its own teardown.
        adView.destroy()
        super.onDestroy()
    }

}
