/*
 * Runs the app's main screen: four tabs kept in step with a ViewPager whose pages come from an
 * inner FragmentPagerAdapter, plus a banner ad area. onCreate chooses whether to show a StartApp
 * splash ad from a stored preference. It then inflates the layout, binds views with ButterKnife,
 * and attaches custom tab labels whose rounded background follows the selected page. Tab taps move
 * the pager through onTabSelected, and swipes move the tab selection through
 * TabLayoutOnPageChangeListener. An AdMob banner is added in code and released in onDestroy.
 */
package temple.cashrewards.win.earnmoney.bites.tb_activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.startapp.android.publish.ads.splash.SplashConfig
import com.startapp.android.publish.adsCommon.StartAppAd

import temple.cashrewards.win.earnmoney.bites.R
import temple.cashrewards.win.earnmoney.bites.tb_fragment.TB_OfferTask
import temple.cashrewards.win.earnmoney.bites.tb_fragment.TB_Profile
import temple.cashrewards.win.earnmoney.bites.tb_fragment.TB_RewardMoney
import temple.cashrewards.win.earnmoney.bites.tb_fragment.TB_SpinTask

import unnamed.AdConfig
import unnamed.ConfigKeys
import unnamed.PreferenceStore

class TB_MainActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Set to the activity itself in onCreate; showCoinBalance uses it to read preferences, so it
     * must not be called before onCreate.
     */
    lateinit var context: Context
    lateinit var typeface: Typeface
    lateinit var tvEarnCoin: TextView

    /**
     * All four labels come from one inflated layout, and each becomes a tab's custom view; the
     * page listener swaps their backgrounds to mark the selected page.
     */
    lateinit var tvOfferTask: TextView
    lateinit var tvSpinTask: TextView
    lateinit var tvRewardMoney: TextView
    lateinit var tvProfileTask: TextView
    /**
     * Built in code rather than bound, and assigned in onCreate, which is what lets onDestroy call
     * destroy on it without a null check.
     */
    lateinit var adView: AdView

    /**
     * These are filled by ButterKnife.bind in onCreate and are usable only after that call.
     */
    @BindView(R.id.tb_tablayout) lateinit var tabLayout: TabLayout
    @BindView(R.id.tb_viewpager) lateinit var viewPager: ViewPager
    @BindView(R.id.tb_adview_layout) lateinit var tb_adview_layout: RelativeLayout
    @BindView(R.id.lv_startappbanner) lateinit var lv_startappbanner: LinearLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash ad shows only when moreCoinValueKey is empty. A non-empty value skips it
        // once and is reset to empty, so the next launch shows the splash again.
        if (PreferenceStore.getString(this@TB_MainActivity, ConfigKeys.moreCoinValueKey, "")!!.equals("", ignoreCase = true)) {
            StartAppAd.showSplash(this, savedInstanceState, SplashConfig().setTheme(SplashConfig.Theme.OCEAN)
                    .setAppName(resources.getString(R.string.app_name))
                    .setLogo(R.drawable.ic_launcher)
                    .setOrientation(SplashConfig.Orientation.PORTRAIT))
        } else {
            PreferenceStore.saveString(this@TB_MainActivity, ConfigKeys.moreCoinValueKey, "")
        }
        // setContentView must run before ButterKnife.bind and findViewById, since both look up ids
        // in this layout.
        setContentView(R.layout.tb_activity_main)
        ButterKnife.bind(this@TB_MainActivity)

        context = this

        tvEarnCoin = findViewById(R.id.tb_tv_earn_points) as TextView
        typeface = Typeface.createFromAsset(assets, "Dosis-ExtraBold.otf")
        // The tabs are added in the order Offer, Spin, Reward, Profile. Indexes 0 to 3 must match
        // the getTabAt calls below and the adapter's getItem positions.
        tabLayout.addTab(tabLayout.newTab().setText("Offer"))                        // First Tab Title
        tabLayout.addTab(tabLayout.newTab().setText("Spin"))                        // Second Tab Title
        tabLayout.addTab(tabLayout.newTab().setText("Reward"))            // Third Tab Title
        tabLayout.addTab(tabLayout.newTab().setText("Profile"))

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so each TextView can be taken out of this layout and attached
        // to its own tab.
        val customTabView = inflater.inflate(R.layout.tb_coustom_tab_text, null, false)

        tvOfferTask = customTabView.findViewById(R.id.tb_tv_tab_offer_task) as TextView
        tvSpinTask = customTabView.findViewById(R.id.tb_tv_tab_spin_task) as TextView
        tvRewardMoney = customTabView.findViewById(R.id.tb_tv_tab_reward_money_task) as TextView
        tvProfileTask = customTabView.findViewById(R.id.tb_tv_tab_profile_task) as TextView
        // getTabAt returns non-null here only because exactly four tabs were added above. With
        // fewer tabs, the !! would throw.
        tabLayout.getTabAt(0)!!.setCustomView(tvOfferTask)
        tabLayout.getTabAt(1)!!.setCustomView(tvSpinTask)
        tabLayout.getTabAt(2)!!.setCustomView(tvRewardMoney)
        tabLayout.getTabAt(3)!!.setCustomView(tvProfileTask)
        // pageCount is tabCount, which is 4, so the pager asks for positions 0 to 3 only.
        val pagerAdapter = TabPagerAdapter(supportFragmentManager, tabLayout.tabCount)
        viewPager.adapter = pagerAdapter

        // The page listener is added after this point, so the first page's highlight is set here
        // directly.
        if (viewPager.currentItem == 0) {
            tvOfferTask.setBackgroundResource(R.drawable.tb_tab_roundbox)
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {

                // Each branch puts the round box on the selected tab and clears the other three
                // with resource id 0, which removes the background. For example, swiping to
                // position 2 highlights Reward and clears Offer, Profile and Spin.
                if (position == 0) {
                    tvOfferTask.setBackgroundResource(R.drawable.tb_tab_roundbox)
                    tvSpinTask.setBackgroundResource(0)
                    tvRewardMoney.setBackgroundResource(0)
                    tvProfileTask.setBackgroundResource(0)

                } else if (position == 1) {
                    tvSpinTask.setBackgroundResource(R.drawable.tb_tab_roundbox)
                    tvRewardMoney.setBackgroundResource(0)
                    tvOfferTask.setBackgroundResource(0)
                    tvProfileTask.setBackgroundResource(0)

                } else if (position == 2) {
                    tvRewardMoney.setBackgroundResource(R.drawable.tb_tab_roundbox)
                    tvOfferTask.setBackgroundResource(0)
                    tvProfileTask.setBackgroundResource(0)
                    tvSpinTask.setBackgroundResource(0)
                } else if (position == 3) {
                    tvProfileTask.setBackgroundResource(R.drawable.tb_tab_roundbox)
                    tvOfferTask.setBackgroundResource(0)
                    tvRewardMoney.setBackgroundResource(0)
                    tvSpinTask.setBackgroundResource(0)
                }
            }
        })

        // Tab taps drive the pager here, while swipes update the highlight through the page
        // listener above and the selected tab through this one.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // onTabSelected sets the pager to the tapped tab's index. That fires onPageSelected, which
        // updates the highlight.
        tabLayout.setOnTabSelectedListener(this)
        // This is the same container that ButterKnife bound as tb_adview_layout, looked up again
        // by id.
        val adContainer = findViewById(R.id.tb_adview_layout) as RelativeLayout
        adView = AdView(context)
        adView.adSize = AdSize.SMART_BANNER
        adView.adUnitId = AdConfig.admobUnitId
        adContainer.addView(adView)
        // A default request with no extra options is built and loaded into the smart banner.
        val adRequest = AdRequest.Builder()
                .build()
        adView.loadAd(adRequest)

        adView.setAdListener(object : AdListener() {
            // Fall back to the StartApp banner when the AdMob banner fails to load
            override fun onAdFailedToLoad(errorCode: Int) {
                tb_adview_layout.visibility = View.GONE
                lv_startappbanner.visibility = View.VISIBLE
            }
        })

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * The coin argument is not read; the shown value always comes from the stored preference.
     */
    fun showCoinBalance(coin: String) {
        // The text comes from earnPointsKey with a default of "0", giving e.g. "0 Points".
        tvEarnCoin.text = "" + PreferenceStore.getString(context, ConfigKeys.earnPointsKey, "0") + " Points"
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The AdView is destroyed before super.onDestroy so the banner's resources are released
        // along with the activity.
        adView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds a new fragment for a position only when FragmentPagerAdapter has none cached for it.
     */
    internal inner class TabPagerAdapter(fm: FragmentManager, private val pageCount: Int) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return pageCount
        }

        /**
         * Any position outside 0 to 3 yields null.
         */
        override fun getItem(position: Int): Fragment? {

            when (position) {

                0 -> return TB_OfferTask()
                1 -> return TB_SpinTask()
                2 -> return TB_RewardMoney()
                3 -> return TB_Profile()
                else -> return null
            }
        }

    }


}
