/*
 * Stand-in for the StartApp SDK: there is no ad service to set up, so init does nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
  private StartAppSDK() {
  }

  /**
   * Does nothing, unlike the SDK's init.
   */
  public static void init(Context context, String appId, boolean returnAds) {
  }
}
