/*
 * A gift-card redemption screen. It shows a grid of card options built from two parallel config
 * lists. When a card is tapped, it compares the stored coin balance with that card's cost. If the
 * balance is enough, it subtracts the cost, writes the new balance back to preferences, pushes it
 * to the host activity's display and shows a success dialog; otherwise it shows a failure dialog.
 * Both dialogs use one layout and offer either restarting the main activity or opening the app's
 * store listing, and the host must be a TB_MainActivity because onResume and onItemClick cast to
 * it.
 */
package temple.cashrewards.win.earnmoney.bites.tb_fragment

import android.app.Dialog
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
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnItemClick
import butterknife.Unbinder

import temple.cashrewards.win.earnmoney.bites.R
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_MainActivity
import temple.cashrewards.win.earnmoney.bites.tb_adapter.TB_SelectGiftCardAdapter

import unnamed.ConfigKeys
import unnamed.NetworkUtils
import unnamed.PreferenceStore

class TB_RewardMoney : Fragment() {
    /**
     * Set in onCreateView and released in onDestroyView, so it only exists while the fragment has
     * a view.
     */
    lateinit var unbinder: Unbinder
    /**
     * Taken from the host activity in onCreateView; the dialogs and preference calls below all
     * rely on it, so they cannot run before the view is created.
     */
    lateinit var activityContext: Context
    lateinit var giftCardAdapter: TB_SelectGiftCardAdapter
    /**
     * Filled by ButterKnife.bind in onCreateView; reading it earlier throws an
     * uninitialized-property error.
     */
    @BindView(R.id.tb_grid_giftcard)
    lateinit var grid_gift_card: GridView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.tb_reward_money_task, container, false)
        unbinder = ButterKnife.bind(this, view)
        activityContext = activity!!
        // The adapter receives both lists, and onItemClick indexes priceAmounts by grid position,
        // so entry i of each list must describe the same card.
        val prices = ConfigKeys.prices
        val priceAmounts = ConfigKeys.priceAmounts
        giftCardAdapter = TB_SelectGiftCardAdapter(activityContext, prices, priceAmounts)
        grid_gift_card.adapter = giftCardAdapter
        return view
    }

    @OnItemClick(R.id.tb_grid_giftcard)
    fun onItemClick(position: Int) {
        // The balance is stored as a string under earnPointsKey; when no value exists yet, the "0"
        // default makes the balance 0.
        val useableCoins = Integer.parseInt(PreferenceStore.getString(activityContext, ConfigKeys.earnPointsKey, "0"))
        // For example, priceAmounts[position] of "500" gives requiredCoins = 500.
        val requiredCoins = ConfigKeys.priceAmounts[position].toInt()
        // An exactly equal balance qualifies: 500 coins buys a 500-coin card and leaves 0.
        if (useableCoins >= requiredCoins) {
            // show() does not block, so the deduction below runs immediately while the dialog is
            // on screen.
            showSuccessDialog()
            val remainingCoins = useableCoins - requiredCoins
            // For example, 750 - 500 leaves 250, which is stored as the string "250".
            PreferenceStore.saveString(activityContext, ConfigKeys.earnPointsKey, "" + remainingCoins)
            val mainActivity = activity as TB_MainActivity
            // The value is read back from preferences rather than passing remainingCoins, so the
            // display matches what was persisted.
            mainActivity.showCoinBalance("" + PreferenceStore.getString(activity!!, ConfigKeys.earnPointsKey, "0")!!)
        } else {
            showInsufficientCoinsDialog()
        }
    }


    /**
     * Failure dialog: the fail image with text saying the balance is short, plus the same two
     * actions as the success dialog.
     */
    private fun showInsufficientCoinsDialog() {
        val dialog = Dialog(activityContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.tb_request_giftcard_dialog)
        val imageView = dialog.findViewById(R.id.tb_iv_request_giftcard) as ImageView
        imageView.setImageResource(R.drawable.tb_fail)
        val title = dialog.findViewById(R.id.tb_tv_request_giftcard_title) as TextView
        title.text = "Sorry!!"
        val desc = dialog.findViewById(R.id.tb_tv_request_giftcard_desc) as TextView
        desc.text = "You don't have enough coins to get this card at the moment. Required a little bit more efforts and you will get it."
        val moreCoins = dialog.findViewById(R.id.tb_tv_request_giftcard_more_coins) as TextView
        moreCoins.setOnClickListener {
            dialog.dismiss()
            // The flag is stored before the restart, so it is already written when TB_MainActivity
            // starts.
            PreferenceStore.saveString(activityContext, ConfigKeys.moreCoinValueKey, "1")
            val intent_Activity = Intent(activityContext, TB_MainActivity::class.java)
            intent_Activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Assigning flags replaces the CLEAR_TOP added on the line before, so the launch
            // carries only NEW_TASK and CLEAR_TASK, which clears the existing task.
            intent_Activity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent_Activity)

        }
        val rateus = dialog.findViewById(R.id.tb_tv_request_giftcard_rateus) as TextView
        rateus.setOnClickListener {
            dialog.dismiss()
            // With no connection, a no-internet message is shown instead of leaving the app.
            if (NetworkUtils.isNetworkAvailable(activityContext)) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activityContext.packageName)))
                } catch (anfe: android.content.ActivityNotFoundException) {
                    // Reached only when no activity handles the https view intent; the market:
                    // scheme is tried instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activityContext.packageName)))
                }

            } else {
                NetworkUtils.showNoInternetMessage(activityContext)
            }
        }
        dialog.show()
    }

    /**
     * Success dialog: the same layout with the congratulation image and text, and the same two
     * buttons.
     */
    private fun showSuccessDialog() {
        val dialog = Dialog(activityContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.tb_request_giftcard_dialog)
        val imageView = dialog.findViewById(R.id.tb_iv_request_giftcard) as ImageView
        imageView.setImageResource(R.drawable.tb_congratulation)
        val title = dialog.findViewById(R.id.tb_tv_request_giftcard_title) as TextView
        title.text = "Congratulation"
        val desc = dialog.findViewById(R.id.tb_tv_request_giftcard_desc) as TextView
        desc.text = "Thank You, Your Requested Gift Card was successfully generated. your gift card will send your registered email address after 3-4 working days."
        val moreCoins = dialog.findViewById(R.id.tb_tv_request_giftcard_more_coins) as TextView
        moreCoins.setOnClickListener {
            dialog.dismiss()
            PreferenceStore.saveString(activityContext, ConfigKeys.moreCoinValueKey, "1")
            val intent_Activity = Intent(activityContext, TB_MainActivity::class.java)
            intent_Activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent_Activity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent_Activity)

        }
        val rateus = dialog.findViewById(R.id.tb_tv_request_giftcard_rateus) as TextView
        rateus.setOnClickListener {
            dialog.dismiss()
            if (NetworkUtils.isNetworkAvailable(activityContext)) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activityContext.packageName)))
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activityContext.packageName)))
                }

            } else {
                NetworkUtils.showNoInternetMessage(activityContext)
            }
        }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views bound in onCreateView, so grid_gift_card must not be used after this.
        unbinder.unbind()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance every time the fragment becomes visible again, covering changes
        // made while it was in the background.
        val mainActivity = activity as TB_MainActivity
        mainActivity.showCoinBalance("" + PreferenceStore.getString(activity!!, ConfigKeys.earnPointsKey, "0")!!)
    }
}
