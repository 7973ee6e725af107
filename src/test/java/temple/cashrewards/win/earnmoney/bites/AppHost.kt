/*
 * Walks the app's start path in one test, showing the launcher screen and then whatever screen it
 * starts next.
 */
package temple.cashrewards.win.earnmoney.bites

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, Robolectric (the README's start command; `mvn test` leaves it out):
 * launches the activity that the manifest declares as the launcher, under the app's own
 * Application class, lets the splash route on after its 3 seconds, and prints each screen it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    private fun show(intent: Intent): Activity {
        // The screen class comes from the intent's explicit component, and an intent without one
        // fails on the !! operator.
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        idle()
        println("Showing ${screen.simpleName} (application ${app.javaClass.simpleName}): ${texts(activity.window.decorView)}")
        return activity
    }

    /**
     * Walks the view tree depth first: a text view gives its text, or its hint when the text is
     * empty, and empty results are filtered out. For example, an empty field with the hint Email
     * prints Email, and a field with neither prints nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().ifEmpty { view.hint?.toString() ?: "" })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotEmpty() }

    @Test
    fun start() {
        show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idleFor(3)
        // When the splash starts nothing, only the first screen is printed.
        nextActivity()?.let { show(it) }
    }
}
