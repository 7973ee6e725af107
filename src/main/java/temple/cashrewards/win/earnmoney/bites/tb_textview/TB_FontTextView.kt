/*
 * A TextView that reads a font asset path from its XML attributes and sets that font as its
 * typeface when it loads.
 */
package temple.cashrewards.win.earnmoney.bites.tb_textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView

import temple.cashrewards.win.earnmoney.bites.R

class TB_FontTextView: TextView {

    /**
     * Built without attributes, so no font is loaded and the default typeface stays until
     * loadTypeface is called.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(context, attrs)
    }

    /**
     * Reads index 0 of the TextViewPlus styleable as the asset name; loadTypeface catches its own
     * exceptions, so recycle still runs when the font fails.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet) = with(context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus)) {
        loadTypeface(context, getString(0))
        recycle()
    }

    /**
     * When createFromAsset throws, this logs the message, leaves the current typeface as it is and
     * returns false.
     */
    fun loadTypeface(ctx: Context, name: String?): Boolean {
        val loaded: Typeface
        try {
            loaded = Typeface.createFromAsset(ctx.assets, name)
        } catch (e: Exception) {
            Log.e(TAG, "Unable to load typeface: " + e.message)
            return false
        }
        typeface = loaded
        return true
    }

    companion object {
        private val TAG = "TextView"
    }
}
