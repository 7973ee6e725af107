/*
 * Holds the app's constants: key names for stored values, fixed point amounts, and parallel arrays
 * that describe the earning tasks and the redeemable prices.
 */
package unnamed

import temple.cashrewards.win.earnmoney.bites.R

object ConfigKeys {
    /**
     * These are the names that values are stored under, so renaming a key leaves values saved
     * under the old name unread.
     */
    val emailValueKey: String = "TB_EmailValue"
    val emailKey: String = "TB_Email"

    val inviteCodeValueKey: String = "TB_InviteCodeValue"

    val earnPointsKey: String = "TB_Earn_Points"

    val profileFirstNameKey: String = "TB_Profile_First_Name"
    val profileLastNameKey: String = "TB_Profile_Last_Name"
    val profileMobileNoKey: String = "TB_Profile_Mobile_No"
    val profileEmailAddressKey: String = "TB_Profile_Email_Address"

    val welcomeGiftValueKey: String = "TB_Welcome_Gift_Value"
    val epicVideoRewardedValueKey: String = "TB_Epic_Video_Rewarded_Value"

    val dailyBonusTimeKey: String = "TB_Daily_Bonus_Time"
    val dailyBonusKey: String = "TB_Daily_Bonus"

    val spinValueKey: String = "TB_Spin_Value"
    val spinTimeKey: String = "TB_Spin_Time"
    val spinKey: String = "TB_Spin"

    val moreCoinValueKey: String = "TB_More_Coin_Value"

    /**
     * The point amounts are plain Ints; inviteFriendsPoints matches the 500 named in the last
     * description.
     */
    val welcomeGiftPoints: Int = 50
    val videoRewardPoints: Int = 50
    val inviteFriendsPoints: Int = 500

    /**
     * iconIds, titles, descriptions and actions line up by index, with seven entries each; for
     * example, index 4 gives the rate-us icon, "Rate Us" and "OPEN".
     */
    val iconIds = intArrayOf(R.drawable.tb_daily_bonus, R.drawable.tb_great_videos, R.drawable.tb_amazing_offers, R.drawable.tb_epic_videos, R.drawable.tb_rate_us, R.drawable.tb_top_offers, R.drawable.tb_invite_friends)

    /**
     * prices and priceAmounts pair by index, with eight entries each; for example, "$25" at index
     * 0 goes with "30000".
     */
    val prices: Array<String> = arrayOf("$25", "$40", "$50", "$75", "$100", "$120", "$150", "$200")
    val priceAmounts: Array<String> = arrayOf("30000", "40000", "50000", "75000", "90000", "100000", "120000", "150000")

    val titles: Array<String> = arrayOf("Daily Bonus", "Great Videos", "Amazing Offers", "Epic Videos", "Rate Us", "Top Offers", "Invite Friends")
    val descriptions: Array<String> = arrayOf("Daily Checkin & get Earn Coin", "Watch Video & Earn Coin", "Open Offer & get Earn Coin", "Watch Video & Earn Coin", "If you like our app then give us a rate", "Open Offer & get Earn Coin", "Invite Friends & Earn 500 points")
    val actions: Array<String> = arrayOf("OPEN", "WATCH", "OPEN", "WATCH", "OPEN", "OPEN", "OPEN")

}
