/*
 * Holds ad network identifiers and shows a StartApp ad through a listener whose callbacks all do
 * nothing.
 */
package unnamed

import android.content.Context

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener

object AdConfig{
    val startAppId: String = "xxxxxxxx"
    val admobAppId: String = "xxxxxxxxxxxxxxxxxxxxxx"
    val admobUnitId: String = "xxxxxxxxxxxxxxxxxxxxxx"

    fun showStartAppAd(activityContext: Context){
        // A new StartAppAd is built on each call from the given context, and nothing is kept
        // between calls; click, display, hide and failure events are ignored.
        val startAppAd = StartAppAd(activityContext)
        startAppAd?.showAd(object: AdDisplayListener {
            override fun adClicked(arg0: Ad) {
            }

            override fun adDisplayed(ad: Ad) {
            }

            override fun adHidden(ad: Ad) {
            }

            override fun adNotDisplayed(arg0: Ad) {
            }

        })
    }


}
