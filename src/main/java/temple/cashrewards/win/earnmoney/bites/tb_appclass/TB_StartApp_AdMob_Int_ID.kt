/*
 * Initializes the StartApp and AdMob ad SDKs with the IDs from AdConfig once the application
 * process starts, before any activity runs.
 */
package temple.cashrewards.win.earnmoney.bites.tb_appclass

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.startapp.android.publish.adsCommon.StartAppSDK
import unnamed.AdConfig

class TB_StartApp_AdMob_Int_ID : Application() {

    public override fun onCreate() {
        super.onCreate()
        val context = this
        StartAppSDK.init(context, AdConfig.startAppId, true)
        MobileAds.initialize(context, AdConfig.admobAppId)
    }
}
