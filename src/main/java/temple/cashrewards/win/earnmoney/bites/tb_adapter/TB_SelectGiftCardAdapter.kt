/*
 * Supplies list rows that pair a dollar label with its point cost, both taken from two parallel
 * arrays at the same index. The row count follows giftCardDollars, so giftCardCoins needs at least
 * as many entries. Every row shows the same drawable as its icon. Rows are recycled through a
 * viewHolder kept in each view's tag.
 */
package temple.cashrewards.win.earnmoney.bites.tb_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import temple.cashrewards.win.earnmoney.bites.R

class TB_SelectGiftCardAdapter(mContext: Context, gift_card_dollor: kotlin.Array<String>,gift_card_coins: kotlin.Array<String>) : BaseAdapter() {


    private val context: Context = mContext
    private val giftCardDollars : kotlin.Array<String> = gift_card_dollor
    private val giftCardCoins : kotlin.Array<String> = gift_card_coins

    override fun getCount(): Int {
        return giftCardDollars.size
    }

    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        var holder: viewHolder
        var vi: View? = view
        // Inflates and binds only when there is no row to recycle; a recycled row reuses its
        // tagged holder.
        if (vi == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            vi = inflater.inflate(R.layout.tb_selectgiftcard_listitem, null)
            holder = viewHolder(vi)
            vi.tag = holder
        } else {
            holder = vi.tag as viewHolder
        }

        val mIvGiftcardType = holder.getIvGiftcardIcon()
        // The icon is set on every call even though it never changes, so a recycled row always
        // shows it.
        mIvGiftcardType.setImageResource(R.drawable.tb_paypal_giftbox)

        val mTvGiftcardDollar = holder.getTvGiftcardDollor()
        mTvGiftcardDollar.text = giftCardDollars[i]

        val mTvGiftcardCoins = holder.getTvGiftcardCoins()
        // Appends the unit, so "500" shows as "500 Points", the same format as the balance label
        // in TB_StartAppGreatVideos.
        mTvGiftcardCoins.text = giftCardCoins[i]+" Points"

        return vi
    }

    class viewHolder(view: View) {

        @BindView(R.id.tb_iv_giftcard_list)
        lateinit var iv_giftcard_icon : ImageView
        @BindView(R.id.tb_tv_select_giftcard_dollor)
        lateinit var tv_giftcard_dollor : TextView
        @BindView(R.id.tb_tv_select_giftcard_coins)
        lateinit var tv_giftcard_coins : TextView

        init {
            ButterKnife.bind(this, view)
        }

        fun getIvGiftcardIcon():ImageView{
            return iv_giftcard_icon
        }

        fun getTvGiftcardDollor():TextView{
            return tv_giftcard_dollor
        }

        fun getTvGiftcardCoins():TextView{
            return tv_giftcard_coins
        }
    }

}
