/*
 * Shows the offer screen: a title, the user's stored point total and a banner ad. onCreate binds
 * the layout views with ButterKnife, then builds an AdView in code and places it in the ad
 * container. If the banner fails to load, the listener swaps that container for the second banner
 * layout. onResume rereads the points each time the screen comes back to the front, and onDestroy
 * releases the AdView.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity

import android.content.Context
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

class TB_AmazingOffers : AppCompatActivity() {

    @BindView(R.id.tb_tv_coin)
    lateinit var tv_coin: TextView

    @BindView(R.id.tb_app_activity_title)
    lateinit var app_activity_title: TextView

    @BindView(R.id.tb_iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.tb_adview_layout)
    lateinit var tb_adview_layout: RelativeLayout

    @BindView(R.id.lv_startappbanner)
    lateinit var lv_startappbanner: LinearLayout

    /**
     * Created in onCreate rather than bound from the layout, and onDestroy calls destroy on it, so
     * onCreate must have run first.
     */
    private lateinit var adView: AdView

    lateinit var activityContext: Context


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.tb_amazing_offers)
        ButterKnife.bind(this)

        activityContext = this

        app_activity_title.text = "Offer Task"

        // Looks up the same container view that ButterKnife already bound to tb_adview_layout, and
        // the AdView is added to it as a child.
        val adLayout = findViewById<RelativeLayout>(R.id.tb_adview_layout)
        adView = AdView(activityContext)
        // SMART_BANNER sizes the banner to the screen width, so the container needs no fixed ad
        // size.
        adView.setAdSize(AdSize.SMART_BANNER)
        adView.setAdUnitId(AdConfig.admobUnitId)
        adLayout.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // Only a failed load is handled here, so a successful load leaves both containers as the
        // layout set them.
        adView.setAdListener(object : AdListener() {
            // Banner failed to load: fall back to the alternative banner container
            override fun onAdFailedToLoad(i: Int) {
                tb_adview_layout.visibility = View.GONE
                lv_startappbanner.visibility = View.VISIBLE
            }
        })
        AdConfig.showStartAppAd(activityContext)
    }

    @OnClick(R.id.tb_iv_back)
    fun onClick(aView: View) {
        when (aView.id) {
            R.id.tb_iv_back -> {
                finish()
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // Read on every resume, not only in onCreate, so a total changed on another screen shows
        // when the user returns; a missing value shows as 0 Points.
        tv_coin.text = "${PreferenceStore.getString(activityContext, ConfigKeys.earnPointsKey, "0")} Points"
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the banner before the activity itself is torn down.
        adView.destroy()
        super.onDestroy()
    }
}
