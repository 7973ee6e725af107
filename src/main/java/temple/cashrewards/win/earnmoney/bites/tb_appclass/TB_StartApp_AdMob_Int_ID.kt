package temple.cashrewards.win.earnmoney.bites.tb_appclass

import android.app.Application
import com.startapp.android.publish.adsCommon.StartAppSDK
import unnamed.AdConfig
import unnamed.SdkBootstrapper

class TB_StartApp_AdMob_Int_ID : Application() {

    public override fun onCreate() {
        super.onCreate()
        val context = this
        // Initialises the ad SDKs once per process, before any activity requests ads.
        StartAppSDK.init(context, "" + AdConfig.startAppId, true)
        SdkBootstrapper.initialize(context, AdConfig.admobAppId)
    }
}
