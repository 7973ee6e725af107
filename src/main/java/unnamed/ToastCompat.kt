/*
 * Maps a numeric duration onto the platform's two toast lengths.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/**
 * Makes the toasts that ToastHelper shows: duration 1 is the short toast and 3 the long one.
 */
object ToastCompat {
    /**
     * The one style there is: a plain Toast.
     */
    val style: Int = 0

    /**
     * Only 3 picks LENGTH_LONG; every other value, such as 1, 0 or 2, gives LENGTH_SHORT.
     */
    fun makeText(context: Context, message: String, style: Int, duration: Int): Toast {
        return Toast.makeText(context, message, if (duration == 3) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
    }
}
