/*
 * Every helper acts on the one Robolectric application and its main looper. Work posted by a click
 * or a launch runs only when idle or idleFor is called, and tap and launch do that for the caller.
 * Missing stored values read as an empty string, and missing points read as 0, so tests compare
 * against "" rather than null.
 */
package temple.cashrewards.win.earnmoney.bites

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import temple.cashrewards.win.earnmoney.bites.tb_activity.TB_MainActivity
import unnamed.ConfigKeys
import unnamed.PreferenceStore

/** Shared steps of the tests: the app, its stored values, the main looper, taps and what showed. */
val app: Application get() = RuntimeEnvironment.getApplication()

/**
 * Runs only the tasks due now. idleFor also moves the looper clock forward, so delayed tasks such
 * as the wheel's stop can run.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

fun save(key: String, value: String) = PreferenceStore.saveString(app, key, value)

/**
 * The "" default means a missing key never yields null here.
 */
fun stored(key: String): String = PreferenceStore.getString(app, key, "")!!

/**
 * toInt throws if the stored points are not a number, for example after "" is saved to
 * earnPointsKey.
 */
fun points(): Int = PreferenceStore.getString(app, ConfigKeys.earnPointsKey, "0")!!.toInt()

/**
 * With no active network, the app's connectivity check sees the device as offline.
 */
fun goOffline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

/**
 * Returns null if no toast has been shown.
 */
fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/**
 * A dismissed dialog stays the latest one, which is why a test can read isShowing on it
 * afterwards.
 */
fun lastDialog(): Dialog = ShadowDialog.getLatestDialog()

/**
 * Removes the intent it returns, so each call yields the next started activity.
 */
fun nextActivity(): Intent? = shadowOf(app).nextStartedActivity

/** Clicks, then idles, which also lets ButterKnife's debounced listeners take the next click. */
fun tap(view: View) {
    view.performClick()
    idle()
}

fun Dialog.tap(id: Int) = tap(findViewById<View>(id))

fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The failed banner's container is hidden and the StartApp banner's container shown. */
fun assertBannerFellBack(screen: Activity) {
    // Depends on the AdView stub failing every load on the main looper, so the screen must have
    // been idled after the load.
    assertEquals(View.GONE, screen.findViewById<View>(R.id.tb_adview_layout).visibility)
    assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lv_startappbanner).visibility)
}

/** The next alarm, which must be addressed to the given receiver. */
fun alarmOf(receiver: Class<*>): ShadowAlarmManager.ScheduledAlarm {
    // The peek does not remove the alarm. The !! fails the test if nothing is scheduled.
    val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
    // The receiver is checked through the component of the intent that the alarm's PendingIntent
    // holds.
    assertEquals(ComponentName(app, receiver), shadowOf(alarm.operation).savedIntent.component)
    return alarm
}

fun enabledState(receiver: Class<*>): Int = app.packageManager.getComponentEnabledSetting(ComponentName(app, receiver))

fun assertEnabled(receiver: Class<*>) = assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabledState(receiver))

/** A time as the app stores it, the given seconds before now. */
fun stampAgo(seconds: Long): String = SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Date(System.currentTimeMillis() - seconds * 1000))

/**
 * setup runs create, start and resume. The idle that follows runs anything those steps posted.
 */
inline fun <reified T : Activity> launch(): T = Robolectric.buildActivity(T::class.java).setup().get().also { idle() }

/** The main screen with the welcome gift already handled, unless a test asks for it. */
fun launchMain(welcomeGiftHandled: Boolean = true): TB_MainActivity {
    if (welcomeGiftHandled) save(ConfigKeys.welcomeGiftValueKey, "1")
    return launch()
}

inline fun <reified T : Fragment> TB_MainActivity.page(position: Int): T {
    // Switching pages creates the page's fragment only after the looper idles.
    viewPager.currentItem = position
    idle()
    // Throws NoSuchElementException if no fragment of type T is attached.
    return supportFragmentManager.fragments.filterIsInstance<T>().first()
}
