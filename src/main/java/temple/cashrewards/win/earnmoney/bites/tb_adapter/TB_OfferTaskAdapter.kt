/*
 * Supplies an AdapterView with offer rows built from four parallel arrays, where every array holds
 * one row's value at the same index. getCount uses only the icon array's length, so the title,
 * description and open-label arrays need at least that many entries or getView fails with an index
 * error. getView inflates a row once and keeps a viewHolder in the view's tag. It reuses that
 * holder when the list recycles the row, then fills the icon and three texts for index i.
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

class TB_OfferTaskAdapter(mContext: Context, offer_image_icon: IntArray,offer_title: kotlin.Array<String>, offer_desc: kotlin.Array<String>,offer_open: kotlin.Array<String>) : BaseAdapter() {

    private val context: Context = mContext
    private val offerImageIcons: IntArray = offer_image_icon
    private val offerTitles: kotlin.Array<String> = offer_title
    private val offerDescs: kotlin.Array<String> = offer_desc
    private val offerOpens: kotlin.Array<String> = offer_open

    override fun getCount(): Int {
        return offerImageIcons.size
    }

    /**
     * getItem and getItemId carry no data; callers identify rows only by position.
     */
    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        var holder: viewHolder
        var vi: View? = view
        // A null view means there is no row to recycle, so a new row is inflated. Otherwise the
        // holder saved in the tag skips the view lookups.
        if (vi == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            vi = inflater.inflate(R.layout.tb_offer_list_item, null)
            holder = viewHolder(vi)
            // These setters replace views the holder already bound in its init with views found by
            // the same ids in the same row, so the holder ends up with the same views either way.
            holder.setTvOfferTitle(vi.findViewById(R.id.tb_tv_offer_title) as TextView)
            holder.setTvOfferDesc(vi.findViewById(R.id.tb_tv_offer_desc) as TextView)
            holder.setTvOfferOpen(vi.findViewById(R.id.tb_tv_offer_open) as TextView)
            vi.tag = holder
        } else {
            holder = vi.tag as viewHolder
        }

        val offerIcon = holder.getIvOfferIcon()
        // Every field is set on each call, including for recycled rows, because a recycled row may
        // still show another index's values.
        offerIcon.setImageResource(offerImageIcons[i])

        val offerTitle = holder.getTvOfferTitle()
        offerTitle.text = offerTitles[i]

        val offerDesc = holder.getTvOfferDesc()
        offerDesc.text = offerDescs[i]

        val offerOpen = holder.getTvOfferOpen()
        offerOpen.text = offerOpens[i]

        return vi
    }

    /**
     * Binds the four row views when constructed; one instance lives in each inflated row's tag for
     * as long as the row exists.
     */
    class viewHolder(view: View) {

        @BindView(R.id.tb_iv_offer_task_icon)
        lateinit var iv_offer_icon : ImageView
        @BindView(R.id.tb_tv_offer_title)
        lateinit var tv_offer_title : TextView
        @BindView(R.id.tb_tv_offer_desc)
        lateinit var tv_offer_desc : TextView
        @BindView(R.id.tb_tv_offer_open)
        lateinit var tv_offer_open : TextView

        init {
            ButterKnife.bind(this, view)
        }

        fun getIvOfferIcon():ImageView{
            return iv_offer_icon
        }

        fun setTvOfferTitle(tv_offer_title : TextView){
            this.tv_offer_title = tv_offer_title
        }

        fun getTvOfferTitle():TextView{
            return tv_offer_title
        }

        fun setTvOfferDesc(tv_offer_desc : TextView){
            this.tv_offer_desc = tv_offer_desc
        }

        fun getTvOfferDesc():TextView{
            return tv_offer_desc
        }
        fun setTvOfferOpen(tv_offer_open : TextView){
            this.tv_offer_open = tv_offer_open
        }

        fun getTvOfferOpen():TextView{
            return tv_offer_open
        }

    }

}
