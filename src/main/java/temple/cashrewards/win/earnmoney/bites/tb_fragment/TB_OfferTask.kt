/*
 * Shows the list of earning tasks and opens the screen for a tapped row. On a first visit it also
 * credits a welcome bonus and offers a rewarded video. onCreateView binds the views and fills the
 * list from the ConfigKeys arrays. While the stored welcome-gift value is empty, it also runs
 * showWelcomeGiftDialog. Points are kept as decimal text in PreferenceStore under earnPointsKey,
 * and the dialog and onResume both read them and pass them to TB_MainActivity.showCoinBalance. The
 * dialog's video text calls loadVideoAd, whose listener shows the ad once it loads and hides the
 * progress indicator on either outcome.
 */
package temple.cashrewards.win.earnmoney.bites.tb_fragment

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnItemClick
import butterknife.Unbinder
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.VideoListener
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener
import temple.cashrewards.win.earnmoney.bites.R
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_AmazingOffers
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_DailyBonus
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_EpicWatchVideo
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_InviteFriends
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_MainActivity
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_StartAppGreatVideos
import temple.cashrewards.win.earnmoney.bites.tb_adapter.TB_OfferTaskAdapter
import unnamed.ConfigKeys
import unnamed.NetworkUtils
import unnamed.PreferenceStore
import unnamed.ProgressHelper

class TB_OfferTask : Fragment() {

    /**
     * Set by ButterKnife.bind in onCreateView and usable only until unbinder.unbind runs in
     * onDestroyView.
     */
    @BindView(R.id.tb_list_offer_task)
    internal lateinit var lv_offer_task: ListView
    /**
     * Holds the host activity, captured in onCreateView; every method that reads it must run after
     * that point.
     */
    internal lateinit var fragmentContext: Context
    lateinit var offerTaskAdapter: TB_OfferTaskAdapter
    lateinit var unbinder: Unbinder
    /**
     * Kept so that onDestroyView can dismiss the welcome dialog if it is still on screen.
     */
    private var welcomeDialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.tb_offer_task, container, false)
        // Binding must come before setupAdapter, which writes to lv_offer_task; the Unbinder is
        // kept so the binding can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        // Throws if the fragment is not attached to an activity when the view is built.
        fragmentContext = activity!!
        setupAdapter()
        // An empty value means the welcome gift has not been handled yet
        val welcomePreference: String =
            PreferenceStore.getString(fragmentContext, ConfigKeys.welcomeGiftValueKey, "")!!
        if (welcomePreference.equals("", ignoreCase = true)) {
            showWelcomeGiftDialog()
        }
        return view
    }

    private fun setupAdapter() {
        // onItemClick maps positions 0 to 6 to fixed screens, so the rows built from these arrays
        // must keep that order.
        offerTaskAdapter = TB_OfferTaskAdapter(
            fragmentContext,
            ConfigKeys.iconIds,
            ConfigKeys.titles,
            ConfigKeys.descriptions,
            ConfigKeys.actions
        )
        lv_offer_task.adapter = offerTaskAdapter
    }

    override fun onResume() {
        // Refreshes the shown balance each time the fragment resumes, such as after returning from
        // a task screen; the host must be a TB_MainActivity or the cast throws.
        super.onResume()
        (activity as TB_MainActivity).showCoinBalance(
            "" + PreferenceStore.getString(
                activity!!,
                ConfigKeys.earnPointsKey,
                "0"
            )!!
        )
    }

    private fun showWelcomeGiftDialog() {
        // Reads the current balance as text, with "0" as the default, and adds the gift to it; for
        // example, a stored "50" with a gift of 10 is saved back as "60".
        val previousValue: Int = Integer.parseInt(
            PreferenceStore.getString(
                fragmentContext,
                ConfigKeys.earnPointsKey,
                "0"
            )
        )
        val newTotal = previousValue + ConfigKeys.welcomeGiftPoints

        // The bonus is credited before the dialog appears, so the user gets it whichever button
        // they tap. The gift is recorded as handled with it (any non-empty value), so a rebuilt
        // view does not credit it or show the dialog again.
        PreferenceStore.saveString(
            fragmentContext,
            ConfigKeys.earnPointsKey,
            "" + newTotal
        )
        PreferenceStore.saveString(fragmentContext, ConfigKeys.welcomeGiftValueKey, "1")

        (activity as TB_MainActivity).showCoinBalance(
            "" + PreferenceStore.getString(
                activity!!,
                ConfigKeys.earnPointsKey,
                "0"
            )!!
        )

        val dialog = Dialog(fragmentContext)
        welcomeDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the custom layout visible, without the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.tb_welcome_gift_dialog)
        // The dialog cannot be cancelled, so it closes only through the two buttons below, or with
        // the view.
        dialog.setCancelable(false)

        val watchVideoText = dialog.findViewById(R.id.tb_tv_watch_video_welcome_gift) as TextView
        val closeButton = dialog.findViewById(R.id.tb_iv_close) as ImageView

        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        watchVideoText.setOnClickListener {
            // Dismisses the dialog before loading, so it is not left open behind the progress
            // indicator and the ad.
            dialog.dismiss()
            loadVideoAd()
        }
        dialog.show()

    }

    /**
     * ButterKnife calls this with the index of the tapped row. Each known position opens its
     * screen only if NetworkUtils reports a connection and otherwise shows the no-connection
     * message. Positions above 6 do nothing.
     */
    @OnItemClick(R.id.tb_list_offer_task)
    fun onItemClick(position: Int) {
        //Open Daily Bonus Page
        if (position == 0) {
            if (NetworkUtils.isNetworkAvailable(fragmentContext)) {
                startActivity(Intent(activity, TB_DailyBonus::class.java))
            } else {
                NetworkUtils.showNoInternetMessage(fragmentContext)
            }
        } else if (position == 1) {
            //Open Video Page
            if (NetworkUtils.isNetworkAvailable(fragmentContext)) {
                startActivity(Intent(activity, TB_StartAppGreatVideos::class.java))
            } else {
                NetworkUtils.showNoInternetMessage(fragmentContext)
            }
        } else if (position == 2) {
            //Open Amazing Offer Page
            if (NetworkUtils.isNetworkAvailable(fragmentContext)) {
                startActivity(Intent(activity, TB_AmazingOffers::class.java))
            } else {
                NetworkUtils.showNoInternetMessage(fragmentContext)
            }

        } else if (position == 3) {
            //Open Epic Watch & Earn Page
            if (NetworkUtils.isNetworkAvailable(fragmentContext)) {
                startActivity(Intent(activity, TB_EpicWatchVideo::class.java))
            } else {
                NetworkUtils.showNoInternetMessage(fragmentContext)
            }
        } else if (position == 4) {
            //Open the app's Google Play page
            if (NetworkUtils.isNetworkAvailable(fragmentContext)) {
                // The web address is tried first, and the market: scheme is used only if no
                // activity can handle the web link.
                try {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity!!.packageName)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (exc: ActivityNotFoundException) {
                    val uri = Uri.parse("market://details?id=" + activity!!.packageName)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))

                }

            } else {
                NetworkUtils.showNoInternetMessage(fragmentContext)
            }

        } else if (position == 5) {
            //Open Amazing Offer Page
            if (NetworkUtils.isNetworkAvailable(fragmentContext)) {
                // Opens the same screen as position 2.
                startActivity(Intent(activity, TB_AmazingOffers::class.java))
            } else {
                NetworkUtils.showNoInternetMessage(fragmentContext)
            }
        } else if (position == 6) {
            //Open Invite Friends Page
            if (NetworkUtils.isNetworkAvailable(fragmentContext)) {
                startActivity(Intent(activity, TB_InviteFriends::class.java))
            } else {
                NetworkUtils.showNoInternetMessage(fragmentContext)
            }
        }
    }

    /**
     * Holds the ad it was created for, so onReceiveAd can show that same instance once loading
     * finishes; both outcomes hide the progress indicator started in loadVideoAd.
     */
    private class AdLoadListener(private val startAppAd: StartAppAd) : AdEventListener {
        override fun onFailedToReceiveAd(ad: com.startapp.android.publish.adsCommon.Ad) {
            ProgressHelper.hideProgress()
        }

        override fun onReceiveAd(ad: com.startapp.android.publish.adsCommon.Ad) {
            startAppAd.showAd()
            ProgressHelper.hideProgress()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding releases the ButterKnife views, so lv_offer_task must not be used after this
        // point.
        unbinder.unbind()
        welcomeDialog?.dismiss()
    }

    private fun loadVideoAd() {
        // The progress indicator shown here is hidden in this class only by AdLoadListener, on
        // either load outcome.
        ProgressHelper.showProgress(fragmentContext, "Please wait video is loading.....")
        val startAppAd = StartAppAd(fragmentContext)
        startAppAd.setVideoListener(NoOpVideoListener)
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, AdLoadListener(startAppAd))
    }


    /**
     * Completing the video runs no code here, so watching it credits nothing beyond the welcome
     * points already saved.
     */
    private object NoOpVideoListener : VideoListener {
        override fun onVideoCompleted() {
        }
    }

}
