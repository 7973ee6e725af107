/*
 * Two wrappers build a toast through ToastCompat with its shared style and show it at once; they
 * differ only in the final numeric argument, 1 versus 3.
 */
package unnamed

import android.content.Context

object ToastHelper {

    fun showShortToast(context: Context, message: String) {
        ToastCompat.makeText(context, message, ToastCompat.style, 1).show()
    }

    fun showLongToast(context: Context, message: String) {
        ToastCompat.makeText(context, message, ToastCompat.style, 3).show()
    }
}
