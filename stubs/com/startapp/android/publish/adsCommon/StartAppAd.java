/*
 * Stand-in for the StartApp SDK. There is no ad server: every load succeeds at once (answered on
 * the main looper), a loaded rewarded video "plays" to its end as soon as it is shown, a shown ad
 * is displayed and hidden straight away, and the splash shows nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
  public enum AdMode {
    REWARDED_VIDEO
  }

  private final Context context;
  private VideoListener videoListener;
  private AdMode loadedMode;

  public StartAppAd(Context context) {
    this.context = context;
  }

  public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
  }

  public void setVideoListener(VideoListener listener) {
    videoListener = listener;
  }

  /**
   * Always succeeds and never calls onFailedToReceiveAd, unlike the SDK, which fetches over the
   * network.
   */
  public void loadAd(final AdMode mode, final AdEventListener listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        loadedMode = mode;
        listener.onReceiveAd(StartAppAd.this);
      }
    });
  }

  /**
   * Completes a loaded rewarded video at once, where the SDK first plays it.
   */
  public boolean showAd() {
    if (loadedMode == AdMode.REWARDED_VIDEO && videoListener != null) {
      videoListener.onVideoCompleted();
    }
    return true;
  }

  public boolean showAd(AdDisplayListener listener) {
    listener.adDisplayed(this);
    listener.adHidden(this);
    return true;
  }
}
